/*
 * Loads the user's introduction into an editor, counts its characters, and saves the trimmed text.
 * onCreate binds views, shows the counter, reads the token, attaches listeners and only then
 * starts the load, since the request needs the token. Two flags coordinate the asynchronous load
 * with typing: edited turns true on the user's first change, and loading masks the loader's own
 * setText so that it is not mistaken for typing.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quaneno.app.R;
import com.quaneno.app.bean.PersonageMessageBean;
import com.quaneno.app.callback.SaveCallBack;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 个人简介: edits the introduction MyHomepageActivity shows (personal_homepage.profile of
 * user/personal_homepage). Loads the current text, saves it with my/set_profile and closes;
 * MyHomepageActivity reloads in onResume.
 */
public class IndividualResumeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String URL = "https://xkb.example/index.php/api/";
    /**
     * Used here only as the counter's denominator: 12 characters show "12/500".
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private String token;
    /** True once the user typed, so a late load does not overwrite the edit. */
    private boolean edited;
    /**
     * True only around the loader's setText, the one change that must not set edited.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_resume);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("个人简介");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
        // Shows "0/500" until the loaded text arrives.
        showCount();
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher fires for every change, including setText from the loader, so the
                // flag decides whether the change came from the user.
                if (!loading) {
                    edited = true;
                }
                showCount();
            }
        });
    }

    private void showCount() {
        tvCount.setText(content.getText().length() + "/" + MAX_LENGTH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_save:
                // Trimmed first, so text of only spaces counts as empty and is not sent.
                String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, "请输入个人简介", Toast.LENGTH_SHORT).show();
                } else {
                    postSave(text);
                }
                break;
            default:
                break;
        }
    }

    /** Loads the current introduction into the editor. */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(URL + "user/personal_homepage")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        PersonageMessageBean bean;
                        // A reply that is not valid JSON for the bean is logged and dropped,
                        // leaving the editor as it is.
                        try {
                            bean = new Gson().fromJson(response.toString(), PersonageMessageBean.class);
                        } catch (JsonParseException e) {
                            Log.e("profile", "bad reply", e);
                            return;
                        }
                        // Any code other than "0" or a missing data part is ignored silently.
                        if (bean == null || !"0".equals(bean.getCode()) || bean.getData() == null
                                || bean.getData().getPersonal_homepage() == null) {
                            return;
                        }
                        String profile = bean.getData().getPersonal_homepage().getProfile();
                        // Example: if the user typed before the reply came, edited is true and the
                        // loaded profile is dropped.
                        if (profile != null && !edited) {
                            // setText calls afterTextChanged before returning, so loading must be
                            // set before it and cleared after it; the selection then puts the
                            // cursor at the end.
                            loading = true;
                            content.setText(profile);
                            content.setSelection(content.getText().length());
                            loading = false;
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Errors are only logged; the editor stays empty or as typed, and saving
                        // still works.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /** Saves the introduction; closes on code "0", else shows the reply's message. */
    private void postSave(String text) {
        // Sends the text already trimmed and checked non-empty by onClick.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("profile", text)
                .form()
                .url(URL + "my/set_profile")
                .build()
                .enqueue(new SaveCallBack(this, "保存成功", "保存失败"));
    }
}
