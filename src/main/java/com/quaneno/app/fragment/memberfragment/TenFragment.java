/*
 * Supplies MemberPrivilegeFragment with the ten_select title, the service_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create it.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：专属客服
 */
public class TenFragment extends MemberPrivilegeFragment {

    public TenFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.ten_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.service_yellow;
    }

    @Override
    protected String getDescription() {
        return "一对一专属客服，问题优先处理";
    }
}
