/*
 * Connects WebDataActivity's title text and close button to title_name and back_normal, and
 * releases both on unbind.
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

public class WebDataActivity_ViewBinding implements Unbinder {
  private WebDataActivity target;

  @UiThread
  public WebDataActivity_ViewBinding(WebDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDataActivity_ViewBinding(WebDataActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The field named close takes the back_normal view, which is the id VideoActivity binds as its
    // back button.
    target.close = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.titleName = null;
    target.close = null;
  }
}
