/*
 * Binds a DynamicTabFragment to the views under a root view. The constructor stores five required
 * child views in the fragment and routes clicks on the root itself to the fragment's onClick.
 * unbind clears those fields and the root's listener, and it throws if called twice.
 */
package com.quaneno.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DynamicTabFragment_ViewBinding implements Unbinder {
  private DynamicTabFragment target;

  private View viewSource;

  @UiThread
  public DynamicTabFragment_ViewBinding(final DynamicTabFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.adList = Utils.findRequiredViewAsType(source, R.id.ad_list, "field 'adList'", RecyclerView.class);
    target.jokeImgLoad = Utils.findRequiredViewAsType(source, R.id.joke_img_load, "field 'jokeImgLoad'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
    target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
    // The listener goes on the root that was passed in, not on a child found by id, so onClick
    // receives source as its view.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.adList = null;
    target.jokeImgLoad = null;
    target.recyclerView = null;
    target.activityJokeRefreshLayout = null;

    // viewSource still holds the root after target is cleared, so its listener, which captures the
    // fragment, can still be removed.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
