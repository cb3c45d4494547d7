/*
 * Fades a title bar in over a header as an observable scroll view moves. After layout has measured
 * the header, scroll offsets from zero up to its height map linearly to the bar's alpha, and
 * larger offsets keep the bar opaque. onCreate also reads the stored token and sends a search
 * request whose failures appear as toasts. The scroll listener is attached only on the first
 * layout pass, so imageHeight is already measured before any scroll callback reads it.
 */
package com.quaneno.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.view.ObservableScrollView;
import com.quaneno.app.view.ScrollViewListener;

import java.io.IOException;

import okhttp3.Call;

public class TestScrollviewActivity extends AppCompatActivity implements ScrollViewListener,View.OnClickListener{
    private ObservableScrollView scrollView;

    private TextView textView;
    private LinearLayout ll_test;
    /**
     * Height in pixels of the ll_two header; it stays zero until the first global layout and sets
     * the scroll range over which the title fades.
     */
    private int imageHeight;
    private LinearLayout imageView;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_scrollview);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postData();
        imageView = (LinearLayout) this.findViewById(R.id.ll_two);
        ll_test = (LinearLayout) this.findViewById(R.id.ll_test);
        // These lookups must come before initListeners, which dereferences imageView and
        // scrollView.
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        textView = (TextView) this.findViewById(R.id.textview);
        scrollView.setFocusable(false);
        initListeners();
    }

    private void initView() {
    }
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //滚动条在Y轴上的高度小于等于0时，表示标题栏完全透明
        Log.e("y","======="+y);
        if (y<=0){
            textView.setBackgroundColor(Color.argb(0, 1,31,71));
            textView.setTextColor(Color.argb(0, 1,31,71));
            textView.setVisibility(View.GONE);
        }
        //滚动条在Y轴上的高度在0到图片高度之间变化时，表示标题栏部分透明渐变
        else if (y>0&&y<=imageHeight){
            // Example: with imageHeight 400 and y 100, scale is 0.25 and alpha 63.75, which the
            // cast truncates to 63; y equal to imageHeight gives 255. This branch is reached only
            // when imageHeight is above zero, so the division never sees a zero height.
            float scale = (float) y/imageHeight;
            float alpha = (255*scale);
            textView.setBackgroundColor(Color.argb((int) alpha, 1,31,71));
            textView.setTextColor(Color.argb((int) alpha,255,255,255));
            textView.setVisibility(View.VISIBLE);
        }
        //滚动条在Y轴上的高度大于图片高度时，表示标题栏完全不透明
        else {
            // Past the header the background and the text are fully opaque.
            textView.setBackgroundColor(Color.argb(255, 1,31,71));
            textView.setTextColor(Color.argb(255,255,255,255));
            textView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 设置滚动接口
     */
    private void initListeners() {
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this body run on the first global layout only.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getHeight is meaningful only after layout, which is why it is read here and not
                // in onCreate.
                imageHeight = imageView.getHeight();
                // Registering the scroll listener only now means onScrollChanged never runs while
                // imageHeight still holds its initial zero.
                scrollView.setScrollViewListener(TestScrollviewActivity.this);
            }});
    }
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }
    private void loadData() {}

    private void postData(){
        // Called from onCreate with empty token and search values; failures and error codes are
        // both logged and shown as short toasts, and a successful response is ignored.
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
                        Toast.makeText(TestScrollviewActivity.this,"搜索失败："+e.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc","cc"+code);
                        Toast.makeText(TestScrollviewActivity.this,"错误编码："+code,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    private void initEvent() {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
