/*
 * Looks up every view that PersonalDynamicActivity exposes as a field and stores each one in that
 * field, then clears them all again on request. The constructor finds each view by resource id
 * under a root view and casts it to the declared widget type, so the activity's fields are usable
 * as soon as construction returns. The binding keeps the activity in its own target field until
 * unbind runs. Unbind nulls that field first and then every view field, so a second unbind call
 * fails instead of silently doing nothing. Construction has to come after the activity's layout is
 * in place, and unbind may run at most once afterwards.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

/**
 * Implements the butterknife Unbinder contract: the caller keeps the returned instance and calls
 * unbind once, when the views should be released.
 */
public class PersonalDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and null afterwards, which
   * marks the binding as already cleared.
   */
  private PersonalDynamicActivity target;

  /**
   * Convenience form that searches the whole window. The decor view contains the content view set
   * by setContentView, so calling this before the layout is inflated makes the first required
   * lookup throw. Must run on the UI thread.
   */
  @UiThread
  public PersonalDynamicActivity_ViewBinding(PersonalDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main form. Every id below must exist somewhere under source, for example under a view inflated
   * apart from the window. The target is stored before any lookup so that unbind can reach it
   * later.
   */
  @UiThread
  public PersonalDynamicActivity_ViewBinding(PersonalDynamicActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the given class. A missing id, or a view of another class, throws IllegalStateException
    // with a message that includes the quoted field description. Lookups run in order, so a
    // failure leaves the earlier fields assigned and the later ones untouched.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The list view's id is dynamic_list, not a name derived from the field, so renaming either
    // the id or the field means updating this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
    target.commentNumlist = Utils.findRequiredViewAsType(source, R.id.comment_numlist, "field 'commentNumlist'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llParticulars = Utils.findRequiredViewAsType(source, R.id.ll_particulars, "field 'llParticulars'", LinearLayout.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.tvLbs = Utils.findRequiredViewAsType(source, R.id.tv_lbs, "field 'tvLbs'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTransmit = Utils.findRequiredViewAsType(source, R.id.tv_transmit, "field 'tvTransmit'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // selectLike, and selectCollection further down, are bound as CheckBox, so the layout must use
    // a CheckBox or a subclass at those ids or construction throws.
    target.selectLike = Utils.findRequiredViewAsType(source, R.id.select_like, "field 'selectLike'", CheckBox.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.headlineOne = Utils.findRequiredViewAsType(source, R.id.headline_one, "field 'headlineOne'", TextView.class);
    target.headlineOneGray = Utils.findRequiredViewAsType(source, R.id.headline_one_gray, "field 'headlineOneGray'", TextView.class);
    target.headlineTwo = Utils.findRequiredViewAsType(source, R.id.headline_two, "field 'headlineTwo'", TextView.class);
    target.headlineTwoGray = Utils.findRequiredViewAsType(source, R.id.headline_two_gray, "field 'headlineTwoGray'", TextView.class);
    target.btnBackWhiteTwo = Utils.findRequiredViewAsType(source, R.id.btn_back_white_two, "field 'btnBackWhiteTwo'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.btnMyIssue = Utils.findRequiredViewAsType(source, R.id.btn_my_issue, "field 'btnMyIssue'", Button.class);
    target.llMyIssue = Utils.findRequiredViewAsType(source, R.id.ll_my_issue, "field 'llMyIssue'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.threeDot = Utils.findRequiredViewAsType(source, R.id.three_dot, "field 'threeDot'", LinearLayout.class);
    target.llSynergyThree = Utils.findRequiredViewAsType(source, R.id.ll_synergy_three, "field 'llSynergyThree'", LinearLayout.class);
    // From here through llNine the views come in nine groups. Group n has n ImageViews named by
    // position (oneOne; twoOne and twoTwo; on up to nineOne through nineNine), followed by its
    // LinearLayout, llOne through llNine. That gives 1+2+...+9 = 45 images plus 9 containers, and
    // all 54 ids must exist in the layout.
    target.oneOne = Utils.findRequiredViewAsType(source, R.id.one_one, "field 'oneOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.twoOne = Utils.findRequiredViewAsType(source, R.id.two_one, "field 'twoOne'", ImageView.class);
    target.twoTwo = Utils.findRequiredViewAsType(source, R.id.two_two, "field 'twoTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.threeOne = Utils.findRequiredViewAsType(source, R.id.three_one, "field 'threeOne'", ImageView.class);
    target.threeTwo = Utils.findRequiredViewAsType(source, R.id.three_two, "field 'threeTwo'", ImageView.class);
    target.threeThree = Utils.findRequiredViewAsType(source, R.id.three_three, "field 'threeThree'", ImageView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.fourOne = Utils.findRequiredViewAsType(source, R.id.four_one, "field 'fourOne'", ImageView.class);
    target.fourTwo = Utils.findRequiredViewAsType(source, R.id.four_two, "field 'fourTwo'", ImageView.class);
    target.fourThree = Utils.findRequiredViewAsType(source, R.id.four_three, "field 'fourThree'", ImageView.class);
    target.fourFour = Utils.findRequiredViewAsType(source, R.id.four_four, "field 'fourFour'", ImageView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.fiveOne = Utils.findRequiredViewAsType(source, R.id.five_one, "field 'fiveOne'", ImageView.class);
    target.fiveTwo = Utils.findRequiredViewAsType(source, R.id.five_two, "field 'fiveTwo'", ImageView.class);
    target.fiveThree = Utils.findRequiredViewAsType(source, R.id.five_three, "field 'fiveThree'", ImageView.class);
    target.fiveFour = Utils.findRequiredViewAsType(source, R.id.five_four, "field 'fiveFour'", ImageView.class);
    target.fiveFive = Utils.findRequiredViewAsType(source, R.id.five_five, "field 'fiveFive'", ImageView.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.sixOne = Utils.findRequiredViewAsType(source, R.id.six_one, "field 'sixOne'", ImageView.class);
    target.sixTwo = Utils.findRequiredViewAsType(source, R.id.six_two, "field 'sixTwo'", ImageView.class);
    target.sixThree = Utils.findRequiredViewAsType(source, R.id.six_three, "field 'sixThree'", ImageView.class);
    target.sixFour = Utils.findRequiredViewAsType(source, R.id.six_four, "field 'sixFour'", ImageView.class);
    target.sixFive = Utils.findRequiredViewAsType(source, R.id.six_five, "field 'sixFive'", ImageView.class);
    target.sixSix = Utils.findRequiredViewAsType(source, R.id.six_six, "field 'sixSix'", ImageView.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.sevenOne = Utils.findRequiredViewAsType(source, R.id.seven_one, "field 'sevenOne'", ImageView.class);
    target.sevenTwo = Utils.findRequiredViewAsType(source, R.id.seven_two, "field 'sevenTwo'", ImageView.class);
    target.sevenThree = Utils.findRequiredViewAsType(source, R.id.seven_three, "field 'sevenThree'", ImageView.class);
    target.sevenFour = Utils.findRequiredViewAsType(source, R.id.seven_four, "field 'sevenFour'", ImageView.class);
    target.sevenFive = Utils.findRequiredViewAsType(source, R.id.seven_five, "field 'sevenFive'", ImageView.class);
    target.sevenSix = Utils.findRequiredViewAsType(source, R.id.seven_six, "field 'sevenSix'", ImageView.class);
    target.sevenSeven = Utils.findRequiredViewAsType(source, R.id.seven_seven, "field 'sevenSeven'", ImageView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.eightOne = Utils.findRequiredViewAsType(source, R.id.eight_one, "field 'eightOne'", ImageView.class);
    target.eightTwo = Utils.findRequiredViewAsType(source, R.id.eight_two, "field 'eightTwo'", ImageView.class);
    target.eightThree = Utils.findRequiredViewAsType(source, R.id.eight_three, "field 'eightThree'", ImageView.class);
    target.eightFour = Utils.findRequiredViewAsType(source, R.id.eight_four, "field 'eightFour'", ImageView.class);
    target.eightFive = Utils.findRequiredViewAsType(source, R.id.eight_five, "field 'eightFive'", ImageView.class);
    target.eightSix = Utils.findRequiredViewAsType(source, R.id.eight_six, "field 'eightSix'", ImageView.class);
    target.eightSeven = Utils.findRequiredViewAsType(source, R.id.eight_seven, "field 'eightSeven'", ImageView.class);
    target.eightEight = Utils.findRequiredViewAsType(source, R.id.eight_eight, "field 'eightEight'", ImageView.class);
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
    target.nineOne = Utils.findRequiredViewAsType(source, R.id.nine_one, "field 'nineOne'", ImageView.class);
    target.nineTwo = Utils.findRequiredViewAsType(source, R.id.nine_two, "field 'nineTwo'", ImageView.class);
    target.nineThree = Utils.findRequiredViewAsType(source, R.id.nine_three, "field 'nineThree'", ImageView.class);
    target.nineFour = Utils.findRequiredViewAsType(source, R.id.nine_four, "field 'nineFour'", ImageView.class);
    target.nineFive = Utils.findRequiredViewAsType(source, R.id.nine_five, "field 'nineFive'", ImageView.class);
    target.nineSix = Utils.findRequiredViewAsType(source, R.id.nine_six, "field 'nineSix'", ImageView.class);
    target.nineSeven = Utils.findRequiredViewAsType(source, R.id.nine_seven, "field 'nineSeven'", ImageView.class);
    target.nineEight = Utils.findRequiredViewAsType(source, R.id.nine_eight, "field 'nineEight'", ImageView.class);
    target.nineNine = Utils.findRequiredViewAsType(source, R.id.nine_nine, "field 'nineNine'", ImageView.class);
    target.llNine = Utils.findRequiredViewAsType(source, R.id.ll_nine, "field 'llNine'", LinearLayout.class);
    target.dynamicParticularsShare = Utils.findRequiredViewAsType(source, R.id.dynamic_particulars_share, "field 'dynamicParticularsShare'", LinearLayout.class);
    target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.selectCollection = Utils.findRequiredViewAsType(source, R.id.select_collection, "field 'selectCollection'", CheckBox.class);
    // The field is sendMessage but the id is send_messages. The description string follows the
    // field name, so an error for this view names 'sendMessage' while the lookup uses the plural
    // id.
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_messages, "field 'sendMessage'", ImageView.class);
  }

  /**
   * Releases the activity's view references. CallSuper means any subclass overriding this must
   * call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the null check and the clearing below work on one reference
    // while the field itself is reset.
    PersonalDynamicActivity target = this.target;
    // A second unbind finds the field already null and throws here, so callers must call unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer refers to the activity while the
    // clearing below continues.
    this.target = null;

    // Every field assigned in the constructor is set back to null here in the same order, 89 in
    // all. A field added to the constructor needs a matching line here, or the activity keeps that
    // view after unbind.
    target.backNormal = null;
    target.titleName = null;
    target.recyclerView = null;
    target.commentNumlist = null;
    target.imageView = null;
    target.tvName = null;
    target.tvPosition = null;
    target.addFriend = null;
    target.tvContent = null;
    target.llParticulars = null;
    target.tvClassify = null;
    target.tvLbs = null;
    target.tvTime = null;
    target.tvTransmit = null;
    target.tvComment = null;
    target.selectLike = null;
    target.likeNum = null;
    target.headlineOne = null;
    target.headlineOneGray = null;
    target.headlineTwo = null;
    target.headlineTwoGray = null;
    target.btnBackWhiteTwo = null;
    target.btnSubmit = null;
    target.llSubmit = null;
    target.btnMyIssue = null;
    target.llMyIssue = null;
    target.btnSave = null;
    target.llSave = null;
    target.threeDot = null;
    target.llSynergyThree = null;
    // The grouped image and container fields are cleared as well. Once unbind returns, code that
    // still reads any of these fields gets null and would throw NullPointerException on use.
    target.oneOne = null;
    target.llOne = null;
    target.twoOne = null;
    target.twoTwo = null;
    target.llTwo = null;
    target.threeOne = null;
    target.threeTwo = null;
    target.threeThree = null;
    target.llThree = null;
    target.fourOne = null;
    target.fourTwo = null;
    target.fourThree = null;
    target.fourFour = null;
    target.llFour = null;
    target.fiveOne = null;
    target.fiveTwo = null;
    target.fiveThree = null;
    target.fiveFour = null;
    target.fiveFive = null;
    target.llFive = null;
    target.sixOne = null;
    target.sixTwo = null;
    target.sixThree = null;
    target.sixFour = null;
    target.sixFive = null;
    target.sixSix = null;
    target.llSix = null;
    target.sevenOne = null;
    target.sevenTwo = null;
    target.sevenThree = null;
    target.sevenFour = null;
    target.sevenFive = null;
    target.sevenSix = null;
    target.sevenSeven = null;
    target.llSeven = null;
    target.eightOne = null;
    target.eightTwo = null;
    target.eightThree = null;
    target.eightFour = null;
    target.eightFive = null;
    target.eightSix = null;
    target.eightSeven = null;
    target.eightEight = null;
    target.llEight = null;
    target.nineOne = null;
    target.nineTwo = null;
    target.nineThree = null;
    target.nineFour = null;
    target.nineFive = null;
    target.nineSix = null;
    target.nineSeven = null;
    target.nineEight = null;
    target.nineNine = null;
    target.llNine = null;
    target.dynamicParticularsShare = null;
    target.collectionNum = null;
    target.llEvaluate = null;
    target.selectCollection = null;
    target.sendMessage = null;
  }
}
