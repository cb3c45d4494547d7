/*
 * Hands MemberPrivilegeFragment the twelve_select title, the phonate_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：电话联系
 */
public class TwelveFragment extends MemberPrivilegeFragment {

    public TwelveFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.twelve_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.phonate_yellow;
    }

    @Override
    protected String getDescription() {
        return "可直接查看并拨打对方的联系电话";
    }
}
