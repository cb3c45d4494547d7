/*
 * Shows a plain screen with a title bar and back button, reads the stored token when created, and
 * holds an asynchronous form request whose callbacks only log. onCreate binds first, then sets up
 * views, data and listeners in that order, so every step after bind can use the bound fields.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("标题");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns the Object that getParam returns into text; the empty string is
        // passed in as the default for a missing key.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }

    private void loadData() {}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void postData(){
        // Builds a form request with empty token and search parameters and enqueues it, so the
        // call returns at once and the outcome arrives later in one callback. onFailure receives
        // an IOException and onError an int code, and both only log. onSuccess ignores its data.
        BaseOkHttpClient.newBuilder()
                .addParam("token","")
                .addParam("search","")
                .form()
                .url("https://www.app.example/"+"api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc","cc"+code);
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

}
