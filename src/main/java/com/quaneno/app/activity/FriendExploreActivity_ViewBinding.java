/*
 * Binds ten views of a FriendExploreActivity by resource id into its fields when constructed, and
 * nulls the same ten fields in unbind. Every lookup is required and typed, so a missing id or a
 * view of another class fails here rather than later in onCreate. The classes passed must match
 * the field declarations: back_normal is bound as a LinearLayout for this screen, while the
 * feedback screen binds that id as an ImageView. unbind can run once; a second call throws.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class FriendExploreActivity_ViewBinding implements Unbinder {
  private FriendExploreActivity target;

  @UiThread
  public FriendExploreActivity_ViewBinding(FriendExploreActivity target) {
    // The window's decor view holds the content set by setContentView, so binding must follow that
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendExploreActivity_ViewBinding(FriendExploreActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    // rv_list fills the field recyclerView, which shows search results, while rv_recommend fills
    // rvRecommend.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'radioThree'", RadioButton.class);
    // The radio group is bound separately from its three buttons; the activity listens on the
    // group for type changes.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendExploreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch any repeat call.
    this.target = null;

    target.backNormal = null;
    target.edtSearch = null;
    target.search = null;
    target.recyclerView = null;
    target.rvRecommend = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioThree = null;
    target.radioGroup = null;
    target.result = null;
  }
}
