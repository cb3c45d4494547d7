/*
 * Hosts a two-tab topic screen that swaps IssueTabFragment and AttentionTabFragment into one
 * container and marks the active tab by its background colour. A header add button opens
 * AddTopicActivity. onCreate shows the issue tab first with the matching highlight, then sets up
 * views, loads the token and wires listeners. Every click begins a fresh fragment transaction that
 * is committed after the switch, whatever id was tapped.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.fragment.topicfragment.AttentionTabFragment;
import com.quaneno.app.fragment.topicfragment.IssueTabFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class TopicActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iss)
    TextView iss;
    @BindView(R.id.ll_iss)
    LinearLayout llIss;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.img_whiteadd)
    ImageView imgWhiteadd;
    @BindView(R.id.ll_issues)
    LinearLayout llIssues;

    /**
     * fm and ft are reassigned on each click; ft is valid only for the transaction begun just
     * before it is used.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);

        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // Starts on the issue tab; the two background calls below set the same highlight as an
        // ll_iss click, so the tab colours and the shown fragment match from the start.
        ft.replace(R.id.framelayout, new IssueTabFragment()).commit();
        iss.setBackgroundResource(R.color.colorAccent);
        attention.setBackgroundResource(R.color.white);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        // Makes the add row visible; img_whiteadd is the view whose clicks open AddTopicActivity.
        llIssues.setVisibility(View.VISIBLE);
        imgWhiteadd.setVisibility(View.VISIBLE);
        titleName.setText("我的话题");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        imgWhiteadd.setOnClickListener(this);
        llIss.setOnClickListener(this);
        llAttention.setOnClickListener(this);
    }
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }
    private void loadData() {}

    @Override
    public void onClick(View v) {
        // A transaction can be committed only once, so each click begins a new one rather than
        // reusing the one from onCreate.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_iss:
                Toast.makeText(this, "我发布的！", Toast.LENGTH_SHORT).show();
                // replace removes whatever fragment the container holds and adds a new instance,
                // so tapping the current tab again recreates it and drops its state.
                ft.replace(R.id.framelayout, new IssueTabFragment());
                iss.setBackgroundResource(R.color.colorAccent);
                attention.setBackgroundResource(R.color.white);
                break;
            case R.id.ll_attention:
                Toast.makeText(this, "我关注的！", Toast.LENGTH_SHORT).show();
                ft.replace(R.id.framelayout, new AttentionTabFragment());
                attention.setBackgroundResource(R.color.colorAccent);
                iss.setBackgroundResource(R.color.white);
                break;
            case R.id.img_whiteadd://添加话题
                Intent ll_add = new Intent();
                ll_add.setClass(this, AddTopicActivity.class);
                startActivity(ll_add);
                break;
        }
        // Commit runs for every tapped id; for the back and add cases the transaction holds no
        // operation.
        ft.commit();
    }

    private void postData() {
        // Sends the search form with empty token and search values; failures and error codes are
        // logged and shown as toasts, and success data is ignored.
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.app.example/" + "api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                        Toast.makeText(TopicActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                        Toast.makeText(TopicActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

}
