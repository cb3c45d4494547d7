/*
 * Binds the label screen's title, save button and container, add-row control, scroll view and back
 * icon into the activity's fields, and nulls them again in unbind(). Lookups throw if an id is
 * missing or the view is of the wrong class.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  @UiThread
  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLabelActivity_ViewBinding(MyLabelActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llVipNumContainer = Utils.findRequiredViewAsType(source, R.id.ll_vip_num_container, "field 'llVipNumContainer'", LinearLayout.class);
    target.llAddVipNum = Utils.findRequiredViewAsType(source, R.id.ll_add_vip_num, "field 'llAddVipNum'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLabelActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.btnSave = null;
    target.llSave = null;
    target.llVipNumContainer = null;
    target.llAddVipNum = null;
    target.scrollView = null;
    target.backNormal = null;
  }
}
