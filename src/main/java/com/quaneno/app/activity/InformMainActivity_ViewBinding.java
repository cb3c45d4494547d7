/*
 * Looks up InformMainActivity's four bound views by id and clears them in unbind. The one-argument
 * constructor searches the window's decor view, and each lookup throws if its id is missing or the
 * view has another type.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class InformMainActivity_ViewBinding implements Unbinder {
  private InformMainActivity target;

  @UiThread
  public InformMainActivity_ViewBinding(InformMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformMainActivity_ViewBinding(InformMainActivity target, View source) {
    this.target = target;

    target.my_tab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'my_tab'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.my_tab = null;
    target.my_viewpager = null;
    target.llClear = null;
    target.llBack = null;
  }
}
