/*
 * Hosts two circle tabs, "mine" and "hot", which swap fragments in R.id.framelayout, and has
 * buttons that open the circle search and circle setup screens. onCreate shows the mine-tab
 * fragment and marks its button selected. onClick starts a fresh fragment transaction on each tap,
 * lets the switch add a replacement where needed, and commits it at the end. A search request is
 * also posted on creation, and its success handler does nothing.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.fragment.circlefragment.HotGroupTabFragment;
import com.quaneno.app.fragment.circlefragment.MineCircleTabFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class CircleActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ll_setup)
    LinearLayout llSetup;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btn_minecircle)
    Button btnMinecircle;
    @BindView(R.id.btn_hotcircle)
    Button btnHotcircle;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    /**
     * A new transaction is stored here on every click, because a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction ft;
    private FragmentManager fm;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // The mine tab is the starting page, and the selected states set below match it.
        ft.replace(R.id.framelayout, new MineCircleTabFragment()).commit();
        btnMinecircle.setSelected(true);
        btnHotcircle.setSelected(false);
        initView();
        initData();
        initEvent();
        loadData();

        postData();
    }

    private void initEvent() {
        llSetup.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        btnMinecircle.setOnClickListener(this);
        btnHotcircle.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // The transaction is created before the switch, so every branch shares the single commit
        // at the end; for back, search and setup it is committed with no operations.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            case R.id.btn_hotcircle:
                // Each tap creates a new fragment instance, even when that tab is already showing.
                // The two buttons are always given opposite selected states.
                ft.replace(R.id.framelayout, new HotGroupTabFragment());
                btnMinecircle.setSelected(false);
                btnHotcircle.setSelected(true);
                break;
            case R.id.btn_minecircle:
                ft.replace(R.id.framelayout, new MineCircleTabFragment());
                btnMinecircle.setSelected(true);
                btnHotcircle.setSelected(false);
                break;

            case R.id.ll_search:
                Intent intent_search = new Intent();
                intent_search.setClass(this, SearchCircleActivity.class);
                startActivity(intent_search);

                break;
            case R.id.ll_setup:
                Intent intent_setup = new Intent(this, SetupCircleActivity.class);
                startActivity(intent_setup);

                break;
            default:
                break;
        }

        // The commit runs for every branch, including after finish() on back.
        ft.commit();
    }


    private void loadData() {

    }

    private void initView() {

    }

    private void postData() {
        // Both parameters are sent as empty strings rather than the token read in initData.
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.site.example/" + "api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

}
