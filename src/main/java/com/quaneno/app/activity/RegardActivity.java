/*
 * Shows an about screen: it binds the title bar, sets the title text and makes the back arrow
 * finish the activity. initData reads the saved token, and loadData, called last in onCreate, has
 * an empty body. postData builds a form request with empty token and search values. Its success
 * callback does nothing, while error codes and IO failures are logged and shown in a short toast.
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

public class RegardActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regard);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        // Only the title text changes; the rest of the screen comes from the activity_regard
        // layout.
        titleName.setText("关于销客邦");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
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
        }
    }


    private void loadData() {

    }

    /**
     * Both form fields are sent as empty strings rather than taken from the token field.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.site.example/" + "api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                        // The toast shows the numeric error code after the prefix text, for
                        // example the prefix followed by 500.
                        Toast.makeText(RegardActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                        // The failure toast appends the exception's toString, so its text varies
                        // with the IO error.
                        Toast.makeText(RegardActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
