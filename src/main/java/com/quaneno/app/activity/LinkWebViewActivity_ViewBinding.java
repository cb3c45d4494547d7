/*
 * Binds the web view, back button and title text of a LinkWebViewActivity to its fields, and
 * unbind clears them. Views are found by id under the window's decor view or a given root, and
 * cast to the field types. A missing view fails the lookup, and a second unbind throws.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class LinkWebViewActivity_ViewBinding implements Unbinder {
  private LinkWebViewActivity target;

  @UiThread
  public LinkWebViewActivity_ViewBinding(LinkWebViewActivity target) {
    // Searching from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkWebViewActivity_ViewBinding(LinkWebViewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes a later unbind call throw.
    this.target = null;

    target.webview = null;
    target.backNormal = null;
    target.titleName = null;
  }
}
