/*
 * Assigns the three views SubmittedActivity declares with BindView by finding each id under the
 * given root. A missing view or one of the wrong type fails with IllegalStateException, and unbind
 * clears the fields again. No listeners are set here; the activity attaches its own in initEvent.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class SubmittedActivity_ViewBinding implements Unbinder {
  private SubmittedActivity target;

  @UiThread
  public SubmittedActivity_ViewBinding(SubmittedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmittedActivity_ViewBinding(SubmittedActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.returnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'returnBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmittedActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.returnBtn = null;
  }
}
