/*
 * Binds the thirteen views of CompileWorkActivity's form by id from the activity window or a given
 * source view: the title bar, the company and position rows, the date rows, the description and
 * the save button. unbind clears them once. Nine of the fields are inherited from
 * ExperienceFormActivity and four are declared on CompileWorkActivity, so renaming one there means
 * renaming it here.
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

public class CompileWorkActivity_ViewBinding implements Unbinder {
  private CompileWorkActivity target;

  @UiThread
  public CompileWorkActivity_ViewBinding(CompileWorkActivity target) {
    // The decor view covers the whole window, so this may be called only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompileWorkActivity_ViewBinding(CompileWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the view is missing or not of the given
    // type, stopping the binding at that point.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.postionname = Utils.findRequiredViewAsType(source, R.id.postionname, "field 'postionname'", TextView.class);
    target.llPostionname = Utils.findRequiredViewAsType(source, R.id.ll_postionname, "field 'llPostionname'", LinearLayout.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.llCompanyname = Utils.findRequiredViewAsType(source, R.id.ll_companyname, "field 'llCompanyname'", LinearLayout.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompileWorkActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.postionname = null;
    target.llPostionname = null;
    target.companyname = null;
    target.llCompanyname = null;
    target.starttime = null;
    target.llStarttime = null;
    target.endtime = null;
    target.llEndtime = null;
    target.content = null;
    target.llSave = null;
    target.btnSave = null;
  }
}
