/*
 * Connects SettingActivity's annotated view fields to views found under a given root, and later
 * releases them. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument one looks up each id as a required view of the expected type. unbind clears the
 * target reference and then every bound field, so a second call fails.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings were cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under the root or the view has a different
    // type. The quoted field name is used in that error's text.
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    target.switchButtonOne = Utils.findRequiredViewAsType(source, R.id.switchButton_one, "field 'switchButtonOne'", SwitchButton.class);
    target.switchButtonTwo = Utils.findRequiredViewAsType(source, R.id.switchButton_two, "field 'switchButtonTwo'", SwitchButton.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llRegard = Utils.findRequiredViewAsType(source, R.id.ll_regard, "field 'llRegard'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearCache = null;
    target.tvCacheSize = null;
    target.titleName = null;
    target.backNormal = null;
    target.tvQuit = null;
    target.switchButtonOne = null;
    target.switchButtonTwo = null;
    target.llAgreement = null;
    target.llRegard = null;
    target.tvVersion = null;
  }
}
