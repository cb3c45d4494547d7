/*
 * Binds the views of AddEducationActivity in the Butter Knife way: the constructor finds each of
 * fifteen views by id under a source view and stores it in the activity's field, and unbind clears
 * those fields once. Nine of the fields are declared on ExperienceFormActivity and the rest on
 * AddEducationActivity itself, so none of them may be private. A lookup fails with an exception
 * naming the field when a view is absent or of another type.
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

public class AddEducationActivity_ViewBinding implements Unbinder {
  private AddEducationActivity target;

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target) {
    // Searches the whole window, so it only works after setContentView has put the layout in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target, View source) {
    this.target = target;

    // The lookups run in this order, and the first view missing from the layout stops binding
    // there with an error.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", TextView.class);
    target.llMajor = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'llMajor'", LinearLayout.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEducationActivity target = this.target;
    // A second unbind throws rather than clearing fields again; target is dropped before the
    // views, so this binder holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llSave = null;
    target.btnSave = null;
    target.school = null;
    target.llSchool = null;
    target.major = null;
    target.llMajor = null;
    target.education = null;
    target.llEducation = null;
    target.starttime = null;
    target.llStarttime = null;
    target.endtime = null;
    target.llEndtime = null;
    target.content = null;
  }
}
