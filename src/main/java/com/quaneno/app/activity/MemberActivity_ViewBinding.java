/*
 * Binds MemberActivity's annotated view fields to views found by id under a root view, and clears
 * them again on unbind. The constructor fills each field, and unbind nulls the same fields and can
 * run only once per instance.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // The window's decor view is used as the root, so this constructor only works after the
    // activity has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    // The target is kept so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup fails with an exception that names the field if its id is missing or its view
    // has another type, so a layout change shows up at bind time rather than as a later null.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.immediatelyOpened = Utils.findRequiredViewAsType(source, R.id.immediately_opened, "field 'immediatelyOpened'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llFreeDredge = Utils.findRequiredViewAsType(source, R.id.ll_free_dredge, "field 'llFreeDredge'", LinearLayout.class);
    target.tvDredge = Utils.findRequiredViewAsType(source, R.id.tv_dredge, "field 'tvDredge'", TextView.class);
    target.tvTryOut = Utils.findRequiredViewAsType(source, R.id.tv_try_out, "field 'tvTryOut'", TextView.class);
    target.llNotAvailable = Utils.findRequiredViewAsType(source, R.id.ll_not_available, "field 'llNotAvailable'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.llHaveOpened = Utils.findRequiredViewAsType(source, R.id.ll_have_opened, "field 'llHaveOpened'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
    target.llNine = Utils.findRequiredViewAsType(source, R.id.ll_nine, "field 'llNine'", LinearLayout.class);
    target.llTen = Utils.findRequiredViewAsType(source, R.id.ll_ten, "field 'llTen'", LinearLayout.class);
    target.llEleven = Utils.findRequiredViewAsType(source, R.id.ll_eleven, "field 'llEleven'", LinearLayout.class);
    target.llTwelve = Utils.findRequiredViewAsType(source, R.id.ll_twelve, "field 'llTwelve'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Clearing target first, with this check, makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the annotated fields are nulled here; the dialog views set by showPayment are not
    // touched by this binding.
    target.llBack = null;
    target.immediatelyOpened = null;
    target.llOne = null;
    target.llFreeDredge = null;
    target.tvDredge = null;
    target.tvTryOut = null;
    target.llNotAvailable = null;
    target.avatar = null;
    target.cardVerify = null;
    target.name = null;
    target.time = null;
    target.llHaveOpened = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;
    target.llSix = null;
    target.llSeven = null;
    target.llEight = null;
    target.llNine = null;
    target.llTen = null;
    target.llEleven = null;
    target.llTwelve = null;
  }
}
