/*
 * Sets the activity's annotated view fields from views found by id under a given root, and unbind
 * sets those same fields back to null.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class CircleParticularsActivity_ViewBinding implements Unbinder {
  private CircleParticularsActivity target;

  @UiThread
  public CircleParticularsActivity_ViewBinding(CircleParticularsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleParticularsActivity_ViewBinding(CircleParticularsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field
    // description appears in the error raised when the view is missing or has another type.
    target.groupId = Utils.findRequiredViewAsType(source, R.id.group_id, "field 'groupId'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupNotice = Utils.findRequiredViewAsType(source, R.id.group_notice, "field 'groupNotice'", TextView.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.llQuit = Utils.findRequiredViewAsType(source, R.id.ll_quit, "field 'llQuit'", LinearLayout.class);
    target.llDissolve = Utils.findRequiredViewAsType(source, R.id.ll_dissolve, "field 'llDissolve'", LinearLayout.class);
    target.imgWhiteadd = Utils.findRequiredViewAsType(source, R.id.img_whiteadd, "field 'imgWhiteadd'", ImageView.class);
    target.llIssues = Utils.findRequiredViewAsType(source, R.id.ll_issues, "field 'llIssues'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleParticularsActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.groupId = null;
    target.groupName = null;
    target.groupNotice = null;
    target.backNormal = null;
    target.titleName = null;
    target.recyclerview = null;
    target.llJoin = null;
    target.llQuit = null;
    target.llDissolve = null;
    target.imgWhiteadd = null;
    target.llIssues = null;
  }
}
