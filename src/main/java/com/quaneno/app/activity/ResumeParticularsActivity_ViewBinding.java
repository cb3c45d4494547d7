/*
 * Fills the view fields of a ResumeParticularsActivity from its layout by id and sets them to null
 * on unbind. The one-argument constructor roots the lookups at the decor view of the activity's
 * window, so it only works once setContentView has run. Each lookup is required and typed: a
 * missing id or a view of another class stops construction with an exception that names the field.
 * After unbind the activity holds no references to these views, and a second unbind is refused.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

/**
 * Holds the activity only between construction and unbind. A null target marks the bindings as
 * cleared.
 */
public class ResumeParticularsActivity_ViewBinding implements Unbinder {
  private ResumeParticularsActivity target;

  @UiThread
  public ResumeParticularsActivity_ViewBinding(ResumeParticularsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of the assignments does not matter, because each one reads only its own id from
   * source. Field names follow the activity, such as wokingYear for woking_year.
   */
  @UiThread
  public ResumeParticularsActivity_ViewBinding(ResumeParticularsActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.llCompile = Utils.findRequiredViewAsType(source, R.id.ll_compile, "field 'llCompile'", LinearLayout.class);
    target.llEssentialInformation = Utils.findRequiredViewAsType(source, R.id.ll_essential_information, "field 'llEssentialInformation'", LinearLayout.class);
    target.llAddwork = Utils.findRequiredViewAsType(source, R.id.ll_addwork, "field 'llAddwork'", LinearLayout.class);
    target.llAddworks = Utils.findRequiredViewAsType(source, R.id.ll_addworks, "field 'llAddworks'", LinearLayout.class);
    target.llAddEducation = Utils.findRequiredViewAsType(source, R.id.ll_add_education, "field 'llAddEducation'", LinearLayout.class);
    target.llAddEducations = Utils.findRequiredViewAsType(source, R.id.ll_add_educations, "field 'llAddEducations'", LinearLayout.class);
    target.wokingYear = Utils.findRequiredViewAsType(source, R.id.woking_year, "field 'wokingYear'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // Two RecyclerViews are bound here. The activity sets layout managers and adapters on both
    // after binding, so neither may be missing.
    target.recyclerviewWork = Utils.findRequiredViewAsType(source, R.id.recyclerview_work, "field 'recyclerviewWork'", RecyclerView.class);
    target.recyclerviewEducation = Utils.findRequiredViewAsType(source, R.id.recyclerview_education, "field 'recyclerviewEducation'", RecyclerView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The activity fills the ProgressBar and the percentage text together from the same proportion
    // value.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeParticularsActivity target = this.target;
    // This check runs before anything is cleared, so a repeated call fails without leaving the
    // fields half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be released with the window even if the activity
    // object outlives it.
    target.backNormal = null;
    target.titleName = null;
    target.llPreview = null;
    target.llCompile = null;
    target.llEssentialInformation = null;
    target.llAddwork = null;
    target.llAddworks = null;
    target.llAddEducation = null;
    target.llAddEducations = null;
    target.wokingYear = null;
    target.year = null;
    target.phoneNumber = null;
    target.email = null;
    target.recyclerviewWork = null;
    target.recyclerviewEducation = null;
    target.llRefresh = null;
    target.progressbar = null;
    target.percentage = null;
    target.avatar = null;
    target.cardVerify = null;
    target.name = null;
    target.position = null;
    target.companyName = null;
  }
}
