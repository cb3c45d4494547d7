/*
 * Gives MemberPrivilegeFragment the nine_select title, the workplace_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：职场特权
 */
public class NineFragment extends MemberPrivilegeFragment {

    public NineFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.nine_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.workplace_yellow;
    }

    @Override
    protected String getDescription() {
        return "投递简历优先展示，获得更多职场机会";
    }
}
