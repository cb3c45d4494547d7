/*
 * Shows a topic screen whose content frame holds one of two tab fragments. It starts on the issue
 * tab and swaps between the issue and attention tabs when their header rows are tapped. onCreate
 * binds the views, commits the first fragment, registers itself as the scroll listener, then reads
 * the stored token and wires the click handlers. Each tap opens a new transaction, puts in a fresh
 * fragment instance and commits it. Scrolling keeps the tab bar at a y of at least 380.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.fragment.topicfragment.AttentionTabFragment;
import com.quaneno.app.fragment.topicfragment.IssueTabFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.view.ObservableScrollView;
import com.quaneno.app.view.ScrollViewListener;

import java.io.IOException;

import okhttp3.Call;

public class TopicActivity_Test extends AppCompatActivity implements ScrollViewListener, View.OnClickListener {

    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view)
    ObservableScrollView view;
    private String token;
    private FragmentManager fm;
    private FragmentTransaction ft;
    @BindView(R.id.ll_iss)
    LinearLayout llIssue;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. Without it, view is still null when setScrollViewListener runs below, and that
        // call throws.
        ButterKnife.bind(this);
        //初始化fragment管理器
        fm = getSupportFragmentManager();
        //初始化事务
        ft = fm.beginTransaction();
        //事务替换,提交
        ft.replace(R.id.framelayout, new IssueTabFragment()).commit();
        // Registers this activity so that onScrollChanged receives every scroll offset of the
        // observable scroll view.
        view.setScrollViewListener(this);
        initView();
        initData();
        // This runs after ButterKnife.bind, so the two tab rows already exist when their listeners
        // are set.
        initEvent();
        loadData();

    }

    /**
     * 事件
     */
    private void initEvent() {
        llIssue.setOnClickListener(this);
        llAttention.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the saved token, with an empty string as the default. String.valueOf turns a null
        // result into the text "null" rather than throwing.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    /**
     * 初始化控件
     */
    private void initView() {
    }

    /**
     * 加载数据
     */
    private void loadData() {
    }

    @Override
    public void onClick(View v) {
        // A committed FragmentTransaction cannot be committed again, so every click begins a new
        // one.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // A view id other than the two tab rows matches no case, and an empty transaction is then
        // committed.
        switch (v.getId()) {
            case R.id.ll_iss:
                //我发布的
                Toast.makeText(this, "我发布的！", Toast.LENGTH_SHORT).show();
                ft.replace(R.id.framelayout, new IssueTabFragment());
                break;
            case R.id.ll_attention:
                //我关注的
                Toast.makeText(this, "我关注的！", Toast.LENGTH_SHORT).show();
                ft.replace(R.id.framelayout, new AttentionTabFragment());
                break;
        }
        ft.commit();
    }


    /**
     * Posts a form with token and search fields, both empty strings, to a search endpoint. Errors
     * and failures are logged and shown in a toast, and a successful result is ignored.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.campus-helper.example/" + "api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
            @Override
            public void onError(int errorCode) {
                // onError receives a numeric code, which is shown in both the log and the toast
                // text.
                Log.e("cc", "cc" + errorCode);
                Toast.makeText(TopicActivity_Test.this, "错误编码：" + errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(TopicActivity_Test.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        Log.e("y", "================" + y);
        // Clamps the tab bar's position from below at 380. For example, y = 200 sets it to 380 and
        // y = 500 sets it to 500, so the bar tracks the scroll only after the offset passes 380.
        if (y >= 380) {
            llTab.setY(y);
        } else {
            llTab.setY(380);
        }
    }
}
