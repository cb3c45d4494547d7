/*
 * Shows the user agreement in a WebView under a title bar with a back arrow. onCreate binds the
 * views, sets up the WebView, then loads the address that resolveUrl picks from the intent extras,
 * passed through BaseOkHttpClient.resolve. Back presses step through the WebView's history before
 * closing the screen, and onDestroy stops and destroys the WebView before the activity itself is
 * torn down.
 */
package com.quaneno.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseOkHttpClient;

import java.io.File;

/**
 * 用户协议
 * 来自登录页：extras "url"（本地文件路径或网址）和 "isOpenFile"（true 表示 url 是本地文件）；
 * 来自设置页：没有 extras，显示服务器上的默认协议页。
 */
public class RegisterWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /** 默认的用户协议页（服务器返回 HTML） */
    public static final String AGREEMENT_URL = "https://api.jobapp.example/index.php/api/" + "User/agreement";

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_web_view);
        // Must run after setContentView, since the bound fields are looked up in the inflated
        // layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
        webview.loadUrl(BaseOkHttpClient.resolve(resolveUrl()));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        backNormal.setOnClickListener(this);
        titleName.setText("用户协议");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each clicked link is loaded in this same WebView and true is returned, so links
                // stay inside the screen and add to the history that onBackPressed walks.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 本地文件存在时用 "file://" 打开；网址直接打开；其余情况（没有 url、文件不存在）打开默认协议页。
     */
    private String resolveUrl() {
        String url = getIntent().getStringExtra("url");
        boolean isOpenFile = getIntent().getBooleanExtra("isOpenFile", false);
        if (TextUtils.isEmpty(url)) {
            return AGREEMENT_URL;
        }
        if (isOpenFile) {
            String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
            File file = new File(path);
            if (file.isFile() && file.canRead()) {
                return "file://" + file.getAbsolutePath();
            }
            return AGREEMENT_URL;
        }
        // Only http and https addresses pass; any other scheme falls back to AGREEMENT_URL.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return AGREEMENT_URL;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_normal) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroy();
    }
}
