/*
 * Connects twenty view fields of CompilePersonlActivity to views under a root, looking each one up
 * by id and checking it against the field's type. A view that is missing, or is not an ImageView,
 * TextView, EditText, Button, LinearLayout, RadioButton or RadioGroup as the field requires,
 * raises an error that names the field. The one-argument constructor searches the activity's decor
 * view, so the content view must be set first. unbind drops the activity reference and nulls the
 * same twenty fields, and a second call throws IllegalStateException.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class CompilePersonlActivity_ViewBinding implements Unbinder {
  private CompilePersonlActivity target;

  @UiThread
  public CompilePersonlActivity_ViewBinding(CompilePersonlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompilePersonlActivity_ViewBinding(CompilePersonlActivity target, View source) {
    // Only the activity is kept, for unbind; the views live in the activity's fields alone.
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // tvName, companyName and companyPosition are bound as EditText, so the views with those ids
    // must be editable, even though one id has a tv_ prefix.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // phoneNumber is bound as a plain TextView, unlike the three editable name and company fields.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", EditText.class);
    // The two radio buttons and their group are bound as three separate fields, each looked up by
    // its own id.
    target.radioOn = Utils.findRequiredViewAsType(source, R.id.radio_on, "field 'radioOn'", RadioButton.class);
    target.radioOff = Utils.findRequiredViewAsType(source, R.id.radio_off, "field 'radioOff'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Birthday, the two hometown rows and industry each pair a LinearLayout row with a TextView
    // that shows its value.
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.llLonghometown = Utils.findRequiredViewAsType(source, R.id.ll_longhometown, "field 'llLonghometown'", LinearLayout.class);
    target.llHometown = Utils.findRequiredViewAsType(source, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
    target.longhometown = Utils.findRequiredViewAsType(source, R.id.longhometown, "field 'longhometown'", TextView.class);
    target.hometown = Utils.findRequiredViewAsType(source, R.id.hometown, "field 'hometown'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same one-shot rule as binding: the target is read into a local and cleared before any field
    // is nulled, so a repeated call throws.
    CompilePersonlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.btnSave = null;
    target.llSave = null;
    target.avatar = null;
    target.tvName = null;
    target.phoneNumber = null;
    target.companyName = null;
    target.companyPosition = null;
    target.radioOn = null;
    target.radioOff = null;
    target.radioGroup = null;
    target.llBirthday = null;
    target.birthday = null;
    target.llLonghometown = null;
    target.llHometown = null;
    target.longhometown = null;
    target.hometown = null;
    target.industry = null;
    target.llIndustry = null;
  }
}
