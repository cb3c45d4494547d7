/*
 * Finds the back arrow, title and list views by id for DeliverRecordActivity and throws if any is
 * missing or of another type. unbind nulls them and throws if called twice. No click listeners are
 * bound here, because the activity wires its back arrow itself.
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

public class DeliverRecordActivity_ViewBinding implements Unbinder {
  private DeliverRecordActivity target;

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target) {
    // Uses the window's decor view, so the ids are looked up across the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverRecordActivity_ViewBinding(DeliverRecordActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverRecordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.recyclerView = null;
  }
}
