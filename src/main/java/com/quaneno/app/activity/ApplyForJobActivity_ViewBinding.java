package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class ApplyForJobActivity_ViewBinding implements Unbinder {
  private ApplyForJobActivity target;

  @UiThread
  public ApplyForJobActivity_ViewBinding(ApplyForJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForJobActivity_ViewBinding(ApplyForJobActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field.
    target.tvTextone = Utils.findRequiredViewAsType(source, R.id.tv_text_one, "field 'tvTextone'", TextView.class);
    target.llCutone = Utils.findRequiredViewAsType(source, R.id.ll_cut_one, "field 'llCutone'", LinearLayout.class);
    target.tvTexttwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTexttwo'", TextView.class);
    target.llCuttwo = Utils.findRequiredViewAsType(source, R.id.ll_cut_two, "field 'llCuttwo'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForJobActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextone = null;
    target.llCutone = null;
    target.tvTexttwo = null;
    target.llCuttwo = null;
    target.search = null;
    target.llReturn = null;
  }
}
