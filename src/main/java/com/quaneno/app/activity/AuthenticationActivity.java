/*
 * Lets the user add a photo, crop it, upload it and submit it as verification together with the
 * stored token and the "type" extra from the launching intent. Tapping add_img opens an action
 * sheet. One path picks from the gallery and the other takes a camera photo, and both results
 * reach onActivityResult, which passes the image URI to cropPhoto. The crop result is written to
 * the file named by the fields file and mUriPath. The CROP_REQUEST_CODE result decodes that file,
 * shows it and calls postOss, which stores the upload result in uploaduel. Pressing submit then
 * posts uploaduel, so submit only carries a picture after a crop has finished.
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
import android.widget.ImageView;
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

public class AuthenticationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * These three codes tell apart the gallery, camera and crop results in onActivityResult.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    /**
     * Recreated by both pickers with a millisecond-timestamp name. The camera writes its full-size
     * photo here, and the CAMERA result crops from it.
     */
    private File tempFile;
    /**
     * Whatever UploadHelper.uploadImage returned for the cropped file. It is null until a crop
     * completes and is sent as "picture".
     */
    private String uploaduel;
    /**
     * The "type" extra of the launching intent. getStringExtra gives null when the extra is
     * absent.
     */
    private String type;
    private Uri mUriPath;
    /**
     * The external storage root, set in initView. cropPhoto places its output file there.
     */
    private String mExtStorDir;
    private File file;
    private Uri uri;
    private String token;
    /**
     * Suffix added to a millisecond timestamp, giving crop files such as "<millis>bala_crop.jpg"
     * in mExtStorDir.
     */
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("标题");
        type = getIntent().getStringExtra("type");
    }


    private void initEvent() {
        backNormal.setOnClickListener(this);
        addImg.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.add_img:
                // The sheet cannot be cancelled by back or an outside tap. The first item (pick
                // from album) calls getPicFromCameras, which opens the gallery. The second item
                // (take photo) calls getPicFromCamera.
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getPicFromCameras();
                            }
                        })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getPicFromCamera();
                            }
                        })

                        .show();

                break;
            case R.id.submit:
                // Submits whatever uploaduel holds at that moment. It is still null if no crop has
                // finished yet.
                postData();
                break;
            default:
                break;
        }
    }

    private void postData() {

        // Sends token, type and picture as a form. On success it shows "submitted successfully",
        // opens SubmittedActivity and finishes this screen. Errors and failures are only logged.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("type", type)
                .addParam("picture", uploaduel)
                .form().url("https://api.jobsite.example/index.php/api/" + "My/authentication").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(AuthenticationActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(AuthenticationActivity.this, SubmittedActivity.class);
                startActivity(intent);
                finish();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch acts only on RESULT_OK, so a cancelled pick, photo or crop leaves the state
        // as it was.
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's content URI in data, and cropping
                    // starts from that URI rather than from tempFile.
                    uri = data.getData();
                    cropPhoto(uri);
                    Log.e("调用相机后返回", "=-=-=-=-=-=-" + uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri inputUri = FileProvider.getUriForFile(AuthenticationActivity.this, "com.quaneno.app", tempFile);//通过FileProvider创建一个content类型的Uri
                        cropPhoto(inputUri);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                if (resultCode != RESULT_OK) break;
                // If opening the file fails, the break skips display and upload. An IOException
                // from closing the stream still goes on to show the bitmap, which is null if
                // decoding failed, and to upload it.
                Bitmap bitmap = null;
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    // Reads the file cropPhoto named in mUriPath. If it cannot be opened, the
                    // exception is printed and nothing is shown or uploaded.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                addImg.setImageBitmap(bitmap);
                Log.e("image", "=============" + bitmap);
                // The upload runs only after a crop result, so uploaduel always describes the
                // latest cropped file.
                postOss();
                break;
        }
    }


    //调用相机拍照
    private void getPicFromCamera() {
        // Named by the current time in milliseconds at the external storage root. EXTRA_OUTPUT
        // below tells the camera app to write the full image there.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all intent flags with write permission, so the camera app may
            // write to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(AuthenticationActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
        Log.e("tempFile", "========" + tempFile);


    }


    private void getPicFromCameras() {

        // A tempFile and EXTRA_OUTPUT are prepared here as well, but the ALBUM result is read from
        // the returned data URI.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            Uri uri = FileProvider.getUriForFile(AuthenticationActivity.this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);


    }

    private void cropPhoto(Uri uri) {
        // Uses the system crop action. The extras ask for 2:1 selection and a 314x174 output, with
        // the source URI granted for both read and write.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //注意加上此隐式权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//设置crop=true才能进行裁剪功能
        intent.putExtra("aspectX", 2); //裁剪后输出的图片宽高比例，如果不需要宽高按比例可以不设置，（intent.putExtra("outputX",100);//直接设置输出图片宽高），注意使用宽高需要去掉aspectX与aspectY
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 314); //输出图片的宽度
        intent.putExtra("outputY", 174);//输出图片大小
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);// no face detection
        String fileName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        file = new File(mExtStorDir, fileName);   //文件路径
        Log.e("临时1111", "12121212" + fileName);
        Log.e("临时2222", "12121212" + file);
        Log.e("临时3333", "12121212" + intent.setDataAndType(uri, "image/*"));
        if (fileName == null || fileName.isEmpty()) {
            finish();
        }
        mUriPath = Uri.parse("file://" + file.getAbsolutePath());
        Log.e("AA", "AAAAAAAAAAAA" + file.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This later putExtra replaces the earlier "return-data" true. The crop therefore comes
        // back through the EXTRA_OUTPUT file rather than as an inline bitmap, which is why the
        // CROP result reads mUriPath.
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Passes the crop file's path (the text form of File) to UploadHelper and keeps whatever it
     * returns as uploaduel for the next submit.
     */
    private void postOss() {
        UploadHelper uploadHelper = new UploadHelper();
        uploaduel = uploadHelper.uploadImage(String.valueOf(file));
        Log.e("打印一下", "=-=-=-=-" + uploaduel);

    }


    private void loadData() {

    }

}
