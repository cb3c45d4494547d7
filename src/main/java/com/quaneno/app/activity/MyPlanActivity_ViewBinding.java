/*
 * Binds the project screen's return row, the two tab buttons, the pager and the add icon into the
 * activity's fields, and clears them in unbind(). A missing id or wrong view class throws during
 * binding.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.quaneno.app.adapter.CustomViewPager;

public class MyPlanActivity_ViewBinding implements Unbinder {
  private MyPlanActivity target;

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPlanActivity_ViewBinding(MyPlanActivity target, View source) {
    this.target = target;

    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.btnUnderway = Utils.findRequiredViewAsType(source, R.id.btn_underway, "field 'btnUnderway'", Button.class);
    target.btnHistoryProject = Utils.findRequiredViewAsType(source, R.id.btn_history_project, "field 'btnHistoryProject'", Button.class);
    // The field name differs from the resource id it is bound to. Lookup uses R.id.my_viewpagers,
    // and the layout must contain that id as a CustomViewPager.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpagers, "field 'my_viewpager'", CustomViewPager.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanActivity target = this.target;
    // Throws on repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReturn = null;
    target.btnUnderway = null;
    target.btnHistoryProject = null;
    target.my_viewpager = null;
    target.addBtn = null;
  }
}
