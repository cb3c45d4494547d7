/*
 * Gives the shared privilege page the two_select title, the influence_yellow icon and a fixed
 * description line; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：影响力加成
 */
public class TwoFragment extends MemberPrivilegeFragment {

    public TwoFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.two_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.influence_yellow;
    }

    @Override
    protected String getDescription() {
        return "发布动态、文章和协同获得的影响力翻倍";
    }
}
