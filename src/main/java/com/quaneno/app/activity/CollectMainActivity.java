/*
 * Shows the user's collection ("我的收藏") as three swipeable tabs, 动态, 文章 and 协同, each backed by its
 * own fragment, with a back button that closes the screen. onCreate binds the views and adds a tab
 * listener that restyles the selected tab. It then reads the stored token, builds the fragment and
 * title lists, and links the ViewPager to the TabLayout. login posts a people-search form with
 * empty values and shows a toast when the response code is "0".
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.SearchPeopleBean;
import com.quaneno.app.fragment.collectfragment.ArticleFragment;
import com.quaneno.app.fragment.collectfragment.DynamicFragment;
import com.quaneno.app.fragment.collectfragment.SynergyFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectMainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_tab)
    TabLayout my_tab;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    private String token;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * initView runs before initDatas, so the tab listener is already registered when
     * setupWithViewPager creates the tabs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_home_page);
        ButterKnife.bind(this);
        initView();
        initData();
        initDatas();
        initEvent();
        loadData();
        postData();

    }

    private void initView() {
        titleName.setText("我的收藏");
        backNormal.setVisibility(View.VISIBLE);
        my_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new TextView replaces the selected tab's view. applyDimension with
                // COMPLEX_UNIT_PX returns its value unchanged, so the size passed is 20 and
                // setTextSize reads it as 20sp.
                TextView textView = new TextView(CollectMainActivity.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,20,getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.colorAccent));
                textView.setGravity(Gravity.CENTER);
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns an unselected tab to its default look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pages and titles come from the parallel lists built in initDatas, where index i of fragments
     * pairs with index i of titles. The page count comes from fragments, so titles needs at least
     * as many entries.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * The adapter is created only after both lists are filled, because getCount and getPageTitle
     * read them.
     */
    private void initDatas() {
        fragments = new ArrayList<>();
        fragments.add(new DynamicFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new SynergyFragment());
        titles = new ArrayList<>();
        titles.add("动态");
        titles.add("文章");
        titles.add("协同");

        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(myAdapter);
        my_tab.setupWithViewPager(my_viewpager);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    /**
     * Posts the search form with empty token and search values. Only a code of "0" gives feedback,
     * any other code is ignored, and HTTP errors and network failures are only logged.
     */
    public void login() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.example/" + "api/v1/search_people")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        SearchPeopleBean peopleBean = gson.fromJson(response.toString(), SearchPeopleBean.class);
                        if (peopleBean.getCode().equals("0")) {
                            Toast.makeText(CollectMainActivity.this, "所搜人脉成功！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int error) {
                        Log.e("cc", "cc" + error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    private void loadData() {
    }

    private void postData() {
    }
}
