/*
 * Binds CommentFragment's three view fields to views found by id in the inflated layout, and nulls
 * them again on unbind. ButterKnife.bind creates this binding in onCreateView, and onDestroyView
 * calls unbind.
 */
package com.quaneno.app.fragment.inform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has the wrong type. The
    // string names the field in that error.
    target.jokeImgLoad = Utils.findRequiredViewAsType(source, R.id.joke_img_load, "field 'jokeImgLoad'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
    target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jokeImgLoad = null;
    target.recyclerView = null;
    target.activityJokeRefreshLayout = null;
  }
}
