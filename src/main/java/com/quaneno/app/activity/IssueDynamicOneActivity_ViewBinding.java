/*
 * Binds six views of an IssueDynamicOneActivity into its fields and clears them again. The
 * one-argument constructor searches the activity's decor view and hands off to the two-argument
 * one. That constructor looks up each view by id, casts it and assigns it to the matching target
 * field. Utils.findRequiredViewAsType fails when an id is absent or has the wrong type. unbind
 * drops the target and nulls those fields, and a second call throws.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class IssueDynamicOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private IssueDynamicOneActivity target;

  @UiThread
  public IssueDynamicOneActivity_ViewBinding(IssueDynamicOneActivity target) {
    // The decor view is the root of the whole window, so the activity must have called
    // setContentView before binding or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDynamicOneActivity_ViewBinding(IssueDynamicOneActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.edtIssue = Utils.findRequiredViewAsType(source, R.id.edt_issue, "field 'edtIssue'", EditText.class);
    target.imgIssue = Utils.findRequiredViewAsType(source, R.id.img_issue, "field 'imgIssue'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDynamicOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes a repeated unbind hit the
    // exception above.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.edtIssue = null;
    target.imgIssue = null;
    target.btnSave = null;
    target.llSave = null;
  }
}
