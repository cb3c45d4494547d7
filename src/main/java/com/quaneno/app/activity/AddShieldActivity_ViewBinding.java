/*
 * Connects AddShieldActivity's annotated view fields to the views with matching ids and sets them
 * back to null on unbind. The target reference doubles as the bound or cleared state.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class AddShieldActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private AddShieldActivity target;

  @UiThread
  public AddShieldActivity_ViewBinding(AddShieldActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShieldActivity_ViewBinding(AddShieldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchss = Utils.findRequiredViewAsType(source, R.id.searchss, "field 'searchss'", LinearLayout.class);
    target.edtSearchs = Utils.findRequiredViewAsType(source, R.id.edt_searchs, "field 'edtSearchs'", EditText.class);
    target.hinttv = Utils.findRequiredViewAsType(source, R.id.hinttv, "field 'hinttv'", LinearLayout.class);
    target.searchNum = Utils.findRequiredViewAsType(source, R.id.search_num, "field 'searchNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.shielSelect = Utils.findRequiredViewAsType(source, R.id.shiel_select, "field 'shielSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShieldActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the activity is no longer held
    // once unbind returns.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.recyclerView = null;
    target.searchss = null;
    target.edtSearchs = null;
    target.hinttv = null;
    target.searchNum = null;
    target.tvNum = null;
    target.shielSelect = null;
  }
}
