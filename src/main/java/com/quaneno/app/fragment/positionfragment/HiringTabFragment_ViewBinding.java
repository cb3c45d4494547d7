/*
 * Finds the four row views in the fragment's inflated layout by id, stores them in the fragment's
 * fields, and nulls them again on unbind. Each required lookup fails with an error naming the
 * field when its id is missing or of the wrong type.
 */
package com.quaneno.app.fragment.positionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class HiringTabFragment_ViewBinding implements Unbinder {
  private HiringTabFragment target;

  @UiThread
  public HiringTabFragment_ViewBinding(HiringTabFragment target, View source) {
    this.target = target;

    target.llIssue = Utils.findRequiredViewAsType(source, R.id.ll_issue, "field 'llIssue'", LinearLayout.class);
    target.llMyresume = Utils.findRequiredViewAsType(source, R.id.ll_myresume, "field 'llMyresume'", LinearLayout.class);
    target.llVisitorsRecord = Utils.findRequiredViewAsType(source, R.id.ll_visitors_record, "field 'llVisitorsRecord'", LinearLayout.class);
    target.llInviteManage = Utils.findRequiredViewAsType(source, R.id.ll_invite_manage, "field 'llInviteManage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiringTabFragment target = this.target;
    // target is nulled after the first unbind, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.llIssue = null;
    target.llMyresume = null;
    target.llVisitorsRecord = null;
    target.llInviteManage = null;
  }
}
