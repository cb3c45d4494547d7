/*
 * Connects a MineFragment to the 21 views of its profile layout and later clears them. The
 * constructor looks up each view by id in the source and assigns it to the matching fragment
 * field. unbind nulls those same 21 fields and may run only once. MineFragment relies on imgMember
 * becoming null here to ignore replies that arrive after its view is destroyed.
 */
package com.quaneno.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run, which makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * The source must contain every id below with the listed view class. A missing or mistyped view
   * makes the lookup throw with the quoted field description, so layout changes surface at
   * construction.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.llInfluence = Utils.findRequiredViewAsType(source, R.id.ll_influence, "field 'llInfluence'", LinearLayout.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.name_card, "field 'nameCard'", LinearLayout.class);
    target.llMyplan = Utils.findRequiredViewAsType(source, R.id.ll_myplan, "field 'llMyplan'", LinearLayout.class);
    target.llFriends = Utils.findRequiredViewAsType(source, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    target.llFragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'llFragment'", LinearLayout.class);
    // articleImageView, cardVerify and imgMember must be ImageViews in the layout, because the
    // fragment sets images and backgrounds on them.
    target.articleImageView = Utils.findRequiredViewAsType(source, R.id.article_imageView, "field 'articleImageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.friendNum = Utils.findRequiredViewAsType(source, R.id.friend_num, "field 'friendNum'", TextView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llBlack = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'llBlack'", LinearLayout.class);
    target.llResume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.imgMember = Utils.findRequiredViewAsType(source, R.id.img_member, "field 'imgMember'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSign = null;
    target.llSetting = null;
    target.llInfluence = null;
    target.llAuthentication = null;
    target.nameCard = null;
    target.llMyplan = null;
    target.llFriends = null;
    target.llFragment = null;
    target.articleImageView = null;
    target.name = null;
    target.companyPosition = null;
    target.companyName = null;
    target.friendNum = null;
    target.cardVerify = null;
    target.score = null;
    target.llFeedback = null;
    target.llBlack = null;
    target.llResume = null;
    target.llCollect = null;
    target.llMember = null;
    // Clearing imgMember is the signal MineFragment's response callback checks before touching any
    // view.
    target.imgMember = null;
  }
}
