/*
 * Decides at start-up whether to show the swipeable introduction or move straight on. A flag read
 * from preferences marks the first launch. On later launches the activity starts
 * LoadingPageActivity and finishes. On a first launch a ViewPager pages through views supplied by
 * LauncherPagerAdapter, and the page-change listener shows the start text only on the last page.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.adapter.LauncherPagerAdapter;
import com.quaneno.app.util.BarUtils;
import com.quaneno.app.util.StatusBarUtils;

/**
 * 介绍界面
 *
 */
public class PageActivity extends FragmentActivity implements ILauncherView {
    // 引导页指示图片，其长度用于判断是否到了最后一页
    private ImageView[] tips;
    private LauncherPagerAdapter adapter;
    private ViewPager viewpagerLauncher;
    private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // Each page view carries its own tv_start_headlines, and only the selected page's copy
            // is changed.
            View page = (View) adapter.getViews().get(arg0);
            TextView tvStart = (TextView) page
                    .findViewById(R.id.tv_start_headlines);
            // With tips holding 5 slots, the last page is index 4. Selecting page 4 shows the
            // start text, and pages 0 to 3 hide it. INVISIBLE keeps the text's space in the
            // layout.
            if (arg0 == tips.length - 1) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                tvStart.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        BarUtils.setStatusBarLightMode(this.getWindow());
        // 如果是app第二次或者多次加载就直接进入加载页面
        boolean isFirst = isFirst();
        // finish does not return from onCreate, so on later launches the pager setup below still
        // runs before the activity closes.
        if (!isFirst) {
            gotoMain();
        }

        this.viewpagerLauncher = (ViewPager) findViewById(R.id.viewpager_launcher);

        // The activity is passed both as the context and as the ILauncherView whose gotoMain the
        // adapter can call.
        adapter = new LauncherPagerAdapter(this, this);

        // Two pages on each side are kept alive, so neighbouring pages are not rebuilt while
        // swiping.
        this.viewpagerLauncher.setOffscreenPageLimit(2);
        this.viewpagerLauncher.setCurrentItem(0);
        this.viewpagerLauncher.setOnPageChangeListener(changeListener);
        this.viewpagerLauncher.setAdapter(adapter);
        // Only the length of this array is read. Its 5 slots stay null.
        this.tips = new ImageView[5];
    }

    @Override
    public void gotoMain() {
        startActivity(new Intent(this, LoadingPageActivity.class));
        finish();
    }

    /**
     * 通过 SharedPreferences 判断是否是第一次进入app
     */
    private boolean isFirst() {
        SharedPreferences shared = getSharedPreferences("headlines", MODE_PRIVATE);
        // A missing FIRST key counts as a first launch, because the default given is true.
        Boolean first = shared.getBoolean("FIRST", true);
        if (first) {
            return true;
        }
        return false;
    }

}
