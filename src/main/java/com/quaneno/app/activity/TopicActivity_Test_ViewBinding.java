/*
 * Fills TopicActivity_Test's four bound view fields from a layout and clears them on request. The
 * one-argument constructor searches the activity window's decor view, while the other accepts any
 * root view.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.quaneno.app.view.ObservableScrollView;

public class TopicActivity_Test_ViewBinding implements Unbinder {
  private TopicActivity_Test target;

  @UiThread
  public TopicActivity_Test_ViewBinding(TopicActivity_Test target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_Test_ViewBinding(TopicActivity_Test target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view type, and the quoted text names
    // the field in that error.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ObservableScrollView.class);
    target.llIssue = Utils.findRequiredViewAsType(source, R.id.ll_iss, "field 'llIssue'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the stored reference nulled first, so a second unbind finds null
    // and throws instead of clearing the fields twice.
    TopicActivity_Test target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTab = null;
    target.view = null;
    target.llIssue = null;
    target.llAttention = null;
  }
}
