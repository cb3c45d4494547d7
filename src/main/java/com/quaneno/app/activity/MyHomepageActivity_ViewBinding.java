/*
 * Connects a profile-page activity's view fields to the views in its layout and later clears them,
 * as a Butter Knife Unbinder. The constructor looks up each view by resource id under a root view
 * and stores it straight into the activity's package-visible fields. unbind() reverses this by
 * setting every one of those fields to null. The two steps must happen in that order, and only
 * once each. The activity's fields are not usable before the constructor runs and hold nothing
 * after unbind.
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

public class MyHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until the first unbind(), and
   * unbind() uses that to tell whether the bindings are already cleared.
   */
  private MyHomepageActivity target;

  @UiThread
  public MyHomepageActivity_ViewBinding(MyHomepageActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomepageActivity_ViewBinding(MyHomepageActivity target, View source) {
    // Target is stored before any lookup, so unbind() can still work even if the activity has
    // other references to these views.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // under source or the view is not the given class. A layout change that drops or retypes any
    // of these views fails here at bind time, not later as a null.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.threeDots = Utils.findRequiredViewAsType(source, R.id.three_dots, "field 'threeDots'", LinearLayout.class);
    target.llCompilePersonage = Utils.findRequiredViewAsType(source, R.id.ll_compile_personage, "field 'llCompilePersonage'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
    target.professionScore = Utils.findRequiredViewAsType(source, R.id.profession_score, "field 'professionScore'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", TextView.class);
    target.coordination = Utils.findRequiredViewAsType(source, R.id.coordination, "field 'coordination'", TextView.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    // Both lists are bound as RecyclerView, so the layout elements with these ids must be
    // RecyclerViews or subclasses.
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.llIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.llInfluence = Utils.findRequiredViewAsType(source, R.id.ll_influence, "field 'llInfluence'", LinearLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.llCooperate = Utils.findRequiredViewAsType(source, R.id.ll_cooperate, "field 'llCooperate'", LinearLayout.class);
    target.llActivitys = Utils.findRequiredViewAsType(source, R.id.ll_activitys, "field 'llActivitys'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.lableOne = Utils.findRequiredViewAsType(source, R.id.lable_one, "field 'lableOne'", TextView.class);
    // The four label separator fields are bound with findRequiredView and no type check, so any
    // View subclass in the layout is accepted for them.
    target.lableOneView = Utils.findRequiredView(source, R.id.lable_one_view, "field 'lableOneView'");
    target.lableTwo = Utils.findRequiredViewAsType(source, R.id.lable_two, "field 'lableTwo'", TextView.class);
    target.lableTwoView = Utils.findRequiredView(source, R.id.lable_two_view, "field 'lableTwoView'");
    target.lableThree = Utils.findRequiredViewAsType(source, R.id.lable_three, "field 'lableThree'", TextView.class);
    target.lableThreeView = Utils.findRequiredView(source, R.id.lable_three_view, "field 'lableThreeView'");
    target.lableFour = Utils.findRequiredViewAsType(source, R.id.lable_four, "field 'lableFour'", TextView.class);
    target.lableFourView = Utils.findRequiredView(source, R.id.lable_four_view, "field 'lableFourView'");
    target.lableFive = Utils.findRequiredViewAsType(source, R.id.lable_five, "field 'lableFive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomepageActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, so callers must unbind exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding object no longer holds
    // the activity even though the local copy is still used below.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding. Any
    // code that reads these fields after unbind() gets null.
    target.avatar = null;
    target.cardVerify = null;
    target.llReturn = null;
    target.threeDots = null;
    target.llCompilePersonage = null;
    target.name = null;
    target.companyName = null;
    target.gender = null;
    target.professionScore = null;
    target.telephone = null;
    target.constellation = null;
    target.locationName = null;
    target.evaluate = null;
    target.dynamic = null;
    target.coordination = null;
    target.article = null;
    target.topic = null;
    target.llEducation = null;
    target.llWork = null;
    target.rvEducation = null;
    target.rvWork = null;
    target.llIntroduction = null;
    target.tvProfile = null;
    target.llInfluence = null;
    target.llDynamic = null;
    target.llArticle = null;
    target.llCooperate = null;
    target.llActivitys = null;
    target.llEvaluate = null;
    target.llLabel = null;
    target.lableOne = null;
    target.lableOneView = null;
    target.lableTwo = null;
    target.lableTwoView = null;
    target.lableThree = null;
    target.lableThreeView = null;
    target.lableFour = null;
    target.lableFourView = null;
    target.lableFive = null;
  }
}
