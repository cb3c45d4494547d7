/*
 * Connects SetupCircleActivity's annotated view fields, including the input, the save button and
 * the avatar grid, to views found under a root view, and releases them on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. Each id is looked up as a
 * required view of its declared type. unbind clears the target reference first and then every
 * bound field, so calling it twice throws.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class SetupCircleActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings were cleared.
   */
  private SetupCircleActivity target;

  @UiThread
  public SetupCircleActivity_ViewBinding(SetupCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupCircleActivity_ViewBinding(SetupCircleActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under the root or the view is of another type. The
    // quoted field name goes into that error's text.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupCircleActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llSave = null;
    target.btnSave = null;
    target.llIndustry = null;
    target.name = null;
    target.imgSelect = null;
    target.tv_names = null;
    target.recyclerView = null;
  }
}
