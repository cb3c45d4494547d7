/*
 * Gives the shared privilege page the four_select title, the friend_yellow icon and a fixed
 * description; the empty public constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：好友上限
 */
public class FourFragment extends MemberPrivilegeFragment {

    public FourFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.four_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.friend_yellow;
    }

    @Override
    protected String getDescription() {
        return "好友数量上限提升，结识更多同行";
    }
}
