/*
 * Gives the shared privilege page the three_select title, the sms_yellow icon and a fixed
 * description; the public no-argument constructor lets the platform re-create the fragment.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：短信通知
 */
public class ThreeFragment extends MemberPrivilegeFragment {

    public ThreeFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.three_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.sms_yellow;
    }

    @Override
    protected String getDescription() {
        return "收到好友申请和协同消息时短信提醒，不错过任何机会";
    }
}
