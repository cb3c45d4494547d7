/*
 * Connects the activity's three view fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id in the given source view.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class PositionManagementActivity_ViewBinding implements Unbinder {
  private PositionManagementActivity target;

  @UiThread
  public PositionManagementActivity_ViewBinding(PositionManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionManagementActivity_ViewBinding(PositionManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionManagementActivity target = this.target;
    // unbind works once: it nulls target first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.recyclerView = null;
  }
}
