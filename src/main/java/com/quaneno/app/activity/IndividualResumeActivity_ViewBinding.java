/*
 * Looks up the resume screen's six views by id and stores them into the activity's fields, then
 * clears them again on unbind. The one-argument constructor searches the activity's whole window,
 * and the two-argument one searches any given root view. Each lookup throws if its id is absent
 * from that root or holds a view of another type, naming the field in the message.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class IndividualResumeActivity_ViewBinding implements Unbinder {
  private IndividualResumeActivity target;

  @UiThread
  public IndividualResumeActivity_ViewBinding(IndividualResumeActivity target) {
    // Uses the decor view as root, so ids anywhere in the window's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualResumeActivity_ViewBinding(IndividualResumeActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualResumeActivity target = this.target;
    // A second unbind on the same instance throws, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llSave = null;
    target.btnSave = null;
    target.content = null;
    target.tvCount = null;
  }
}
