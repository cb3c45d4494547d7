/*
 * A job-posting form screen that first pre-fills itself from the server for the record whose id
 * arrives in the "id" intent extra, then lets the user edit each field and submits everything as
 * one form post. Text fields go through a shared input dialog, fixed choices through action
 * sheets, the industry through another activity's result, and the city through two wheel pickers
 * whose lists load from the server. The logo runs through album pick or camera, then a system
 * crop, then an upload whose returned string is later sent as "picture". Every step writes into
 * activity fields such as job_title, id, loopViews and uploaduel, and postData reads those fields
 * when the publish button is pressed.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.PositionManagementCompileBean;
import com.quaneno.app.bean.ProvinceBean;
import com.quaneno.app.bean.ResponseResult;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;
import com.squareup.picasso.Picasso;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 职位发布界面
 */

public class PositionIssueActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * ButterKnife fills these view fields in onCreate's bind call. Any method that touches them
     * must run after that call.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_my_issue)
    LinearLayout llMyIssue;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_job_title)
    LinearLayout llJobTitle;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_work_experience)
    LinearLayout llWorkExperience;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_job_description)
    LinearLayout llJobDescription;
    @BindView(R.id.ll_companyname)
    LinearLayout llCompanyname;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_companycity)
    LinearLayout llCompanycity;
    @BindView(R.id.btn_my_issue)
    Button btnMyIssue;
    @BindView(R.id.tv_job_description)
    TextView tvJobDescription;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Holds the last parsed list from either the province or the city request; each response
     * overwrites it.
     */
    private List<ProvinceBean.mData> areaList;
    /**
     * Request codes for onActivityResult: album and camera results both go on to cropping, the
     * crop result is shown and uploaded, and the industry result fills the industry field.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    private static final int INDUSTRY_REQUEST_CODE = 4;
    /**
     * Target file for a camera capture, named after the current millisecond; the
     * CAMERA_REQUEST_CODE branch reads it back.
     */
    private File tempFile;
    /**
     * mUriPath is the file URI the crop activity writes to, and the CROP_REQUEST_CODE branch
     * decodes the image from it.
     */
    private Uri uri, mUriPath;
    private String listName; // 行业名称
    /**
     * Industry id sent as industries_id; set by the industry picker result or by the pre-fill in
     * postCompile.
     */
    private String id; // 行业ID
    private String token;
    /**
     * Record id from the launching intent; it is sent both as recruit_id when loading details and
     * as id when publishing.
     */
    private String back_id;
    /**
     * These three are copied from their TextViews only when publish is pressed, so the action
     * sheets and the pre-fill only need to set the text.
     */
    private String education;
    private String pay;
    private String work;

    /**
     * Crop output file; postOss passes its path to the uploader.
     */
    private File file;
    private String mExtStorDir;
    /**
     * Suffix for crop output names; a millisecond prefix keeps each crop in a new file.
     */
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    /**
     * Province names for the first wheel, index-aligned with the province ids in listss.
     */
    List<String> lists = new ArrayList<>();
    /**
     * loopView_city shows provinces and loopView_home shows cities; showCitypicker creates both
     * each time the picker opens.
     */
    private LoopView loopView_home, loopView_city;
    /**
     * Id of the province last selected; postCity sends it and compares responses against it.
     */
    private String list_get;
    private String listhome_get;
    private String listcity_get;
    /**
     * City names for the second wheel, index-aligned with the city ids in listss_home.
     */
    List<String> lists_home = new ArrayList<>();
    List<String> listss = new ArrayList<>();
    List<String> listss_home = new ArrayList<>();
    /**
     * Whichever dialog is open right now, either the text input or the city picker; the cancel,
     * confirm and picker buttons dismiss this reference.
     */
    private Dialog dialog;
    private View inflate;
    private EditText edt_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind must come before initView, which writes to bound views, and initData must set the
        // token before postCompile sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_issue);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        // Starts loading provinces at once so the list is usually ready before the picker opens;
        // if it is not, the picker's empty-list guards skip the city request.
        postProvince();
        // Pre-fills the form from the server; a response that arrives after the user has edited a
        // field overwrites that field.
        postCompile();
    }

    private void initView() {
        // A null extra is passed on unchanged to both requests.
        back_id = getIntent().getStringExtra("id");
        // Base directory for crop output files built in cropPhoto.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("职位发布");
        llMyIssue.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnMyIssue.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llWorkExperience.setOnClickListener(this);
        llPay.setOnClickListener(this);
        llJobDescription.setOnClickListener(this);
        llCompanyname.setOnClickListener(this);
        llCompanycity.setOnClickListener(this);
        llJobTitle.setOnClickListener(this);
    }

    private void initData() {
        // The default "" applies when no token is stored; String.valueOf turns the stored object
        // into the string sent with every request.
        token = String.valueOf(SharedPreferencesUtils.getParam(PositionIssueActivity.this, "token", ""));
    }

    private void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Handles the screen's rows and also the buttons inside the two dialogs, because
        // showJobTitle and showCitypicker register this activity as their listener.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            // The first sheet item (album) calls getPicFromCameras and the second (camera) calls
            // getPicFromCamera. The index passed to each callback is ignored.
            case R.id.img_logo: // logo
                new ActionSheetDialog(PositionIssueActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                getPicFromCameras();
                            }
                        }).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                getPicFromCamera();
                            }
                        }).show();
                break;
            case R.id.ll_industry: // 行业
                Intent intent = new Intent();
                // The result comes back through onActivityResult with INDUSTRY_REQUEST_CODE and
                // the extras "name" and "id".
                startActivityForResult(new Intent(PositionIssueActivity.this, IndustryActivity.class), INDUSTRY_REQUEST_CODE);
                break;
            case R.id.ll_job_title:// 职位名称
                // type tells both showJobTitle and the confirm case which field the shared input
                // dialog edits.
                type = "1";
                showJobTitle();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;

            // Routes the typed text by type. For example, after tapping the company name row type
            // is "3", so the trimmed text goes to company_name and tvCompanyName and the other
            // fields stay as they were.
            case R.id.confirm:
                if (type.equals("1")) {
                    job_title = edt_add.getText().toString().trim();
                    tvJobTitle.setText(job_title);
                } else if (type.equals("2")) {
                    job_description = edt_add.getText().toString().trim();
                    tvJobDescription.setText(job_description);
                } else if (type.equals("3")) {
                    company_name = edt_add.getText().toString().trim();
                    tvCompanyName.setText(company_name);
                }
                dialog.dismiss();

                break;
            case R.id.ll_companyname:// 公司名称
                type = "3";
                showJobTitle();
                break;
            case R.id.ll_companycity:// 选择城市
                // showCitypicker must run first because it creates the two wheels that the
                // listeners below attach to.
                showCitypicker();
                // Indexes into listss work because lists and listss were filled and reversed in
                // the same order. Each scroll reloads that province's cities.
                loopView_city.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        list_get = listss.get(index);
                        Log.e("选中", "=========" + list_get);
                        postCity();
                    }
                });
                // Records the scrolled city's id and name; picker_yes reads the wheel position
                // again anyway.
                loopView_home.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        listhome_get = listss_home.get(index);
                        listcity_get = lists_home.get(index);
                        Log.e("选中S:::SSS", "=========" + listhome_get);
                        Log.e("选中C:::CCC", "=========" + listcity_get);
                    }
                });
                // The province list is set after the listeners are attached; when the list is
                // empty, the guard below skips the city request.
                loopView_city.setItems(lists);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss.isEmpty()) {
                    // Loads cities for the wheel's current province, normally the first one, so
                    // the second wheel fills without any scrolling.
                    list_get = listss.get(loopView_city.getSelectedItem());
                    postCity();
                }
                break;
            // Reads the city wheel's current position so that an unscrolled wheel still counts as
            // a choice.
            case R.id.picker_yes:
                // The city on the wheel counts even when the wheel was never scrolled.
                if (!lists_home.isEmpty()) {
                    listcity_get = lists_home.get(loopView_home.getSelectedItem());
                    // loopViews holds the trimmed city id that postData sends as city_id.
                    loopViews = listss_home.get(loopView_home.getSelectedItem()).trim();
                }
                // When no cities have loaded, listcity_get keeps its earlier value, which may be
                // null.
                tvCity.setText(listcity_get);
                dialog.dismiss();
                break;
            case R.id.picker_no:
                dialog.dismiss();
                break;
            // The education, work experience and pay sheets only set their TextViews; the publish
            // button reads those texts back.
            case R.id.ll_education:// 最高学历
                new ActionSheetDialog(PositionIssueActivity.this).builder().setTitle("请选择最高学历").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("初小", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("初小");
                            }
                        }).addSheetItem("高中", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("高中");
                            }
                        }).addSheetItem("专科", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("专科");
                            }
                        }).addSheetItem("本科", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("本科");
                            }
                        }).addSheetItem("研究生", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("研究生");
                            }
                        }).addSheetItem("博士", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("博士");
                            }
                        }).show();
                break;
            case R.id.ll_work_experience:// 工作经验
                new ActionSheetDialog(PositionIssueActivity.this).builder().setTitle("请选择工作年限").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("应届生", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvWork.setText("应届生");
                            }
                        }).addSheetItem("1-3年", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvWork.setText("1-3年");
                            }
                        }).addSheetItem("3-5年", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvWork.setText("3-5年");
                            }
                        }).addSheetItem("5-10年", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {

                                tvWork.setText("5-10年");
                            }
                        }).addSheetItem("10年以上", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {

                                tvWork.setText("10年以上");
                            }
                        }).show();
                break;
            case R.id.ll_pay:// 月薪范围
                new ActionSheetDialog(PositionIssueActivity.this).builder().setTitle("请选择月薪范围").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("3K以下", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("3k以下");
                            }
                        }).addSheetItem("3-5K", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("3-5K");
                            }
                        }).addSheetItem("5-10K", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("5-10K");
                            }
                        }).addSheetItem("10-20K", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("10-20K");
                            }
                        }).addSheetItem("20-50K", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("20-50K");
                            }
                        }).addSheetItem("50K以上", ActionSheetDialog.SheetItemColor.Blue,

                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                tvPay.setText("50K以上");
                            }
                        }).show();
                break;
            case R.id.ll_job_description:// 职位描述
                type = "2";
                showJobTitle();
                break;
            // Copies the three sheet-chosen texts into fields before sending; the other values are
            // already held in fields.
            case R.id.btn_my_issue:// 发布职位
                pay = tvPay.getText().toString().trim();
                education = tvEducation.getText().toString().trim();
                work = tvWork.getText().toString().trim();
                postData();
                break;
        }
    }

    /**
     * Posts every form field in one request. The values come from the input dialog, the action
     * sheets, the industry result, the city picker, the upload or the pre-fill, whichever set them
     * last.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", back_id)
                .addParam("picture", uploaduel)
                .addParam("industries_id", id)
                .addParam("position_name", job_title)
                .addParam("education", education)
                .addParam("working_hours", work)
                .addParam("salary", pay)
                .addParam("job_description", job_description)
                .addParam("company_name", company_name)
                .addParam("city_id", loopViews)
                .form().url("https://api.example/index.php/api/" + "Position/release_recruitment")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Gson parses the raw response text into the shared result bean before the code is
                // checked.
                ResponseResult result = new Gson().fromJson(o.toString(), ResponseResult.class);
                // A code of "0" means the post succeeded and the screen closes; any other code
                // shows a generic failure toast and keeps the form.
                if ("0".equals(result.getCode())) {
                    finish();
                } else {
                    Toast.makeText(PositionIssueActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                // Shows the numeric error code that the HTTP callback reports.
                Toast.makeText(PositionIssueActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                // Network failures show the exception text in the toast.
                Toast.makeText(PositionIssueActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the intent is checked here, not resultCode, so any returned intent that carries
        // extras updates the industry.
        if (requestCode==INDUSTRY_REQUEST_CODE && data != null){
            listName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            tvIndustry.setText(listName);
        }

        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen image's URI in the intent data, and that URI
                    // goes on to cropping.
                    uri = data.getData();
                    cropPhoto(uri);
                    Log.e("调用相机后返回", "=-=-=-=-=-=-" + uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // On Android N and later a file URI cannot be handed to another app, so the
                    // camera file goes through the FileProvider; this authority must match the one
                    // used in getPicFromCamera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(PositionIssueActivity.this, "com.quaneno.app", tempFile);
                        cropPhoto(uri);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                // If the crop is cancelled, the old logo and upload stay in place.
                if (resultCode != RESULT_OK) break;
                Bitmap bitmap = null;
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing crop file leaves the logo unchanged and skips the upload.
                    break;
                } catch (IOException e) {
                    // An IOException, for example on close, does not stop the flow: the decoded
                    // bitmap is still shown and uploaded.
                    e.printStackTrace();
                }
                // BitmapFactory returns null for data it cannot decode, and a null bitmap clears
                // the logo view.
                imgLogo.setImageBitmap(bitmap);
                Log.e("image", "=============" + bitmap);
                // The upload reads the same crop file through the file field, so it must follow
                // the crop that wrote it.
                postOss();
                break;
        }
    }


    private void getPicFromCamera() {//先拍照后 在此界面上截图
        // A millisecond-stamped name in external storage keeps each capture in its own file.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On N and later the camera app gets write access to the FileProvider URI; older
            // versions take a plain file URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(PositionIssueActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)); // 保存到本地
        }
        // The photo is written to tempFile, and onActivityResult picks it up from there.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
        Log.e("tempFile", "========" + tempFile);

    }

    private void getPicFromCameras() {//从相册调取界面后 截图
        // A tempFile is prepared here as well, but the album branch of onActivityResult crops the
        // URI from the returned intent instead.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(PositionIssueActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)); // 保存到本地
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);

    }

    private void cropPhoto(Uri uri) {
        // Asks a system crop activity to cut the image; read and write grants let it open the
        // source URI and write the output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect and a 300 by 300 output give a square logo.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // This key is set again to false further down, and the later putExtra replaces this value,
        // so the crop goes to the output file and not into the intent.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        // For example, a timestamp of 12345 gives 12345bala_crop.jpg under mExtStorDir.
        String fileName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        file = new File(mExtStorDir, fileName);
        Log.e("临时1111", "12121212" + fileName);
        Log.e("临时2222", "12121212" + file);
        Log.e("临时3333", "12121212" + intent.setDataAndType(uri, "image/*"));
        if (fileName == null || fileName.isEmpty()) {
            finish();
        }
        // Stored in a field because onActivityResult needs this same URI to read the crop back.
        mUriPath = Uri.parse("file://" + file.getAbsolutePath());
        Log.e("AA", "AAAAAAAAAAAA" + file.getAbsolutePath());

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }


    private String uploaduel;

    /**
     * Stores whatever UploadHelper.uploadImage returns for the crop file path; postData sends that
     * string as picture. String.valueOf gives the file's path.
     */
    private void postOss() {
        UploadHelper uploadHelper = new UploadHelper();
        uploaduel = uploadHelper.uploadImage(String.valueOf(file));
        Log.e("打印一下", "=-=-=-=-" + uploaduel);
    }

    /**
     * "1" job title, "2" job description, "3" company name; set just before showJobTitle opens.
     */
    private String type;
    /**
     * City id for the city_id parameter, set only by picker_yes.
     */
    private String loopViews;
    private String job_title;
    private String company_name;
    private String job_description;
    private TextView confirm;
    private TextView cancel;
    private TextView title;

    /**
     * Builds a new input dialog on every call and replaces the shared dialog field, so confirm and
     * cancel always act on the newest one.
     */
    public void showJobTitle() {
        //自定义Dialog

        dialog = new Dialog(PositionIssueActivity.this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(PositionIssueActivity.this).inflate(R.layout.change_jobtitle_dialog, null);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        title = (TextView) inflate.findViewById(R.id.title);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Sets the dialog's prompt from type, so type must be set before this call.
        if (type.equals("1")) {
            title.setText("请输入职位名称");
        } else if (type.equals("2")) {
            title.setText("请输入职位描述");
        } else if (type.equals("3")) {
            title.setText("请输入公司名称");
        }
        // The content view must be set before the window attributes are changed and before show.
        dialog.setContentView(inflate); //自定义布局应该在这里添加，要在dialog.show()的前面！！！
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Side padding of 17 and bottom padding of 30 pixels on the decor view keep the full-width
        // dialog off the screen edges.
        dialog.getWindow().getDecorView().setPadding(17, 0, 17, 30);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Creates a new dialog and new wheels on each call, so the click handler attaches listeners
     * and items after this returns.
     */
    public void showCitypicker() {
        //自定义Dialog
        dialog = new Dialog(PositionIssueActivity.this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(PositionIssueActivity.this).inflate(R.layout.dialog_citypicker, null);
        loopView_city = (LoopView) inflate.findViewById(R.id.loopView_city);
        loopView_home = (LoopView) inflate.findViewById(R.id.loopView_home);
        picker_no = (TextView) inflate.findViewById(R.id.picker_no);
        picker_yes = (TextView) inflate.findViewById(R.id.picker_yes);

        picker_no.setOnClickListener(this);
        picker_yes.setOnClickListener(this);
        dialog.setContentView(inflate); //自定义布局应该在这里添加，要在dialog.show()的前面！！！
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The picker sits at the bottom of the screen at full width with no padding.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    private TextView picker_yes, picker_no;

    /**
     * Request type "1" returns provinces; the names and ids are appended to lists and listss.
     */
    private void postProvince() {
        BaseOkHttpClient.newBuilder().
                addParam("type", "1")
                .form().url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProvinceBean bean = new Gson().fromJson(o.toString(), ProvinceBean.class);
                // Only code "0" fills the lists; errors and failures leave them as they were.
                if (bean.getCode().equals("0")) {
                    areaList = bean.getData();
                    // Adding each name and id in the same loop keeps the two lists index-aligned.
                    for (ProvinceBean.mData mData : areaList) {
                        Log.e("list", "==========" + mData.getName());
                        Log.e("lists", "==========" + mData.getId());
                        lists.add(mData.getName());
                        listss.add(mData.getId());
                    }
                    // Both lists are reversed the same way, so alignment holds; the wheel shows
                    // the server's order backwards.
                    Collections.reverse(lists);
                    Collections.reverse(listss);

                }
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

        });
    }
    private void postCity() {
        // Captures the province id at request time, so an answer can be matched to its request.
        final String requested = list_get;
        BaseOkHttpClient.newBuilder().
                addParam("type", "2")
                .addParam("id", list_get)
                .form().url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Drops an answer for a province the user has already scrolled past, so a slow
                // earlier response cannot overwrite the cities of the current one.
                if (!TextUtils.equals(requested, list_get)) {
                    return;
                }
                // The old cities are cleared before parsing, so a non-"0" code leaves both city
                // lists empty and picker_yes keeps its previous city.
                lists_home.clear();
                listss_home.clear();
                ProvinceBean bean = new Gson().fromJson(o.toString(), ProvinceBean.class);
                if (bean.getCode().equals("0")) {
                    areaList = bean.getData();

                    for (ProvinceBean.mData mData : areaList) {
                        Log.e("list", "==========" + mData.getName());
                        Log.e("lists", "==========" + mData.getId());
                        lists_home.add(mData.getName());
                        listss_home.add(mData.getId());
                    }
                    // Reversed in step, like the province lists, so a wheel index still maps a
                    // name to its id.
                    Collections.reverse(lists_home);
                    Collections.reverse(listss_home);
                    // Refreshes the city wheel with the new list.
                    loopView_home.setItems(lists_home);

                }
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

        });
    }
    /**
     * Loads the existing record for back_id and copies each non-null value into the form.
     */
    private void postCompile() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("recruit_id",back_id)
                .form().url("https://api.example/index.php/api/" + "Position/job_details")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

                PositionManagementCompileBean bean = new Gson().fromJson(o.toString(), PositionManagementCompileBean.class);
                if (bean.getCode().equals("0")) {
                    // A non-empty picture becomes the upload value too, so publishing without a
                    // new crop resends the existing picture.
                    if (bean.getData().getPosition().getPicture() != null && !bean.getData().getPosition().getPicture().isEmpty()) {
                        uploaduel = bean.getData().getPosition().getPicture();
                        Picasso.with(PositionIssueActivity.this).load(uploaduel)
                                .transform(new CircleCornerForm())
                                .fit().centerCrop()
                                .into(imgLogo);
                    }
                    if (bean.getData().getPosition().getIndustries_id()!=null){
                        // The industry id is both shown in the view and kept as the id to send.
                        tvIndustry.setText(id = bean.getData().getPosition().getIndustries_id());
                    }
                    if (bean.getData().getPosition().getPosition_name()!=null){
                        tvJobTitle.setText(job_title = bean.getData().getPosition().getPosition_name());
                    }
                    if (bean.getData().getPosition().getEducation()!=null){
                        // Education, work and pay only need their TextViews, because publish reads
                        // those texts back.
                        tvEducation.setText(bean.getData().getPosition().getEducation());
                    }
                    if (bean.getData().getPosition().getWorking_hours()!=null){
                        tvWork.setText(bean.getData().getPosition().getWorking_hours());
                    }
                    if (bean.getData().getPosition().getSalary()!=null){
                        tvPay.setText(bean.getData().getPosition().getSalary());
                    }

                    if (bean.getData().getPosition().getJob_description()!=null){
                        tvJobDescription.setText(job_description = bean.getData().getPosition().getJob_description());
                    }
                    if (bean.getData().getPosition().getCompany_name()!=null){
                        tvCompanyName.setText(company_name = bean.getData().getPosition().getCompany_name());
                    }
                    if (bean.getData().getPosition().getCity_id()!=null){
                        // Only the view is set here, not loopViews, so city_id changes only after
                        // a selection is confirmed in the picker.
                        tvCity.setText(bean.getData().getPosition().getCity_id());
                    }


                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }

        });
    }
}
