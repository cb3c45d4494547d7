/*
 * Binds InviteManageActivity's five views by id and clears them again in unbind.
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

public class InviteManageActivity_ViewBinding implements Unbinder {
  private InviteManageActivity target;

  @UiThread
  public InviteManageActivity_ViewBinding(InviteManageActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteManageActivity_ViewBinding(InviteManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not of the given type, so a layout change surfaces as soon as binding runs.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llPositionManagement = Utils.findRequiredViewAsType(source, R.id.ll_position_management, "field 'llPositionManagement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteManageActivity target = this.target;
    // A second unbind fails here, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llEnterprise = null;
    target.tvPosition = null;
    target.llPositionManagement = null;
  }
}
