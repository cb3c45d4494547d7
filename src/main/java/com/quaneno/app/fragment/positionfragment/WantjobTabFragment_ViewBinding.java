/*
 * Attaches six views of the tab layout to WantjobTabFragment's @BindView fields by id when
 * constructed, and sets them back to null on unbind.
 */
package com.quaneno.app.fragment.positionfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.youth.banner.Banner;

public class WantjobTabFragment_ViewBinding implements Unbinder {
  private WantjobTabFragment target;

  @UiThread
  public WantjobTabFragment_ViewBinding(WantjobTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the field
    // name in quotes goes into that error message.
    target.llMyresume = Utils.findRequiredViewAsType(source, R.id.ll_myresume, "field 'llMyresume'", LinearLayout.class);
    target.llDeliveryRecord = Utils.findRequiredViewAsType(source, R.id.ll_delivery_record, "field 'llDeliveryRecord'", LinearLayout.class);
    target.llPrivacysettings = Utils.findRequiredViewAsType(source, R.id.ll_privacysettings, "field 'llPrivacysettings'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llPreference = Utils.findRequiredViewAsType(source, R.id.ll_preference, "field 'llPreference'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WantjobTabFragment target = this.target;
    // Clearing `target` first makes a second unbind fail fast and drops this binding's reference
    // to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyresume = null;
    target.llDeliveryRecord = null;
    target.llPrivacysettings = null;
    target.recyclerView = null;
    target.llPreference = null;
    target.banner = null;
  }
}
