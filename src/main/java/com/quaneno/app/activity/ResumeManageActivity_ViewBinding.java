/*
 * Looks up the views of a ResumeManageActivity by id and stores them in its fields, then clears
 * them again on unbind. Create it only after the activity's content view is set, because every
 * lookup is required and fails if its id is absent.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class ResumeManageActivity_ViewBinding implements Unbinder {
  private ResumeManageActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be attached.
   */
  @UiThread
  public ResumeManageActivity_ViewBinding(ResumeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeManageActivity_ViewBinding(ResumeManageActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.llDiglog = Utils.findRequiredViewAsType(source, R.id.ll_diglog, "field 'llDiglog'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search_one = Utils.findRequiredViewAsType(source, R.id.search_one, "field 'search_one'", TextView.class);
    target.rvListOne = Utils.findRequiredViewAsType(source, R.id.rv_list_one, "field 'rvListOne'", RecyclerView.class);
    // The field recyclerView is filled from rv_list, while rvListOne takes rv_list_one, so the
    // field names differ from the ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeManageActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llPosition = null;
    target.llDiglog = null;
    target.title = null;
    target.search_one = null;
    target.rvListOne = null;
    target.recyclerView = null;
  }
}
