/*
 * Connects each view field that PreferenceActivity marks with @BindView to the view with the
 * matching id, and clears those fields again on unbind. findRequiredViewAsType throws when an id
 * is absent or the view has another type, so the activity's layout must already be set before
 * binding. unbind may run only once; a second call throws.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
  private PreferenceActivity target;

  @UiThread
  public PreferenceActivity_ViewBinding(PreferenceActivity target) {
    // Looks the views up under the window's decor view, which holds the content given to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferenceActivity_ViewBinding(PreferenceActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvLikePosition = Utils.findRequiredViewAsType(source, R.id.tv_like_position, "field 'tvLikePosition'", TextView.class);
    target.llLikePosition = Utils.findRequiredViewAsType(source, R.id.ll_like_position, "field 'llLikePosition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // touching the activity again.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.backNormal = null;
    target.titleName = null;
    target.btnSave = null;
    target.llSave = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvPay = null;
    target.llPay = null;
    target.tvLikePosition = null;
    target.llLikePosition = null;
  }
}
