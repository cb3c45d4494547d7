/*
 * Lists the user's name cards and lets the user add a new card from a bottom dialog, using a
 * picture taken with the camera or picked from the gallery. onCreate binds the views, reads the
 * token, wires the listeners, builds the adapter and requests the card list, whose callback
 * refills the shared datas list. Adding goes through several steps. add_btn opens the dialog
 * through showCitypicker, and the image row opens an action sheet that launches the gallery or the
 * camera. onActivityResult sends the picture to a crop activity, then shows the cropped file and
 * uploads it through UploadHelper, keeping the result in uploaduel. Save posts that value and
 * reloads the list. The dialog's views are fields reassigned each time the dialog opens, and
 * onClick handles clicks from both the screen and the dialog.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Context;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.quaneno.app.bean.dto.CardsBean;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NameCardActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.search_edt)
    LinearLayout searchEdt;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter; postDatas clears and refills this same instance.
     */
    private List<CardsBean.mData.mCard_list> datas = new ArrayList<>();
    private String token;
    /**
     * The views below belong to the dialog and are reassigned each time showCitypicker inflates a
     * new layout, so they always refer to the dialog opened most recently.
     */
    private View inflate;
    private LinearLayout ll_dialog_return;
    private LinearLayout ll_add_imges;
    private LinearLayout ll_save;
    private LinearLayout ll_delete;
    private TextView btn_save;
    private ImageView image_add1;
    /**
     * Value returned by UploadHelper.uploadImage for the last cropped image, sent as the picture
     * parameter on save; it stays null until postOsss has run.
     */
    private String uploaduel;

    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    /**
     * onActivityResult switches on these request codes to tell which launched activity is
     * returning.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    /**
     * The file URI the crop activity writes to; the CROP_REQUEST_CODE case reads the image back
     * from it.
     */
    private Uri mUriPath;
    /**
     * Set in initEvent; cropPhoto creates its output file in this directory.
     */
    private String mExtStorDir;
    /**
     * The crop output file; postOsss uploads its path.
     */
    private File mFile;
    /**
     * The target file for the camera, recreated with a new name each time getPicFromCamera or
     * getPicFromCameras runs.
     */
    private File tempFile;
    private int type;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_card_activity);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postDatas();
    }

    private void initView() {
    }
    private void initEvent() {
        // Captured here because cropPhoto builds the crop output path from it.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        llReturn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        search.setOnClickListener(this);
    }
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The add button opens the dialog in add mode, with save shown and delete hidden; the
            // visibility calls must follow showCitypicker, which assigns these fields.
            case R.id.add_btn:
                showCitypicker(this);
                ll_save.setVisibility(View.VISIBLE);
                ll_delete.setVisibility(View.GONE);
                break;
            // btn_save, ll_add_imges and ll_dialog_return live in the dialog and are registered
            // with this listener in showCitypicker.
            case R.id.btn_save:
                postData();
                break;
            case R.id.ll_add_imges:
                // The sheet cannot be dismissed by cancel or outside touch; its first item
                // launches the gallery picker through getPicFromCameras and its second the camera
                // through getPicFromCamera.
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
            case R.id.ll_dialog_return:
                dialog.dismiss();
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.search:
                // Search only shows a toast; the entered text is not read.
                Toast.makeText(this, "点击了搜索", 1).show();
                break;
        }
    }
    private void loadData() {
        // Each row uses item_cards_list and shows the card picture with rounded corners when it is
        // non-null.
        adapter = new BaseRecyclerAdapter<CardsBean.mData.mCard_list>(this, R.layout.item_cards_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, CardsBean.mData.mCard_list item, int position) {
                if (item.getPicture() != null) {
                    Picasso.with(NameCardActivity.this).load(item.getPicture()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                }
                // Tapping a card's avatar opens the same dialog in delete mode, with save hidden
                // and delete shown.
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCitypicker(view.getContext());
                        ll_save.setVisibility(View.GONE);
                        ll_delete.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }
    private void postDatas() {
        // Requests the card list with the token; the response replaces datas only when its code is
        // "0".
        String s = "https://app-backend.example/index.php/api/" + "My/card_list";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(s)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        CardsBean mCardsBean = new Gson().fromJson(response.toString(), CardsBean.class);
                        if (mCardsBean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(mCardsBean.getData().getCard_list());
                            adapter.notifyDataSetChanged();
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

    /**
     *添加名片
     */
    private void postData() {
        // Sends uploaduel as the picture, so the crop and upload flow must have run for a picture
        // to be included.
        String s = "https://app-backend.example/index.php/api/" + "My/add_card";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("picture", uploaduel)
                .form()
                .url(s)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // On success the dialog is closed, a toast confirms the card and the list
                        // is fetched again to show the new card.
                        dialog.dismiss();
                        Toast.makeText(NameCardActivity.this, "名片已添加", Toast.LENGTH_SHORT).show();
                        postDatas();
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
    public void showCitypicker(Context context) {
        // A new Dialog and layout are created on every call; the context argument is not used,
        // because the activity itself is passed as the context.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_addname, null);
        ll_dialog_return = (LinearLayout) inflate.findViewById(R.id.ll_dialog_return);
        ll_add_imges = (LinearLayout) inflate.findViewById(R.id.ll_add_imges);
        ll_save = (LinearLayout) inflate.findViewById(R.id.ll_save);
        ll_delete = (LinearLayout) inflate.findViewById(R.id.ll_delete);
        image_add1 = (ImageView) inflate.findViewById(R.id.image_add1);
        btn_save = (TextView) inflate.findViewById(R.id.btn_save);
        // These dialog views route their clicks to this activity's onClick.
        ll_dialog_return.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_add_imges.setOnClickListener(this);
        dialog.setContentView(inflate);
        // The window sits at the bottom, spans the full width and is as tall as its content;
        // clearing the decor view padding lets the width reach the screen edges.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
        // The gallery returns the chosen image's URI in data.getData(), which goes straight to
        // cropping.
        case ALBUM_REQUEST_CODE: //相册
            if (resultCode == RESULT_OK) {
                cropPhoto(data.getData());
            }
            break;
        case CAMERA_REQUEST_CODE:   //相机
            if (resultCode == RESULT_OK) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    cropPhoto(FileProvider.getUriForFile(NameCardActivity.this, "com.quaneno.app", tempFile));
                }
                else {
                    cropPhoto(Uri.fromFile(tempFile));
                }
            }
            break;
        case CROP_REQUEST_CODE:
            // A cancelled crop leaves the preview, the upload and uploaduel unchanged.
            if (resultCode != RESULT_OK) break;
            Bitmap bitmap = null;
            // The stream is closed automatically. FileNotFoundException skips the preview and the
            // upload. Another IOException, for example while closing, still goes on with whatever
            // bitmap had been decoded.
            try (InputStream in = getContentResolver().openInputStream(mUriPath)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                break;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Shows the cropped picture in the dialog, then uploads mFile so uploaduel is ready
            // for save.
            image_add1.setImageBitmap(bitmap);
            image_add1.setVisibility(View.VISIBLE);
            postOsss();
            break;
        default:
            break;
    }
}
    /**
     * 启动相机
     */
    private void getPicFromCamera() {
        // The file is named from the current time in milliseconds, for example <millis>.jpg, under
        // external storage.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), String.valueOf(System.currentTimeMillis()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // Grants write access so the camera app can write to the FileProvider URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(NameCardActivity.this, "com.quaneno.app", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }
    /**
     * 启动相册
     */
    private void getPicFromCameras() {
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), String.valueOf(System.currentTimeMillis()) + ".jpg");
        // Picks from the external images collection; the result arrives under ALBUM_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(NameCardActivity.this, "com.quaneno.app", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }
    // 裁剪图片
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高
        int width = 345;
        int height = 207;

        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", true); //若为false则表示不返回数据

        // The name is the current time in milliseconds followed by bala_crop.jpg, so each crop
        // gets a new file.
        String name = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        mFile = new File(mExtStorDir, name);                     //创建文件，存放截取的图片
        // Kept in a field because onActivityResult opens the same URI to read the cropped image.
        mUriPath = Uri.parse("file://" + mFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Extras with the same key are replaced, so false is the return-data value sent, and the
        // result is read from mUriPath rather than from the returned intent.
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }
    /**
     * String.valueOf(mFile) gives the file's path; whatever uploadImage returns is stored for the
     * save request.
     */
    private void postOsss() {
        new UploadHelper();
        uploaduel = UploadHelper.uploadImage(String.valueOf(mFile));
        Log.e("打印一下", "=-=-=-=-" + uploaduel);
    }
}
