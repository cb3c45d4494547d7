/*
 * Gives the shared privilege page the six_select title, the enjoy_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：尊享服务
 */
public class SixFragment extends MemberPrivilegeFragment {

    public SixFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.six_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.enjoy_yellow;
    }

    @Override
    protected String getDescription() {
        return "参加平台专属会员活动，享受更多优惠";
    }
}
