/*
 * Shows a web page whose address arrives in the "linkUrl" intent extra, under a title bar whose
 * back button finishes the activity. onCreate inflates the layout and binds the views through
 * ButterKnife, then initView sets everything up. initView sets the title, cuts the address at the
 * first "||", turns on JavaScript, allows mixed content on Lollipop and later, and loads the
 * result. It loads the page only when the scheme is http or https.
 */
package com.quaneno.app.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;

/**
 * 加载H5页面的Activity
 * */
public class LinkWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webview;
    private String token;//用户token
    private String linkUrl;//跳转链接

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.link_webview);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        titleName.setText("详情");
        backNormal.setVisibility(View.VISIBLE);
        backNormal.setOnClickListener(this);
        // The extra must be present: a null value makes the split below throw.
        linkUrl = getIntent().getStringExtra("linkUrl");//跳转到H5页面的链接地址

        // 取"||"之前的部分作为加载地址
        String[] split = linkUrl.split("\\|\\|");

        // With a WebViewClient set, followed links open in this WebView instead of going to
        // another app. The chrome client supplies default handling for page UI events.
        webview.setWebChromeClient(new WebChromeClient());
        //设置webview的一些属性
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources; the setting
            // only exists from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // For an extra "A||B" this loads A; with no "||" the whole string is used, and any other
        // scheme leaves the view blank.
        if (isWebUrl(split[0])) {
            webview.loadUrl(split[0]);
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal://点击返回按钮，结束本次Activity
                finish();
                break;
            default:
                break;
        }
    }
}
