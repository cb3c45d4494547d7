/*
 * Performs the ButterKnife view binding for CooperateTabFragment. The constructor finds the
 * recycler_view list and the refresh layout in the inflated view and stores them in the fragment,
 * and unbind nulls both fields.
 */
package com.quaneno.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CooperateTabFragment_ViewBinding implements Unbinder {
  private CooperateTabFragment target;

  @UiThread
  public CooperateTabFragment_ViewBinding(CooperateTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.activityJokeRefreshLayout = null;
  }
}
