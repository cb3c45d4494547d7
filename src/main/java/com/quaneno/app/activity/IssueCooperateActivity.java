/*
 * Lets the user publish a cooperation post and then offers recommended collaborators to befriend.
 * The flow collects a title capped at num characters, an intro, a demand and an end date. A
 * province and city come from a two-wheel dialog, an industry comes from IndustryActivity, and a
 * square poster is cropped from the camera or album and handed to UploadHelper. Each of these
 * flows fills its own field, such as list_get, loopViews, id or uploaduel, and the publish tap
 * later reads all of them into one form request. A "0" reply opens the friend dialog, then fetches
 * recommendations for the same industry id. The dialog field is reused by the city picker and the
 * friend dialog, so it always refers to whichever was built last.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CooperateFriendlistBean;
import com.quaneno.app.bean.ProvinceBean;
import com.quaneno.app.bean.ResponseResult;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.mypicker.DatePickersDialog;
import com.quaneno.app.mypicker.DateUtil;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 发布协同
 */

public class IssueCooperateActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Used both for the remaining-count label and for the truncation check; the toast in the
     * watcher spells out 15 separately, so changing this value leaves that message unchanged.
     */
    private int num = 15;  //标题最多输入个数
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_intro)
    EditText edtIntro;
    @BindView(R.id.edt_demand)
    EditText edtDemand;
    @BindView(R.id.end_data)
    TextView endData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    private TextView confirm, cancel;
    /**
     * Holds the most recently created date picker; a new one is built on every tap of the date
     * row.
     */
    private Dialog dateDialog;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.img_image)
    ImageView imgImage;
    /**
     * The inflated layout and Dialog are overwritten by both showCitypicker and showFriend, and
     * picker_no, picker_yes and submit all dismiss through this shared field.
     */
    private View inflate;
    private Dialog dialog;
    /**
     * The first wheel lists provinces and the second lists the cities of the province chosen on
     * the first.
     */
    private LoopView loopView_city, loopView_home;
    private TextView picker_no, picker_yes;
    private BaseRecyclerAdapter adapters;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    /**
     * loopViews ends up holding the chosen city id (not its name) and is sent as the "city"
     * parameter; the other three are snapshotted from the inputs on the publish tap.
     */
    private String demand, intro, title, loopViews;
    private String listName;
    /**
     * Overwritten by both the province and the city responses, so after a city load it holds
     * cities, not provinces.
     */
    private List<ProvinceBean.mData> areaList;
    /**
     * Names and ids are kept as parallel lists: the name at index i in lists belongs to the id at
     * index i in listss, and lists_home pairs with listss_home the same way.
     */
    List<String> lists = new ArrayList<>();
    List<String> lists_home = new ArrayList<>();
    //省份的id
    List<String> listss = new ArrayList<>();
    List<String> listss_home = new ArrayList<>();
    /**
     * list_get is the selected province id sent to the city request; listcity_get is the city name
     * shown in tvCity; listhome_get is the city id recorded while scrolling.
     */
    private String list_get, listcity_get, listhome_get;
    /**
     * Industry id returned by IndustryActivity; sent as "industry" both when publishing and when
     * asking for recommendations.
     */
    private String id;
    private String tv_date;
    /**
     * Whatever UploadHelper.uploadImage returned for the last cropped image; it stays null until a
     * crop has finished and is sent as "poster".
     */
    private String uploaduel;
    /**
     * String.valueOf turns the stored preference into text, giving "" when no token was saved.
     */
    private String token;
    @BindView(R.id.minnum)
    TextView minnum;
    @BindView(R.id.maxnum)
    TextView maxnum;
    private Button submit;
    private RecyclerView rv_lists;
    /**
     * Backing list for the recommendation adapter; postContact clears and refills it in place so
     * the adapter sees the new rows.
     */
    private List<CooperateFriendlistBean.mData.mRecommended_collaborator> datas = new ArrayList<>();
    /**
     * A single shared slot: each add-friend request reads it while the request is being built, so
     * callers set it immediately before calling.
     */
    private String to_uid;
    private Uri uri;
    /**
     * Timestamp-named target that the camera writes into; the camera branch of onActivityResult
     * reads it back.
     */
    private File tempFile;
    /**
     * Request codes that let onActivityResult tell the album, camera, crop and industry results
     * apart.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int INDUSTRY_REQUEST_CODE = 4;
    private static final int REQUEST_IMAGE = 1001;
    /**
     * Output file of the latest crop; postOss uploads this path and mUriPath points at the same
     * file.
     */
    private File file;
    /**
     * Suffix only; cropPhoto prefixes it with the current milliseconds so each crop gets a new
     * file name.
     */
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    private Uri mUriPath;
    /**
     * Root directory for crop output, captured once in initView.
     */
    private String mExtStorDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: views must be bound before initView touches them, and
        // postProvince starts an asynchronous load, so the province wheel stays empty if the
        // picker is opened before that reply has been handled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_cooperate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postProvince();

    }

    private void initView() {
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        llSave.setVisibility(View.VISIBLE);
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("发布协同");
        btnSave.setText("发布");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llData.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        imgImage.setOnClickListener(this);

        // Keeps the remaining-character label current and enforces the num limit on the title.
        edtTitle.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the full changed text so afterTextChanged can compare its length with num.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count, e.g. 12 characters typed with num 15 shows "3".
                int i = num - s.length();
                minnum.setText(i + "");
                selectionStart = edtTitle.getSelectionStart();
                selectionEnd = edtTitle.getSelectionEnd();
                if (temp.length() > num) {
                    // Removes the character just before the cursor, which is the one just typed,
                    // then writes the text back and shows the limit toast.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    edtTitle.setText(s);
                    edtTitle.setSelection(tempSelection);
                    Toast.makeText(IssueCooperateActivity.this, "标题最多只能输入15个字", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initData() {
        token= String.valueOf(SharedPreferencesUtils.getParam(this,"token",""));

    }

    private void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Handles the activity's own views and also the dialog buttons (picker_no, picker_yes,
        // submit), which register this activity as their listener.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();

                break;
            case R.id.btn_save: //发布
                // Inputs are read at tap time, so the request carries exactly what is on screen at
                // that moment; the city, industry and poster come from fields filled earlier.
                title = edtTitle.getText().toString().trim();
                intro = edtIntro.getText().toString().trim();
                demand = edtDemand.getText().toString().trim();
                tv_date = endData.getText().toString().trim();
                postData();
                break;
            case R.id.ll_city://选择城市
                // Must run before the listeners are attached, because each call builds fresh wheel
                // views into loopView_city and loopView_home.
                showCitypicker();
                loopView_city.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // The wheel index maps straight onto listss because names and ids share
                        // positions; each province change triggers a new city request.
                        list_get = listss.get(index);
                        Log.e("选中", "=========" + list_get);
                        postCity();
                    }
                });
                loopView_home.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Scrolling the city wheel records both the id and the name at the same
                        // index.
                        listhome_get = listss_home.get(index);
                        listcity_get = lists_home.get(index);
                        Log.e("选中S:::SSS", "=========" + listhome_get);
                        Log.e("选中C:::CCC", "=========" + listcity_get);
                    }
                });
                loopView_city.setItems(lists);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss.isEmpty()) {
                    list_get = listss.get(loopView_city.getSelectedItem());
                    postCity();
                }
                break;

            case R.id.ll_data:
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                Log.e("QQQQQQQQQQQ", date);
                // Today's date is passed in so the picker opens on today.
                showDateDialog(DateUtil.getDateForString(date));
                break;
            case R.id.ll_industry://选择行业
                Intent intent = new Intent();
                intent.setClass(this, IndustryActivity.class);
                // The reply arrives in onActivityResult with "name" and "id" extras.
                startActivityForResult(intent, INDUSTRY_REQUEST_CODE);
                break;
            case R.id.img_image:
                // The first item ("从相册选取") calls getPicFromCameras, which opens the album; the
                // second ("拍照") calls getPicFromCamera. Both paths lead to cropPhoto and then to
                // the upload.
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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

            case R.id.picker_no:
                dialog.dismiss();
                break;
            case R.id.picker_yes://确认选择省市
                // The city on the wheel counts even when the wheel was never scrolled.
                if (!lists_home.isEmpty()) {
                    listcity_get = lists_home.get(loopView_home.getSelectedItem());
                    // The city id is trimmed and kept as loopViews for the publish request.
                    loopViews = listss_home.get(loopView_home.getSelectedItem()).trim();
                }
                // If no cities were loaded, the previous listcity_get and loopViews stay
                // unchanged.
                tvCity.setText(listcity_get);
                dialog.dismiss();
                break;
            case R.id.submit://发送好友申请
                // to_uid is overwritten on each pass and read by postAddfriendFor while it builds
                // its request, so every request carries its own account id.
                for (int i = 0; i < datas.size(); i++) {
                    to_uid = datas.get(i).getYunxin_accid();
                    postAddfriendFor();

                }
                // Shown as soon as the requests are queued, without waiting for any reply.
                Toast.makeText(IssueCooperateActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    /**
     * 获取所有发布协同的内容 上传到后台
     */
    private void postData() {
        //获取当前系统的年月日
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // "begin" is always today's date and "end" is the picked end date; poster, city and
        // industry come from the upload, the city picker and IndustryActivity respectively.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("title", title)
                .addParam("poster", uploaduel)
                .addParam("introduction", intro)
                .addParam("demand", demand)
                .addParam("begin", date)
                .addParam("end", tv_date)
                .addParam("city", loopViews)
                .addParam("industry", id)
                .form()
                .url("https://api.example/index.php/api/" + "Coordination/add_coordination")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ResponseResult result = new Gson().fromJson(response.toString(), ResponseResult.class);
                // The reply code is compared as a string; anything other than "0" counts as
                // failure and stops the flow.
                if (!"0".equals(result.getCode())) {
                    Toast.makeText(IssueCooperateActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(IssueCooperateActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                // showFriend must run before postContact, because it creates rv_lists, which
                // loadParticulars later attaches its adapter to.
                showFriend();
                postContact();
            }

            @Override
            public void onError(int errorCode) {
                // Network errors are only logged; the user gets no message.
                Log.e("cc", "cc" + errorCode);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    /**
     * 获取省级数据
     */
    private void postProvince() {
        // Type "1" asks the area endpoint for provinces; it is called once from onCreate, and the
        // lists are appended to, never cleared.
        BaseOkHttpClient.newBuilder()
                .addParam("type", "1")
                .form()
                .url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                String code = provinceBean.getCode();
                if (code.equals("0")) {
                    areaList = provinceBean.getData();

                    for (ProvinceBean.mData mData : areaList) {
                        Log.e("list", "==========" + mData.getName());
                        Log.e("lists", "==========" + mData.getId());
                        // Name and id are added together so their indexes stay aligned.
                        lists.add(mData.getName());
                        listss.add(mData.getId());
                    }
                    // Both lists are reversed together to keep the pairing, e.g. names [A, B] with
                    // ids [1, 2] become [B, A] and [2, 1].
                    Collections.reverse(lists);
                    Collections.reverse(listss);

                }
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取市级数据
     */
    private void postCity() {
        // Captures the province id this request was sent for, so its reply can be checked against
        // the latest selection.
        final String requested = list_get;
        BaseOkHttpClient.newBuilder()
                .addParam("type", "2")
                .addParam("id", list_get)
                .form()
                .url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Drops replies for a province that is no longer selected, e.g. scroll to A and
                // then B: if A's reply arrives after B was chosen, it is ignored and the city
                // wheel keeps matching B.
                if (!TextUtils.equals(requested, list_get)) {
                    return;
                }
                // Cleared before the refill so cities of the previous province don't linger in the
                // lists.
                lists_home.clear();
                listss_home.clear();
                ProvinceBean provinceBean = new Gson().fromJson(response.toString(), ProvinceBean.class);
                String code = provinceBean.getCode();
                if (code.equals("0")) {
                    areaList = provinceBean.getData();
                    for (ProvinceBean.mData mData : areaList) {
                        Log.e("list", "==========" + mData.getName());
                        Log.e("lists", "==========" + mData.getId());
                        lists_home.add(mData.getName());
                        listss_home.add(mData.getId());
                    }
                    Collections.reverse(lists_home);
                    Collections.reverse(listss_home);
                    // Fills the city wheel of the most recently opened picker with the reversed
                    // city names.
                    loopView_home.setItems(lists_home);
                }
            }

            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 时间选择器
     *
     * @param dateForString
     */
    private void showDateDialog(List<Integer> dateForString) {
        DatePickersDialog.Builder builder = new DatePickersDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickersDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads month and day to two digits, e.g. month 3 and day 7 produce "-03-07".
                endData.setText(date[0] + "-" +
                        (date[1] > 9 ? date[1] : "0" + date[1]) + "-" +
                        (date[2] > 9 ? date[2] : "0" + date[2]));
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(dateForString.get(0) - 1)//传的是索引
                .setSelectMonth(dateForString.get(1) - 1)
                .setSelectDay(dateForString.get(2) - 1);
        //限制最早可选日期为今天
        builder.setMinYear(DateUtil.getYear());
        // Element 1 of getDateForString is the month and element 2 the day, taken from today's
        // date.
        builder.setMinMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMinDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();

        dateDialog.show();
    }

    /**
     * 选择城市
     */
    public void showCitypicker() {
        // Replaces the shared dialog and wheel fields, so earlier wheels no longer get listeners
        // or items.
        dialog = new Dialog(IssueCooperateActivity.this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(IssueCooperateActivity.this).inflate(R.layout.dialog_citypicker, null);
        loopView_city = (LoopView) inflate.findViewById(R.id.loopView_city);
        loopView_home = (LoopView) inflate.findViewById(R.id.loopView_home);
        picker_no = (TextView) inflate.findViewById(R.id.picker_no);
        picker_yes = (TextView) inflate.findViewById(R.id.picker_yes);

        picker_no.setOnClickListener(this);
        picker_yes.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom of the screen at full width, with the decor padding removed so
        // the width really fills the screen.
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 处理行业选择、相册、相机和裁剪的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The industry result is handled before the switch; request code 4 then falls through to
        // default.
        if (requestCode == INDUSTRY_REQUEST_CODE && data != null) {
            listName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            tvIndustry.setText(listName);
        }

        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The album returns a content URI in the result data, which goes straight to
                    // cropping.
                    uri = data.getData();
                    cropPhoto(uri);
                    Log.e("调用相机后返回","=-=-=-=-=-=-"+uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(this, "com.quaneno.app", tempFile);
                        cropPhoto(uri);
                    } else {
                        Uri uri = Uri.fromFile(tempFile);
                        cropPhoto(uri);
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                // A cancelled crop leaves the image and the upload untouched.
                if (resultCode != RESULT_OK) break;
                Bitmap bitmap = null;
                // Reads back the file that the crop activity wrote to mUriPath; try-with-resources
                // closes the stream.
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing file leaves the switch without showing or uploading anything;
                    // other IO errors still go on to show and upload.
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imgImage.setImageBitmap(bitmap); //展示
                Log.e("image", "=============" + bitmap);
                // Uploads the path in file, which is the same file that was just displayed.
                postOss();  //oss上传图片
                break;
            default:
                break;
        }

    }

    /**
     * 拿到相机的图片
     */
    private void getPicFromCamera() {
        // A new timestamp-named file is made on each capture; EXTRA_OUTPUT tells the camera to
        // write the photo there.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the camera app write through the FileProvider URI.
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.quaneno.app", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        Log.e("tempFile","========"+tempFile);
    }

    /**
     * 打开相册
     */
    private void getPicFromCameras() {
        // The album result is read from data.getData() in onActivityResult; tempFile isn't read on
        // this path.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.quaneno.app", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(Uri uri) {
        // Uses the system crop action with a 1:1 frame scaled to 300x300 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //授权
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//授予临时写权限
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);  //裁剪的框体是正方形
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Overwritten further down: a later putExtra with the same key replaces this value, so the
        // final value is false and the crop goes to the file, not into the result intent.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        String fileName;
        // Milliseconds plus the fixed suffix give each crop its own file name.
        fileName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        file = new File(mExtStorDir, fileName);
        Log.e("临时1111","12121212"+fileName);
        Log.e("临时2222","12121212"+file);
        Log.e("临时3333","12121212"+intent.setDataAndType(uri,"image/*"));
        if (fileName == null || fileName.isEmpty()) {
            finish();
        }
        // The crop result branch reads this URI back, so it has to point at the same file that
        // postOss uploads.
        mUriPath = Uri.parse("file://" + file.getAbsolutePath());
        Log.e("AA","AAAAAAAAAAAA"+file.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The result arrives under CROP_REQUEST_CODE.
        startActivityForResult(intent, CROP_REQUEST_CODE);

    }

    /**
     * oss
     */
    private void postOss() {
        UploadHelper uploadHelper = new UploadHelper();
        // The value returned here is what postData later sends as "poster".
        uploaduel = uploadHelper.uploadImage(file + "");
        Log.e("打印一下","=-=-=-="+uploaduel);

    }

    /**
     * 加载数据
     */
    private void loadParticulars() {
        // A new adapter over datas is built each time a non-empty recommendation list arrives.
        adapters = new BaseRecyclerAdapter<CooperateFriendlistBean.mData.mRecommended_collaborator>(this, R.layout.item_cooperate_friend, datas) {
            @Override
            public void convert(final BaseViewHolder holder, final CooperateFriendlistBean.mData.mRecommended_collaborator mRecommended_collaborator, int position) {
                if (mRecommended_collaborator.getAvatar() != null) {
                    Picasso.with(IssueCooperateActivity.this).load(mRecommended_collaborator.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                }
                if (mRecommended_collaborator.getName() != null && mRecommended_collaborator.getCompany_position() != null) {
                    holder.setText(R.id.name, mRecommended_collaborator.getName() + " · " + mRecommended_collaborator.getCompany_position());
                }
                if (mRecommended_collaborator.getCompany_name() != null) {
                    holder.setText(R.id.company_name, mRecommended_collaborator.getCompany_name());
                }
                // Only people whose is_friend is "0" get the add button.
                if (mRecommended_collaborator.getIs_friend().equals("0")) {
                    holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                }
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the shared to_uid just before the request reads it.
                        to_uid = mRecommended_collaborator.getYunxin_accid();
                        postAddfriend();
                    }
                });
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a one-to-one chat with the person's messaging account id.
                        NimUIKit.startP2PSession(IssueCooperateActivity.this, mRecommended_collaborator.getYunxin_accid(), null);
                    }
                });

            }
        };
        // rv_lists belongs to the dialog built in showFriend.
        rv_lists.setAdapter(adapters);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_lists.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * 好友推荐
     */
    private void postContact() {
        // Recommends collaborators for the same industry id that was just published.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("industry", id)
                .form()
                .url("https://api.example/index.php/api/" + "Coordination/recommended_collaborator")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                CooperateFriendlistBean cooperateFriendlistBean = new Gson().fromJson(response.toString(), CooperateFriendlistBean.class);
                String code = cooperateFriendlistBean.getCode();
                if (code.equals("0")) {
                    datas.clear();
                    datas.addAll(cooperateFriendlistBean.getData().getRecommended_collaborator());
                    // The adapter is still null on the first reply, when loadParticulars hasn't
                    // run yet.
                    if (adapters != null) {
                        adapters.notifyDataSetChanged();
                    }
                    Log.e("打印推荐好友人数", "@@@@@@@@" + cooperateFriendlistBean.getData().getRecommended_collaborator());
                    // A non-empty list fills the friend dialog; an empty one closes the activity.
                    if (cooperateFriendlistBean.getData().getRecommended_collaborator().size() > 0) {
                        loadParticulars();
                    } else {
                        finish();
                    }

                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }


    /**
     * 添加好友
     */
    private void postAddfriend() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", to_uid)
                .form()
                .url("https://api.example/index.php/api/" + "Friend/to_friend")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The reply code isn't checked; any successful response shows this toast.
                Toast.makeText(IssueCooperateActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    /**
     * 一键添加好友
     */
    private void postAddfriendFor() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", to_uid)
                .form()
                .url("https://api.example/index.php/api/" + "Friend/to_friend")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The first successful reply dismisses the friend dialog and closes the activity,
                // even while other requests from the same tap are still pending.
                dialog.dismiss();
                finish();

            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    public void showFriend() {
        // Replaces the shared dialog field and creates rv_lists and submit; the submit tap is
        // handled in onClick.
        dialog = new Dialog(IssueCooperateActivity.this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(IssueCooperateActivity.this).inflate(R.layout.add_cooperate_dialog, null);

        submit = (Button) inflate.findViewById(R.id.submit);
        rv_lists = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        submit.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centered at full width, with the decor padding removed.
        lp.gravity = Gravity.CENTER;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
