/*
 * Gives AllTopicActivity its nine views by looking each one up by id under a root view and storing
 * it in the activity's own fields. unbind later sets every one of those fields back to null. The
 * one-argument constructor uses the activity window's decor view as that root, so the activity's
 * layout must already be set when a binding is made. Each binding instance can be unbound only
 * once.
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

public class AllTopicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null here means the bindings were already cleared.
   */
  private AllTopicActivity target;

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    // Searches the whole window: the decor view is the top of the activity's view tree, so it
    // contains every id set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is not found under source or the
    // view is not of the given class. The quoted field name is used in that message.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgWhiteadd = Utils.findRequiredViewAsType(source, R.id.img_whiteadd, "field 'imgWhiteadd'", ImageView.class);
    target.imgMytopic = Utils.findRequiredViewAsType(source, R.id.img_mytopic, "field 'imgMytopic'", ImageView.class);
    target.llIssues = Utils.findRequiredViewAsType(source, R.id.ll_issues, "field 'llIssues'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_searchs, "field 'edtSearch'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.searchs, "field 'search'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicActivity target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even while the field resets
    // below run.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.imgWhiteadd = null;
    target.imgMytopic = null;
    target.llIssues = null;
    target.recyclerview = null;
    target.edtSearch = null;
    target.search = null;
    target.llDelete = null;
  }
}
