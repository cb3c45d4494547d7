/*
 * Connects a FriendFragment to the views in its inflated layout and later releases them. The
 * constructor looks up 23 views by resource id in the source view and stores each one in a field
 * of the fragment. unbind sets those same 23 fields to null and drops the reference to the
 * fragment. It may be called only once per binding.
 */
package com.quaneno.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.youth.banner.Banner;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the bindings as cleared,
   * and unbind uses that to reject a second call.
   */
  private FriendFragment target;

  /**
   * The source must be a view whose tree contains every id below. Each lookup fails with an
   * exception carrying the quoted field description if the id is missing or the view is of a
   * different class, so removing or retyping one of these views in the layout breaks binding right
   * here.
   */
  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    target.textmsg = Utils.findRequiredViewAsType(source, R.id.textmsg, "field 'textmsg'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button10 = Utils.findRequiredViewAsType(source, R.id.button10, "field 'button10'", Button.class);
    target.getToken = Utils.findRequiredViewAsType(source, R.id.get_token, "field 'getToken'", Button.class);
    target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    // The view with id banner must be the third-party Banner class, not a plain Android widget.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llTopposition = Utils.findRequiredViewAsType(source, R.id.ll_topposition, "field 'llTopposition'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNewfriend = Utils.findRequiredViewAsType(source, R.id.ll_newfriend, "field 'llNewfriend'", LinearLayout.class);
    target.llInterpersonal = Utils.findRequiredViewAsType(source, R.id.ll_interpersonal, "field 'llInterpersonal'", LinearLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // This is the second RecyclerView. The layout must declare both recyclerview and video_recle
    // as RecyclerView.
    target.videoRecle = Utils.findRequiredViewAsType(source, R.id.video_recle, "field 'videoRecle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the fragment holds no views after
    // its view is gone. A field added above must also be cleared here.
    target.textmsg = null;
    target.button = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button10 = null;
    target.getToken = null;
    target.tvToken = null;
    target.llCircle = null;
    target.llTopic = null;
    target.llPosition = null;
    target.banner = null;
    target.llTopposition = null;
    target.recyclerview = null;
    target.llNewfriend = null;
    target.llInterpersonal = null;
    target.tvRead = null;
    target.videoRecle = null;
  }
}
