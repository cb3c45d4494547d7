/*
 * Connects OneVideoFragment's three view fields to the views with matching ids in a given layout,
 * and disconnects them again. The constructor looks each id up under source and casts it to the
 * field's type, failing if the view is missing; unbind clears the target reference and all three
 * fields.
 */
package com.quaneno.app.fragment.videofragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneVideoFragment_ViewBinding implements Unbinder {
  private OneVideoFragment target;

  @UiThread
  public OneVideoFragment_ViewBinding(OneVideoFragment target, View source) {
    this.target = target;

    target.jokeImgLoad = Utils.findRequiredViewAsType(source, R.id.joke_img_load, "field 'jokeImgLoad'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
    target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneVideoFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jokeImgLoad = null;
    target.recyclerView = null;
    target.activityJokeRefreshLayout = null;
  }
}
