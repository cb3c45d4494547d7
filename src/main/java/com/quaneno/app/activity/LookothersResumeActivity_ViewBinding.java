/*
 * Binds the two title-bar views of the other-resume screen, back_normal and title_name, into the
 * activity and clears both on unbind. The constructor throws if either view is absent or of
 * another type.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class LookothersResumeActivity_ViewBinding implements Unbinder {
  private LookothersResumeActivity target;

  @UiThread
  public LookothersResumeActivity_ViewBinding(LookothersResumeActivity target) {
    // The decor view root lets the lookup reach the title bar wherever it sits in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookothersResumeActivity_ViewBinding(LookothersResumeActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookothersResumeActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
  }
}
