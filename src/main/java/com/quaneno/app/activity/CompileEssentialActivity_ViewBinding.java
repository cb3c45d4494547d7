/*
 * Connects CompileEssentialActivity's twelve view fields to views under a root view. The
 * one-argument constructor uses the activity's decor view as that root, and the two-argument one
 * takes any root. Each field is looked up by id and checked against its declared type, and the
 * description string names the field in the error when a view is missing or of another type.
 * unbind nulls all twelve fields and the stored target, so it can run only once.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class CompileEssentialActivity_ViewBinding implements Unbinder {
  private CompileEssentialActivity target;

  @UiThread
  public CompileEssentialActivity_ViewBinding(CompileEssentialActivity target) {
    // Delegating with the decor view means the content view must already be set, as onCreate does
    // before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileEssentialActivity_ViewBinding(CompileEssentialActivity target, View source) {
    // The activity is kept only so unbind can clear its fields later; the views themselves are not
    // stored here.
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llWorking = Utils.findRequiredViewAsType(source, R.id.ll_working, "field 'llWorking'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes unbind one-shot: a repeated call finds
    // null and throws IllegalStateException.
    CompileEssentialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llWorking = null;
    target.llEmail = null;
    target.llSave = null;
    target.btnSave = null;
    target.tvWork = null;
    target.tvEmail = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvEducation = null;
    target.llEducation = null;
  }
}
