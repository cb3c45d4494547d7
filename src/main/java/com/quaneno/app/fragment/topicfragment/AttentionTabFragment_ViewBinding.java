/*
 * Binds AttentionTabFragment's recyclerview field to the RecyclerView with id recyclerview in the
 * source view, and clears the field in unbind. The target reference is kept until that first
 * unbind.
 */
package com.quaneno.app.fragment.topicfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class AttentionTabFragment_ViewBinding implements Unbinder {
  private AttentionTabFragment target;

  @UiThread
  public AttentionTabFragment_ViewBinding(AttentionTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with id recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionTabFragment target = this.target;
    // Unbinding a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
