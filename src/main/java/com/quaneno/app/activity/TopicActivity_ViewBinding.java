/*
 * Fills TopicActivity's eight bound view fields (the header icons, title, tab rows and tab labels)
 * from a layout and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument form takes any root view. The ll_iss and
 * ll_attention ids are the same ones the test activity's binding looks up.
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

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view id is missing from the layout or has another type,
    // so every one of these eight views must exist in the layout.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgWhiteadd = Utils.findRequiredViewAsType(source, R.id.img_whiteadd, "field 'imgWhiteadd'", ImageView.class);
    target.llIssues = Utils.findRequiredViewAsType(source, R.id.ll_issues, "field 'llIssues'", LinearLayout.class);
    target.llIss = Utils.findRequiredViewAsType(source, R.id.ll_iss, "field 'llIss'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.iss = Utils.findRequiredViewAsType(source, R.id.iss, "field 'iss'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A target that is already null means unbind ran before, and calling it again throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set back to null, so the activity no longer holds references to its
    // views.
    target.backNormal = null;
    target.titleName = null;
    target.imgWhiteadd = null;
    target.llIssues = null;
    target.llIss = null;
    target.llAttention = null;
    target.iss = null;
    target.attention = null;
  }
}
