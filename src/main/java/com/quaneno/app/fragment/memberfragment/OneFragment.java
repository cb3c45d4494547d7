/*
 * Supplies the shared privilege page with the one_select title, the connection_yellow icon and a
 * fixed description; the public no-argument constructor lets the platform re-create it.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：人脉拓展
 */
public class OneFragment extends MemberPrivilegeFragment {

    public OneFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.one_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.connection_yellow;
    }

    @Override
    protected String getDescription() {
        return "每天可查看更多推荐人脉，拓展你的职场圈子";
    }
}
