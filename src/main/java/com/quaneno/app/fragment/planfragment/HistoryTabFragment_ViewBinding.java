/*
 * Binds HistoryTabFragment's recyclerView field to the RecyclerView with id rv_list in the source
 * view, and clears that field again in unbind. The binding drops its target on the first unbind.
 */
package com.quaneno.app.fragment.planfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class HistoryTabFragment_ViewBinding implements Unbinder {
  private HistoryTabFragment target;

  @UiThread
  public HistoryTabFragment_ViewBinding(HistoryTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with id rv_list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTabFragment target = this.target;
    // A repeated unbind throws here, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
