/*
 * Supplies the shared privilege page with the title string eleven_select, the book_yellow icon and
 * a fixed description; the empty public constructor lets the platform re-create it.
 */
package com.quaneno.app.fragment.memberfragment;

import com.quaneno.app.R;

/**
 * 会员特权：学习资料
 */
public class ElevenFragment extends MemberPrivilegeFragment {

    public ElevenFragment() {
    }

    @Override
    protected int getTitleRes() {
        return R.string.eleven_select;
    }

    @Override
    protected int getIconRes() {
        return R.mipmap.book_yellow;
    }

    @Override
    protected String getDescription() {
        return "免费获取职场课程和学习资料";
    }
}
