/*
 * Edits a company profile and submits it to the server. The user types a name and an introduction,
 * picks a size and a nature from action sheets, picks welfare entries in WelfareActivity, and
 * supplies two images. Each image is taken with the camera or chosen from the gallery, then
 * cropped, then handed to UploadHelper. Image handling is a chain of activity results that share
 * fields: a click on imgPhoto or imgPicture sets type, the capture or pick step fills tempFile or
 * returns a uri, cropPhoto sets file and mUriPath, and the crop result shows the bitmap and calls
 * postOss, which stores the upload result according to type. btn_save copies the form into fields,
 * and postData sends them with the saved token in one form request that closes the screen on
 * success.
 */
package com.quaneno.app.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

/**
 * The activity is its own click listener, so onClick dispatches on the id of each view registered
 * in initEvent.
 */
public class EnterpriseUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_scale)
    LinearLayout llScale;
    @BindView(R.id.scale)
    TextView scale;
    @BindView(R.id.nature)
    TextView nature;
    @BindView(R.id.ll_nature)
    LinearLayout llNature;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.company_introduce)
    EditText companyIntroduce;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.welfare)
    TextView welfare;

    /**
     * The login token from SharedPreferences, read in initData with "" as the default and turned
     * into a String by String.valueOf; it is sent with the update request.
     */
    private String token;
    private String company_name;
    private String company_introduce;
    private String scales;
    private String natures;
    /**
     * Tells which image the current pick, crop and upload chain belongs to: "1" for imgPhoto and
     * "2" for imgPicture. It is set on the click, before the dialog opens, and read again in the
     * crop result and in postOss, so it must be non-null before a crop result arrives.
     */
    private String type;
    /**
     * Target file for a camera capture, named from the current millis under the external storage
     * root; the CAMERA result crops this file, so it must still hold the value set by the last
     * capture start.
     */
    private File tempFile;
    /**
     * Value returned by UploadHelper for a type "1" image; postData sends it as company_logo, and
     * it stays null until such an upload has run.
     */
    private String uploaduel;
    /**
     * Crop output file chosen by cropPhoto; postOss uploads it by its path string.
     */
    private File file;
    /**
     * External storage root as a string, set in initView and used as the directory for crop
     * output.
     */
    private String mExtStorDir;
    /**
     * Built with the file scheme from file's absolute path, so it always points at the same file
     * as file.
     */
    private Uri mUriPath;//裁剪后图片路径
    /**
     * Value returned by UploadHelper for a type "2" image; postData sends it as company_photo.
     */
    private String uploaduel_two;
    /**
     * Each startActivityForResult call passes one of these codes, and the onActivityResult branch
     * with the same code continues the chain.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int WELFARE_REQUEST_CODE = 4;
    /**
     * cropPhoto puts the current millis in front of this suffix, so 12345 gives 12345bala_crop.jpg
     * and crops made at different moments go to different files.
     */
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    /**
     * The gallery item returned under ALBUM_REQUEST_CODE, passed on to the cropper.
     */
    private Uri uri;
    /**
     * Welfare ids, seeded from the launching intent and replaced by the WelfareActivity result;
     * they are sent as corporate_welfare.
     */
    private String select_id;
    /**
     * Welfare display text; it is shown in the welfare view and is not sent.
     */
    private String select_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_update);
        // Binding must come before initView and initEvent, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    /**
     * A select_name extra prefills the welfare text; without it the layout's own text stays.
     */
    private void initView() {
        Intent intent = getIntent();
        select_id = intent.getStringExtra("select_id");
        select_name = intent.getStringExtra("select_name");
        if (select_name != null){
            welfare.setText(select_name);
        }
        // Cached here because cropPhoto builds its output file in this directory.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();

        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        titleName.setText("企业信息更新");
        btnSave.setText("更新");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llScale.setOnClickListener(this);
        llNature.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llWelfare.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        imgPicture.setOnClickListener(this);
    }

    private void initData() {
        // Read once per screen, so a token changed while the screen is open is not picked up.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_scale:
                // Each scale option only writes its label into the scale view; btn_save reads that
                // text back, so the label on screen is exactly what gets sent as company_size.
                new ActionSheetDialog(this)
                        .builder()
                        .setTitle("请选择公司规模")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("50人以下", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        scale.setText("50人以下");

                                    }
                                })
                        .addSheetItem("50-100人", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        scale.setText("50-100人");

                                    }
                                })
                        .addSheetItem("100-500人", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        scale.setText("100-500人");
                                    }
                                })
                        .addSheetItem("500人以上", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        scale.setText("500人以上");

                                    }
                                }).show();
                break;
            case R.id.ll_nature:
                // Same pattern as the scale sheet: the chosen label lands in the nature view and
                // is later sent as company_nature.
                new ActionSheetDialog(this)
                        .builder()
                        .setTitle("请选择公司性质")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("私(民)营企业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        nature.setText("私(民)营企业");
                                    }
                                })
                        .addSheetItem("合资企业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        nature.setText("合资企业");
                                    }
                                })
                        .addSheetItem("外资企业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        nature.setText("外资企业");
                                    }
                                })
                        .addSheetItem("国有控股企业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        nature.setText("国有控股企业");
                                    }
                                })
                        .addSheetItem("国有企业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        nature.setText("国有企业");
                                    }
                                }).show();
                break;
            case R.id.btn_save:
                // All inputs are copied into fields right before postData, which reads only
                // fields; because of trim(), an entry of only whitespace is sent as an empty
                // string.
                company_name = companyName.getText().toString().trim();
                company_introduce = companyIntroduce.getText().toString().trim();
                scales = scale.getText().toString().trim();
                natures = nature.getText().toString().trim();
                postData();
                break;
            case R.id.ll_welfare:
                Intent intent = new Intent();
                intent.setClass(EnterpriseUpdateActivity.this, WelfareActivity.class);
                // The WELFARE_REQUEST_CODE branch of onActivityResult reads select_id and
                // select_name back from this screen's result.
                startActivityForResult(intent, WELFARE_REQUEST_CODE);
                break;
            case R.id.img_photo:
                // type must be set before either option starts an intent, because the crop result
                // and postOss later choose the target view and upload field from it.
                type = "1";
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Starts the gallery picker, whose result arrives under
                                        // ALBUM_REQUEST_CODE.
                                        getPicFromCameras();
                                    }
                                })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Starts the camera, whose result arrives under
                                        // CAMERA_REQUEST_CODE.
                                        getPicFromCamera();
                                    }
                                }).show();
                break;
            case R.id.img_picture:
                // Same sheet as for imgPhoto; only type differs, so the chain ends in imgPicture
                // and uploaduel_two.
                type = "2";
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getPicFromCameras();
                                    }
                                })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getPicFromCamera();
                                    }
                                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 进行网络请求
     */
    private void postData() {
        // Sends the trimmed name and introduction, the scale and nature labels, the welfare ids
        // and both upload results in one form request together with the token.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("company_name", company_name)
                .addParam("company_size", scales)
                .addParam("company_nature", natures)
                .addParam("corporate_welfare", select_id)
                .addParam("company_introduction", company_introduce)
                .addParam("company_photo", uploaduel_two)
                .addParam("company_logo", uploaduel)
                .form()
                .url("https://backend.example/index.php/api/" + "Position/add_updata_enterprise_information").build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Only success closes the screen; onError and onFailure just log, so the
                        // form stays as entered and can be saved again.
                        Toast.makeText(EnterpriseUpdateActivity.this, "信息更新成功", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // ALBUM and CAMERA both feed cropPhoto, CROP shows and uploads the crop, and WELFARE
        // stores the selection; every branch does nothing unless resultCode is RESULT_OK, so a
        // cancelled step ends the chain without changing state.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                //调用相册后返回，如果用户取消则不进行裁剪
                if (resultCode == RESULT_OK) {
                    // The content Uri of the picked image; the cropper reads it through the read
                    // grant that cropPhoto adds.
                    uri = intent.getData();
                    cropPhoto(uri);
                    Log.e("调用相机后返回", "=-=-=-=-=-=-" + uri);

                }
                break;
            case CAMERA_REQUEST_CODE:
                //调用相机后返回
                if (resultCode == RESULT_OK) {
                    // From API 24 on, the camera was given a FileProvider Uri for tempFile, so the
                    // same authority wraps it again for the cropper; older versions use a plain
                    // file Uri.
                    if (Build.VERSION.SDK_INT >= 24) {
                        cropPhoto(FileProvider.getUriForFile(this, "com.quaneno.app", tempFile));
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                //调用裁剪后返回
                if (resultCode != RESULT_OK) break;
                // decodeStream returns null if the data can't be decoded, and setImageBitmap(null)
                // then leaves the target view empty.
                Bitmap bitmap = null;
                // The stream is closed automatically; if mUriPath can't be opened, the break skips
                // display and upload, while an IOException goes on with whatever bitmap was
                // decoded.
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any type other than "1" goes to imgPicture.
                if (type.equals("1")) {
                    imgPhoto.setImageBitmap(bitmap);
                } else {
                    imgPicture.setImageBitmap(bitmap);
                }
                Log.e("image", "=============" + bitmap);
                // The upload uses file on disk, not the decoded bitmap, so the server gets the
                // crop output as written.
                postOss();//上传图片


                break;
            case WELFARE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Both extras replace the earlier values, and select_name is stored and shown
                    // in one step.
                    select_id = intent.getStringExtra("select_id");
                    welfare.setText(select_name = intent.getStringExtra("select_name"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 调用手机相机拍照并且保存
     */
    private void getPicFromCamera() {
        //用于保存调用相机拍照后所生成的文件

        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
//判断版本
        if (android.os.Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // From API 24 on, file Uris can't be passed to other apps, so the camera gets a
            // FileProvider Uri for tempFile plus a write grant.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.quaneno.app", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes to tempFile, and only a RESULT_OK result goes on to cropping.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
        Log.e("tempFile", "========" + tempFile);
    }

    /**
     * 调用手机相册
     */
    private void getPicFromCameras() {
        // Builds tempFile and the output extra the same way as the camera path, but the ALBUM
        // branch crops the Uri from intent.getData(), not tempFile.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (android.os.Build.VERSION.SDK_INT >= 24) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.quaneno.app", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropPhoto(Uri data) {
        // Asks for a square crop scaled to 300 by 300. return-data is put true here and false
        // below, and putExtra replaces the earlier value, so the crop is written to mUriPath
        // instead of being returned in the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪比例为1:1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        String fileName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;//拿到裁剪后的文件的名字
        //用于保存裁剪后所生成的文件
        file = new File(mExtStorDir, fileName);
        Log.e("临时1111", "12121212" + fileName);
        Log.e("临时2222", "12121212" + file);
        Log.e("临时3333", "12121212" + intent.setDataAndType(data, "image/*"));
        if (fileName == null || fileName.isEmpty()) {
            finish();
        }
        // The CROP branch reads this Uri back through the content resolver.
        mUriPath = Uri.parse("file://" + file.getAbsolutePath());
        Log.e("AA", "AAAAAAAAAAAA" + file.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);// 保存路径
        // JPEG output matches the .jpg suffix of the file name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The result arrives under CROP_REQUEST_CODE, which decodes, shows and uploads it.
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }


    /**
     * 上传图片
     */
    private void postOss() {
        // uploadImage is called right here with file's path string, and its return value becomes
        // the field postData sends: type "1" fills uploaduel (company_logo), type "2" fills
        // uploaduel_two (company_photo), and any other type uploads nothing.
        UploadHelper mUploadHelper = new UploadHelper();
        if (type.equals("1")) {
            uploaduel = mUploadHelper.uploadImage(String.valueOf(file));
        } else if (type.equals("2")) {
            uploaduel_two = mUploadHelper.uploadImage(String.valueOf(file));
        }


        Log.e("打印一下", "=-=-=-=-" + uploaduel);
    }

    private void loadData() {

    }
}
