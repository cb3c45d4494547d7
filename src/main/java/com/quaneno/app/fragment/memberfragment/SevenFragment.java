/*
 * Hands MemberPrivilegeFragment the seven_select title, the homepage_yellow icon and a fixed
 * description line; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：主页装扮
 */
public class SevenFragment extends MemberPrivilegeFragment {

    public SevenFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.seven_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.homepage_yellow;
    }

    @Override
    protected String getDescription() {
        return "解锁专属主页装扮，让你的主页与众不同";
    }
}
