/*
 * Builds every intro page once in the constructor and keeps them. instantiateItem only attaches a
 * stored view, and destroyItem only detaches it. Page i gets TITLES[i] and COLORS[i], and the
 * start label on each page calls the launcher view's gotoMain.
 */
package com.quaneno.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.activity.ILauncherView;

import java.util.ArrayList;
import java.util.List;

/**
 * The five intro pages; the start label of a page (shown on the last one) leads on.
 */
public class LauncherPagerAdapter extends PagerAdapter {

    private static final String[] TITLES = {"拓展人脉", "发现机会", "分享动态", "协同合作", "开启职场新旅程"};
    /**
     * Indexed by the loop over TITLES, so this array needs at least as many colours as there are
     * titles.
     */
    private static final int[] COLORS = {0xFF4D7FFF, 0xFF26A69A, 0xFFFFA726, 0xFF7E57C2, 0xFFEF5350};
    private final List<View> views = new ArrayList<>();

    public LauncherPagerAdapter(Context context, final ILauncherView launcherView) {
        for (int i = 0; i < TITLES.length; i++) {
            View page = LayoutInflater.from(context).inflate(R.layout.launcher_page, null);
            page.setBackgroundColor(COLORS[i]);
            ((TextView) page.findViewById(R.id.tv_page_title)).setText(TITLES[i]);
            page.findViewById(R.id.tv_start_headlines).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launcherView.gotoMain();
                }
            });
            views.add(page);
        }
    }

    /**
     * Returns the stored list itself, not a copy, so callers reach the same page views the pager
     * shows.
     */
    public List<View> getViews() {
        return views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is the
        // match test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
