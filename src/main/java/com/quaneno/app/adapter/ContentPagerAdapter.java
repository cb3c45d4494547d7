/*
 * The page count follows the fragment list alone. Titles are looked up by the same index, so the
 * two lists are expected in the same order.
 */
package com.quaneno.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaneno.app.util.TabItemModel;

import java.util.List;

/**
 * Tab + ViewPager 的页面适配器：第 i 页显示 fragments[i]，标题取 tabs[i] 的标题
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {
    private final List<TabItemModel> tabIndicators;
    private final List<Fragment> tabFragments;

    public ContentPagerAdapter(FragmentManager fm, List<TabItemModel> tabIndicators, List<Fragment> tabFragments) {
        super(fm);
        this.tabIndicators = tabIndicators;
        this.tabFragments = tabFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, gives an empty title instead
        // of an IndexOutOfBoundsException. For example, three fragments and two titles leave page
        // 2 untitled.
        if (tabIndicators != null && position < tabIndicators.size()) {
            return tabIndicators.get(position).getTabTitle();
        }
        return "";
    }
}
