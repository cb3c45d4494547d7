/*
 * Binds the four views of CollectMainActivity by id from the activity window or a given source
 * view: a TabLayout, a ViewPager, and the title bar's back and title views. unbind clears them and
 * may run only once.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class CollectMainActivity_ViewBinding implements Unbinder {
  private CollectMainActivity target;

  @UiThread
  public CollectMainActivity_ViewBinding(CollectMainActivity target) {
    // Uses the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMainActivity_ViewBinding(CollectMainActivity target, View source) {
    this.target = target;

    // The first missing or mistyped view ends binding with an exception naming its field.
    target.my_tab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'my_tab'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMainActivity target = this.target;
    // A repeat call throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_tab = null;
    target.my_viewpager = null;
    target.backNormal = null;
    target.titleName = null;
  }
}
