/*
 * Gives MemberPrivilegeFragment the title string eight_select, the audit_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：优先审核
 */
public class EightFragment extends MemberPrivilegeFragment {

    public EightFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.eight_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.audit_yellow;
    }

    @Override
    protected String getDescription() {
        return "发布的动态、文章和协同优先审核";
    }
}
