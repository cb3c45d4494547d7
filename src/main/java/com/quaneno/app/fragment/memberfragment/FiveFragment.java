/*
 * Hands MemberPrivilegeFragment the five_select title, the authentication_yellow icon and a fixed
 * description line; the public no-argument constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：认证标识
 */
public class FiveFragment extends MemberPrivilegeFragment {

    public FiveFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.five_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.authentication_yellow;
    }

    @Override
    protected String getDescription() {
        return "个人主页和名片展示会员认证标识";
    }
}
