/*
 * Builds every member-privilege page from one layout, fragment_member_privilege, filled with three
 * values that each subclass supplies: a title string resource, an icon resource and the
 * description text. A subclass adds nothing else.
 */
package com.quaneno.app.fragment.memberfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.factory.BaseFragment;

/**
 * 会员特权页：图标、特权名称和一句说明。每个特权一个子类，只提供这三项。
 */
public abstract class MemberPrivilegeFragment extends BaseFragment {

    /** 特权名称（R.string.*_select） */
    protected abstract int getTitleRes();

    /** 特权图标（与会员页 Tab 相同的 R.mipmap） */
    protected abstract int getIconRes();

    /** 特权说明 */
    protected abstract String getDescription();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_member_privilege, container, false);
        ImageView icon = view.findViewById(R.id.privilege_icon);
        TextView title = view.findViewById(R.id.privilege_title);
        TextView desc = view.findViewById(R.id.privilege_desc);
        // The subclass getters run here on each view creation; getTitleRes returns a resource id,
        // which setText(int) looks up, while getDescription returns literal text.
        icon.setImageResource(getIconRes());
        title.setText(getTitleRes());
        desc.setText(getDescription());
        return view;
    }
}
