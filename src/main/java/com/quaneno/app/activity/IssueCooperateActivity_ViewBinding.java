/*
 * Finds the sixteen views of the cooperation-publishing form by id and stores them into the
 * activity's fields, then sets all of them back to null on unbind. They cover the title, intro and
 * demand edit fields, the date, city and industry displays with their row containers, an image,
 * the save row and button, and the minnum and maxnum texts.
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

public class IssueCooperateActivity_ViewBinding implements Unbinder {
  private IssueCooperateActivity target;

  @UiThread
  public IssueCooperateActivity_ViewBinding(IssueCooperateActivity target) {
    // Uses the decor view as root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueCooperateActivity_ViewBinding(IssueCooperateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or its view is not of the
    // given class, and the quoted field name appears in that message. One missing view stops
    // binding for every field after it.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtIntro = Utils.findRequiredViewAsType(source, R.id.edt_intro, "field 'edtIntro'", EditText.class);
    target.edtDemand = Utils.findRequiredViewAsType(source, R.id.edt_demand, "field 'edtDemand'", EditText.class);
    target.endData = Utils.findRequiredViewAsType(source, R.id.end_data, "field 'endData'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'imgImage'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.minnum = Utils.findRequiredViewAsType(source, R.id.minnum, "field 'minnum'", TextView.class);
    target.maxnum = Utils.findRequiredViewAsType(source, R.id.maxnum, "field 'maxnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCooperateActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding the views once bindings are released;
    // this list must match the constructor's, or a field would keep its view.
    target.backNormal = null;
    target.titleName = null;
    target.edtTitle = null;
    target.edtIntro = null;
    target.edtDemand = null;
    target.endData = null;
    target.llData = null;
    target.llCity = null;
    target.tvCity = null;
    target.tvIndustry = null;
    target.imgImage = null;
    target.llSave = null;
    target.btnSave = null;
    target.llIndustry = null;
    target.minnum = null;
    target.maxnum = null;
  }
}
