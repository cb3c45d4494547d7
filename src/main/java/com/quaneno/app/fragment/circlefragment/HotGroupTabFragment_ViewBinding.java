/*
 * Binds HotGroupTabFragment's recyclerView field to the RecyclerView with id recycler_view when
 * the binding is constructed, and sets the field back to null in unbind. The binding keeps its
 * target until then, so it can be unbound only once.
 */
package com.quaneno.app.fragment.circlefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class HotGroupTabFragment_ViewBinding implements Unbinder {
  private HotGroupTabFragment target;

  @UiThread
  public HotGroupTabFragment_ViewBinding(HotGroupTabFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with id recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGroupTabFragment target = this.target;
    // A second unbind finds the target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
