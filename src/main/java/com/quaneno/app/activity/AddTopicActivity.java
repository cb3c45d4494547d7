/*
 * Creates a discussion topic from a title, a body and an optional square cover image. The image
 * button opens an action sheet that leads either to the gallery picker or to the camera writing
 * into tempFile. onActivityResult passes the resulting Uri to cropPhoto, whose crop output goes to
 * file and mUriPath. When the crop returns, the image is decoded and shown, and postOss uploads
 * file and keeps the returned value in uploaduel. Publishing posts token, title, content and
 * uploaduel as logo; uploaduel stays null until an upload has run.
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

public class AddTopicActivity extends AppCompatActivity implements View.OnClickListener {

    /*使用相册中的图片*/
    private static final int ALBUM_REQUEST_CODE = 1;
    /*使用照相机拍照获取图片*/
    private static final int CAMERA_REQUEST_CODE = 2;
    /*截取照片*/
    private static final int CROP_REQUEST_CODE = 3;
    /*剪切图片后得到的图片名称*/
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    /**
     * Bound views are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;

    //剪切图片后得到的图片Uri
    private Uri mUriPath;
    /**
     * Read once in initData with an empty-string default.
     */
    private String token;
    private String titles;
    private String contents;
    /**
     * Value returned by UploadHelper.uploadImage, sent as the logo field.
     */
    private String uploaduel;
    //存储至外部SD卡路径下
    private String mExtStorDir;
    /**
     * Crop output file chosen in cropPhoto; postOss uploads its path.
     */
    private File file;
    /**
     * Target file created just before the camera or gallery is launched; the camera branch of
     * onActivityResult reads it back.
     */
    private File tempFile;
    /**
     * Content Uri of the image picked from the gallery.
     */
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtopic);
        // Binding must run before initView and initEvent, which use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        //得到外部SD卡路径
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("创建话题");
        llSave.setVisibility(View.VISIBLE);
        // The shared title bar's save button is reused as the publish button.
        btnSave.setText("发布");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        imgBtn.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_save:
                // Title and body are read when publish is tapped and sent as they are, even if
                // empty.
                titles = title.getText().toString().trim();
                contents = content.getText().toString().trim();
                postData();
                break;
            case R.id.img_btn:
                // The back key and outside touches cannot dismiss this sheet.
                new ActionSheetDialog(AddTopicActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The gallery item calls getPicFromCameras, which opens
                                        // the system picker.
                                        getPicFromCameras();
                                    }
                                })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera item calls getPicFromCamera, which captures
                                        // into tempFile.
                                        getPicFromCamera();
                                    }
                                }).show();
                break;
        }
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("title",titles)
                .addParam("content",contents)
                .addParam("logo",uploaduel)
                .form()
                .url("https://api.example/index.php/api/" + "Conversation/add_conversation").build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Any success callback closes the screen; the reply body is not checked.
                        finish();
                        Toast.makeText(AddTopicActivity.this,"发布成功！",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int eCode) {
                        // Errors and failures are only logged, so the user stays on the screen
                        // with no message.
                        Log.e("cc","cc"+eCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picked image comes back as the intent's data Uri, not in tempFile.
                    uri = data.getData();

                    cropPhoto(uri);
                    Log.e("调用相机后返回", "=-=-=-=-=-=-" + uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果大于等于7.0使用FileProvider
                        // 将File类型转化为Content Uri类型
                        cropPhoto(FileProvider.getUriForFile(AddTopicActivity.this, "com.quaneno.app", tempFile));
                    } else {
                        // 如果小于7.0就和原来保持一致
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;

            case CROP_REQUEST_CODE:
                // A cancelled crop leaves the image and uploaduel unchanged.
                if (resultCode != RESULT_OK) {
                    break;
                }
                Bitmap image = null;
                // The stream is closed automatically. A missing crop file stops the branch before
                // the upload, while an error from another IOException still falls through with
                // whatever was decoded.
                try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                    //讲Uri转换为Bitmap并解析
                    image = BitmapFactory.decodeStream(in);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // decodeStream returns null for unreadable data, and a null bitmap clears the
                // button image.
                imgBtn.setImageBitmap(image);
                Log.e("image", "=============" + image);
                //上传图片
                postOss();
                break;
            default:
                break;
        }
    }

    /**
     * 使用系统自带相机
     */
    private void getPicFromCamera() {
        // 创建File对象，用于存储拍照后的图片
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // SDK 24 is Android 7.0, where the camera must receive a content Uri from FileProvider
        // instead of a file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all flags, leaving only the write grant the camera needs to fill
            // contentUri.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);//设置FileProvider的返回值的Uri
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));//android7.0以下返回file类型
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
        Log.e("tempFile","========"+tempFile);
    }
    /**
     * 从系统相册选取图片
     */
    private void getPicFromCameras() {
        // 创建File对象，用于存储选取的图片
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // The picker returns its choice in the result intent, so the output Uri given here is not
        // read back.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.quaneno.app", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);//设置FileProvider的返回值的Uri
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));//android7.0以下返回file类型
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 截取照片
     */
    private void cropPhoto(Uri uri) {

        // Uses the crop action offered by the device's camera or gallery app.
        android.content.Intent intent = new android.content.Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // This extra is overwritten with false further down, so the cropped image arrives through
        // the output file, not the result intent.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        // The millisecond prefix gives each crop its own name, such as <millis>bala_crop.jpg,
        // under external storage.
        String cropFileName = System.currentTimeMillis()+CROP_IMAGE_FILE_NAME;
        File cropFile = new File(mExtStorDir, cropFileName);
        Log.e("临时1","12121212"+cropFileName);
        // Stored so postOss can upload the same file the crop writes.
        file = cropFile;
        Log.e("临时2","12121212"+cropFile);
        Log.e("临时3","12121212"+intent.setDataAndType(uri, "image/*"));
        if (cropFileName==null || cropFileName.isEmpty()){
            finish();
        }
        mUriPath = Uri.parse("file://" + cropFile.getAbsolutePath());
        Log.e("AA","AAAAAAAAAAAA"+ cropFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        // The read and write grants let the crop app open the source Uri and write the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Runs from onActivityResult after a successful crop. It uploads the crop file by path, since
     * String.valueOf on a File gives its path, and keeps the returned string for the next publish.
     */
    private void postOss() {
        UploadHelper uploadHelper = new UploadHelper();
        uploaduel = uploadHelper.uploadImage(String.valueOf(file));
        Log.e("打印一下","=-=-=-="+uploaduel);
    }
}
