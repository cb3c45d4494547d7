/*
 * Reads the token at start, then waits for taps. Tapping the picture opens the system album; the
 * chosen image is copied into the cache dir, decoded for the preview and handed to postOss, which
 * stores the returned URL in uploaduel. Posting sends the trimmed text, the token and uploaduel as
 * a form, and btn_save stays disabled until one of the three callbacks enables it again. A reply
 * with code "0" toasts and closes the screen; any other outcome leaves the form as typed so it can
 * be sent again.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.UploadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

/**
 * 发布动态: a text and at most one picture. The picture comes from the album, is uploaded at once
 * (UploadHelper gives its URL) and shown in img_issue; btn_save posts Dynamic/add_dynamic.
 */
public class IssueDynamicOneActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the album pick; onActivityResult ignores results under any other code.
     */
    private static final int ALBUM_REQUEST_CODE = 1;

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edt_issue)
    EditText edtIssue;
    @BindView(R.id.img_issue)
    ImageView imgIssue;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private String token;
    /** URL of the uploaded picture; null while no picture is chosen. */
    private String uploaduel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_dynamic_one);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("发布动态");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("发布");
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        imgIssue.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.img_issue:
                getPicFromAlbum();
                break;
            case R.id.btn_save:
                // Because of the trim, text made only of spaces counts as empty. The picture is
                // optional, so a null uploaduel does not block posting.
                String content = edtIssue.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "动态内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData(content);
                break;
            default:
                break;
        }
    }

    private void getPicFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes on only for a confirmed album result that carries a content URI; a cancelled pick
        // changes nothing.
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file == null) {
                Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The preview decodes the cached copy. If decoding fails the old preview stays, but
            // the file is still uploaded.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                imgIssue.setImageBitmap(bitmap);
            }
            postOss(file);
        }
    }

    /** Copies the picked picture into the cache dir, so it can be uploaded as a file. */
    private File copyToCache(Uri uri) {
        // The millisecond timestamp gives each pick its own cache file name, so a later pick does
        // not overwrite an earlier pick's file.
        File file = new File(getCacheDir(), "issue_dynamic_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null for some providers; that counts as unreadable, the
            // same as an exception.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks. read returns -1 at end of stream, and n counts only the bytes
            // actually read, so the last partial chunk is written exactly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.e("IssueDynamicOne", "copy failed: " + e);
            return null;
        } finally {
            // Both streams are closed even when the copy failed; a close error is dropped because
            // the result is already decided.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private void postOss(File file) {
        // uploaduel is overwritten on every pick, so a failed upload also clears the URL from an
        // earlier successful one.
        uploaduel = UploadHelper.uploadImage(file.getAbsolutePath());
        Log.e("打印一下", "=-=-=-=-" + uploaduel);
        if (uploaduel == null) {
            Toast.makeText(this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            // Resets the preview to the placeholder so the screen no longer shows a picture that
            // will not be sent.
            imgIssue.setImageResource(R.mipmap.recommend_log);
        }
    }

    private void postData(String content) {
        // Disabled so repeated taps cannot post the same dynamic twice while the request runs;
        // every callback enables it again.
        btnSave.setEnabled(false);
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("content", content)
                .addParam("picture", uploaduel)
                .form()
                .url("https://api.example/index.php/api/" + "Dynamic/add_dynamic")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        btnSave.setEnabled(true);
                        // A null reply object falls to the failure branch with the generic text.
                        JSONObject reply = JSONObject.parseObject(o.toString());
                        if (reply != null && "0".equals(reply.getString("code"))) {
                            Toast.makeText(IssueDynamicOneActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            // Closing only on code "0" keeps the text on screen after a failure,
                            // so the user can retry.
                            finish();
                        } else {
                            String msg = reply == null ? null : reply.getString("msg");
                            Toast.makeText(IssueDynamicOneActivity.this, msg == null ? "发布失败" : msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        btnSave.setEnabled(true);
                        Log.e("cc", "cc" + code);
                        Toast.makeText(IssueDynamicOneActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        btnSave.setEnabled(true);
                        Log.e("ff", "ff----" + e.toString());
                        Toast.makeText(IssueDynamicOneActivity.this, "发布失败：" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
