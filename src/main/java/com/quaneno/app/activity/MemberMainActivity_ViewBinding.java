/*
 * Looks up the three views MemberMainActivity needs by ID and writes them into its fields, then
 * clears them again on unbind. The one-argument constructor searches the activity window's whole
 * decor view. Utils.findRequiredViewAsType throws if an ID is missing or has the wrong view type,
 * so a layout lacking tl_top, vp_tab or back_normal fails as soon as binding runs.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class MemberMainActivity_ViewBinding implements Unbinder {
  private MemberMainActivity target;

  @UiThread
  public MemberMainActivity_ViewBinding(MemberMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMainActivity_ViewBinding(MemberMainActivity target, View source) {
    this.target = target;

    target.mTabViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'mTabViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'mTabLayout'", TabLayout.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberMainActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabViewPager = null;
    target.mTabLayout = null;
    target.backNormal = null;
  }
}
