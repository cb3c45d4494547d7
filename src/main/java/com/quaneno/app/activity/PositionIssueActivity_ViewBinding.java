/*
 * Binds the views of PositionIssueActivity to its fields and later clears them. Each of the 21
 * views is found by id under a root view and cast to its declared type, and the activity is held
 * until unbind. Unbind nulls the held activity and then all 21 fields. Construction must follow
 * inflation of the layout, and unbind may run only once.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

/**
 * Handed back to the caller as an Unbinder. Keep it and call unbind when the views are no longer
 * used.
 */
public class PositionIssueActivity_ViewBinding implements Unbinder {
  private PositionIssueActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be inside the
   * activity's content view. Must run on the UI thread.
   */
  @UiThread
  public PositionIssueActivity_ViewBinding(PositionIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before the lookups. If findRequiredViewAsType throws
   * IllegalStateException for a missing id or a view of another class, the fields bound before it
   * stay assigned.
   */
  @UiThread
  public PositionIssueActivity_ViewBinding(PositionIssueActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.btnMyIssue = Utils.findRequiredViewAsType(source, R.id.btn_my_issue, "field 'btnMyIssue'", Button.class);
    target.llMyIssue = Utils.findRequiredViewAsType(source, R.id.ll_my_issue, "field 'llMyIssue'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // Container LinearLayouts and TextViews are bound as separate fields, so the layout must
    // provide every container id and every TextView id listed here.
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.ll_work_experience, "field 'llWorkExperience'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llJobDescription = Utils.findRequiredViewAsType(source, R.id.ll_job_description, "field 'llJobDescription'", LinearLayout.class);
    target.llCompanyname = Utils.findRequiredViewAsType(source, R.id.ll_companyname, "field 'llCompanyname'", LinearLayout.class);
    target.llCompanycity = Utils.findRequiredViewAsType(source, R.id.ll_companycity, "field 'llCompanycity'", LinearLayout.class);
    target.llJobTitle = Utils.findRequiredViewAsType(source, R.id.ll_job_title, "field 'llJobTitle'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'tvJobDescription'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionIssueActivity target = this.target;
    // Throws on a second call, because the first call already set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 21 fields bound in the constructor is nulled here. Keep this list in step with
    // the constructor when adding or removing a view.
    target.backNormal = null;
    target.titleName = null;
    target.btnMyIssue = null;
    target.llMyIssue = null;
    target.imgLogo = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.llEducation = null;
    target.llWorkExperience = null;
    target.llPay = null;
    target.llJobDescription = null;
    target.llCompanyname = null;
    target.llCompanycity = null;
    target.llJobTitle = null;
    target.tvPay = null;
    target.tvEducation = null;
    target.tvWork = null;
    target.tvJobTitle = null;
    target.tvJobDescription = null;
    target.tvCompanyName = null;
    target.tvCity = null;
  }
}
