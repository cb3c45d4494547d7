/*
 * Binds the views of the other-user home page layout into fields of an OthersHomePageActivity, and
 * later clears them. The constructor looks up each view id under a root view, checks it against
 * the field's type and stores it in the activity. unbind then nulls the same fields, so the
 * activity no longer holds those view references. Between the two calls the binding keeps the
 * activity in its own field, and unbind may run only once per binding.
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

/**
 * Each instance serves exactly one activity. It must be created after the activity's content view
 * is set, because every lookup below needs the views to be present already.
 */
public class OthersHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private OthersHomePageActivity target;

  @UiThread
  public OthersHomePageActivity_ViewBinding(OthersHomePageActivity target) {
    // Searches from the window's decor view, which contains the content set by setContentView, so
    // the lookups succeed only after that layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersHomePageActivity_ViewBinding(OthersHomePageActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, construction fails, and
    // the activity keeps only the fields assigned up to that point.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the hierarchy
    // or the view is not of the given class. The quoted field name appears only in that error
    // message. The order of these lines only decides which missing view gets reported first.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.llReturns = Utils.findRequiredViewAsType(source, R.id.ll_returns, "field 'llReturns'", LinearLayout.class);
    target.llThreeDots = Utils.findRequiredViewAsType(source, R.id.ll_three_dots, "field 'llThreeDots'", LinearLayout.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.professionScore = Utils.findRequiredViewAsType(source, R.id.profession_score, "field 'professionScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    target.positionIntroduce = Utils.findRequiredViewAsType(source, R.id.position_introduce, "field 'positionIntroduce'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.evaluateCount = Utils.findRequiredViewAsType(source, R.id.evaluate_count, "field 'evaluateCount'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", LinearLayout.class);
    target.dynamicCount = Utils.findRequiredViewAsType(source, R.id.dynamic_count, "field 'dynamicCount'", TextView.class);
    target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", LinearLayout.class);
    target.articleCount = Utils.findRequiredViewAsType(source, R.id.article_count, "field 'articleCount'", TextView.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", LinearLayout.class);
    target.cooperationCount = Utils.findRequiredViewAsType(source, R.id.cooperation_count, "field 'cooperationCount'", TextView.class);
    target.cooperation = Utils.findRequiredViewAsType(source, R.id.cooperation, "field 'cooperation'", LinearLayout.class);
    // topic and topicCount are bound in the reverse order of the other container/count pairs. This
    // has no effect, because each lookup is independent.
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", LinearLayout.class);
    target.topicCount = Utils.findRequiredViewAsType(source, R.id.topic_count, "field 'topicCount'", TextView.class);
    target.educationName = Utils.findRequiredViewAsType(source, R.id.education_name, "field 'educationName'", TextView.class);
    target.educationEducation = Utils.findRequiredViewAsType(source, R.id.education_education, "field 'educationEducation'", TextView.class);
    target.educationDate = Utils.findRequiredViewAsType(source, R.id.education_date, "field 'educationDate'", TextView.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.workName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'workName'", TextView.class);
    target.workPosition = Utils.findRequiredViewAsType(source, R.id.work_position, "field 'workPosition'", TextView.class);
    target.workProduct = Utils.findRequiredViewAsType(source, R.id.work_product, "field 'workProduct'", TextView.class);
    target.beginAndEnd = Utils.findRequiredViewAsType(source, R.id.begin_and_end, "field 'beginAndEnd'", TextView.class);
    target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", LinearLayout.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", LinearLayout.class);
    target.businessCard = Utils.findRequiredViewAsType(source, R.id.business_card, "field 'businessCard'", LinearLayout.class);
    // The ids lable_one to lable_three map one-to-one onto three TextView fields. A layout with
    // fewer of these views fails here at bind time rather than later.
    target.lableOne = Utils.findRequiredViewAsType(source, R.id.lable_one, "field 'lableOne'", TextView.class);
    target.lableTwo = Utils.findRequiredViewAsType(source, R.id.lable_two, "field 'lableTwo'", TextView.class);
    target.lableThree = Utils.findRequiredViewAsType(source, R.id.lable_three, "field 'lableThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OthersHomePageActivity target = this.target;
    // A second call ends here with IllegalStateException, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the guard above trips on any later call. The
    // local copy is still used below.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A newly bound view must be added in
    // both places, or the activity keeps a reference to it after unbinding.
    target.headPhoto = null;
    target.llReturns = null;
    target.llThreeDots = null;
    target.imgSex = null;
    target.professionScore = null;
    target.tvName = null;
    target.cardVerify = null;
    target.positionIntroduce = null;
    target.phoneNumber = null;
    target.constellation = null;
    target.location = null;
    target.tvProfile = null;
    target.evaluateCount = null;
    target.evaluate = null;
    target.dynamicCount = null;
    target.dynamic = null;
    target.articleCount = null;
    target.article = null;
    target.cooperationCount = null;
    target.cooperation = null;
    target.topic = null;
    target.topicCount = null;
    target.educationName = null;
    target.educationEducation = null;
    target.educationDate = null;
    target.llSchool = null;
    target.workName = null;
    target.workPosition = null;
    target.workProduct = null;
    target.beginAndEnd = null;
    target.llWord = null;
    target.sendMessage = null;
    target.addFriend = null;
    target.businessCard = null;
    target.lableOne = null;
    target.lableTwo = null;
    target.lableThree = null;
  }
}
