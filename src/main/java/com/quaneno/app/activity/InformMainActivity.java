/*
 * Hosts two tabs, comments and notifications, in a ViewPager linked to a TabLayout, plus back and
 * mark-all-read buttons. onCreate binds views first, then wires clicks, reads the token and builds
 * the fragment and title lists that MyAdapter serves by index. login posts a people search and
 * shows a toast when the reply's code is 0.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.SearchPeopleBean;
import com.quaneno.app.fragment.inform.CommentFragment;
import com.quaneno.app.fragment.inform.InformFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InformMainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_tab)
    TabLayout my_tab;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    private List<Fragment> fragments;
    private List<String> titles;
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_page);
        // Binding has to come before initEvent and initDatas, which use the bound views.
        ButterKnife.bind(this);

        initEvent();
        initView();
        initData();
        initDatas();
        loadData();
        postData();
    }

    /**
     * Fragments and titles are parallel lists: index 0 is the comment tab and index 1 the
     * notification tab, so a new tab needs an entry in both at the same position.
     */
    private void initDatas() {
        fragments = new ArrayList<>();
        fragments.add(new CommentFragment());
        fragments.add(new InformFragment());

        titles = new ArrayList<>();
        titles.add("评论");
        titles.add("通知");


        //ViewPager设置适配器：
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // Tabs are created from this adapter's pages, each labelled by getPageTitle.
        my_viewpager.setAdapter(adapter);
        //ViewPager与TabLayout绑定在一起：
        my_tab.setupWithViewPager(my_viewpager);
    }

    private void initEvent() {
        llBack.setOnClickListener(this);
         llClear.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_clear:
                // Mark-all-read only shows a toast; no request is sent.
                Toast.makeText(InformMainActivity.this, "全部已读", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void initData() {
        // Stored for later use; login sends its own empty token and search parameters instead.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }

    //搜索人脉
    public void login() {
        // Posts empty token and search values as a form to the search_people endpoint; only a
        // reply whose code is the string 0 leads to a toast, error codes and failures are logged,
        // and other codes are ignored.
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url("https://www.portal.example/" + "api/v1/search_people")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                SearchPeopleBean bean = new Gson().fromJson(response.toString(), SearchPeopleBean.class);
                if (bean.getCode().equals("0")) {
                    Toast.makeText(InformMainActivity.this, "所搜人脉成功！", Toast.LENGTH_SHORT).show();
                }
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


    private void initView() {

    }

    private void loadData() {

    }

    private void postData() {

    }

    /**
     * Serves the fragments built in initDatas by index instead of creating them in getItem, so
     * each page reuses the same instance.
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
            // Page count follows fragments while getPageTitle indexes titles with the same
            // position, so the two lists must stay the same length.
            return fragments.size();
        }

        /**
         * 只要重写此方法，ViewPager会自动与TabLayout绑定
         *
         * @param position
         * @return
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
