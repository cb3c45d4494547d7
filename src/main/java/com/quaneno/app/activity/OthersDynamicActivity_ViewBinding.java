/*
 * Binds an OthersDynamicActivity's back button, the list under the rv_list id, and the title text
 * to its fields, and clears them in unbind. The one-argument constructor searches the whole window
 * through its decor view. Each lookup throws an exception naming the field when an id is missing
 * or its view has another type.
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

public class OthersDynamicActivity_ViewBinding implements Unbinder {
  private OthersDynamicActivity target;

  @UiThread
  public OthersDynamicActivity_ViewBinding(OthersDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersDynamicActivity_ViewBinding(OthersDynamicActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersDynamicActivity target = this.target;
    // Because target was nulled by the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.recyclerView = null;
    // After this line, the activity's view fields all read as null.
    target.titleName = null;
  }
}
