/*
 * Connects four LoginActivity views, ll_getcode, btn_login, wechat and user_agreement, to
 * LoginActivity.onClick through debouncing click listeners. The constructor finds each view and
 * attaches a listener, and it keeps a field for each view so unbind can remove those listeners
 * later. unbind may run only once, because it clears target first and throws if target is already
 * cleared.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080117;
  private View view7f0800d7;
  private View view7f0800ee;
  private View view7f0800f1;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root when looking up the four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the "method 'onClick'" text
    // describes the missing binding in that failure.
    view = Utils.findRequiredView(source, R.id.ll_getcode, "method 'onClick'");
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard makes a second unbind throw instead of clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so these views no longer forward
    // clicks to the activity.
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
  }
}
