/*
 * Displays an HTML fragment passed in the "diarys" extra inside a WebView, under a fixed title and
 * a back button that finishes the screen. initWebView enables JavaScript, prepends a style that
 * stretches images to full width, and loads the text with no base URL. Page script can call
 * android.returnAndroid with a string; the app then shows that string as a toast and opens
 * MainActivity with it under the "name" extra.
 */
package com.quaneno.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;

public class WebDataActivity extends AppCompatActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back_normal)
    ImageView close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_diarys);
        ButterKnife.bind(this);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleName.setText("文章预览");
        Intent intent = getIntent();
        // If the extra is absent this is null, and the string concatenation in initWebView turns
        // it into the text null.
        String diarys = intent.getStringExtra("diarys");
        initWebView(diarys);
    }
    /**
     * Bridge object exposed to page script under the name android.
     */
    private class AndroidJavaScript {
        Context mContxt;
        public AndroidJavaScript(Context content) {
            mContxt = content;
        }
        /**
         * The annotation is what makes this method callable from page script on current Android
         * versions.
         */
        @JavascriptInterface
        public void returnAndroid(String str) {
            // An empty string does nothing; any other text triggers the toast and the navigation.
            if (!str.isEmpty() && !str.equals("")) {

                Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(WebDataActivity.this, MainActivity.class);
                intent.putExtra("name", str);
                startActivity(intent);
            }
        }
    }
    public void initWebView(String getDiarys) {
        WebView wb_diarys;
        WebSettings settings;
        wb_diarys = (WebView) findViewById(R.id.showdiarys);
        settings = wb_diarys.getSettings();
        settings.setLoadWithOverviewMode(true);
        wb_diarys.setVerticalScrollBarEnabled(false);
        wb_diarys.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹窗
        wb_diarys.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wb_diarys.setWebViewClient(new WebViewClient());
        //监听类
        wb_diarys.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The style rule forces every img to 100% width so wide pictures fit the single-column
        // layout; the base and history URLs are both null.
        wb_diarys.loadDataWithBaseURL(null, "</Div><head><style>img{ width:100% !important;}</style></head>" + getDiarys, "text/html", "utf-8", null);
    }
}
