/*
 * Shows a screen with a visible back button and a fixed title. It reads the saved token from
 * preferences, and the back button closes the screen. onCreate binds the views first, because
 * initView and initEvent use the bound fields. postData posts a form to a search endpoint and
 * reports an error code or an exception in a toast.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class LookothersResumeActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Holds the value stored under "token", converted with String.valueOf; it is "" when nothing
     * is stored.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookothers_resume);
        // backNormal and titleName stay null until this bind, so it must come before initView and
        // initEvent.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("查看谁谁的简历");
    }

    private void initEvent() {
        // The activity itself is the click listener, and onClick reacts only to the back_normal
        // id.
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        Object paramToken = SharedPreferencesUtils.getParam(this, "token","");
        token = String.valueOf(paramToken);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_normal) {
            //返回
            finish();
        }
    }

    /**
     * Posts "token" and "search" as form fields to the search_people endpoint; the success handler
     * does nothing with the response.
     */
    private void postData(){
        BaseOkHttpClient.BaseOkHttpClientBuilder builder = BaseOkHttpClient.newBuilder();
        builder
                .addParam("token","")
                .addParam("search","");
        builder
                .form()
                .url("https://www.resumeapp.example/" + "api/v1/search_people")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            // A server error shows its numeric code in the toast, and a network failure shows the
            // exception text.
            @Override
            public void onError(int i) {
                Log.e("cc", "cc" + i);
                Toast.makeText(LookothersResumeActivity.this,"错误编码："+i,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(LookothersResumeActivity.this,"搜索失败："+e.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void loadData() {

    }

}
