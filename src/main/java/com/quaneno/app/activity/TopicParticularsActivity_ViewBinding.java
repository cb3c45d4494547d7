/*
 * Connects the activity's annotated view fields to the views inside a source view, and clears them
 * again. Each lookup fails with an exception naming the field if the id is missing or the view is
 * of another type, and unbind sets every one of those fields back to null.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class TopicParticularsActivity_ViewBinding implements Unbinder {
  private TopicParticularsActivity target;

  @UiThread
  public TopicParticularsActivity_ViewBinding(TopicParticularsActivity target) {
    // Without an explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicParticularsActivity_ViewBinding(TopicParticularsActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llThreedot = Utils.findRequiredViewAsType(source, R.id.ll_threedot, "field 'llThreedot'", LinearLayout.class);
    target.attentions = Utils.findRequiredViewAsType(source, R.id.attentions, "field 'attentions'", TextView.class);
    target.llAttentions = Utils.findRequiredViewAsType(source, R.id.ll_attentions, "field 'llAttentions'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.discuss = Utils.findRequiredViewAsType(source, R.id.discuss, "field 'discuss'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
    target.llDiscussion = Utils.findRequiredViewAsType(source, R.id.ll_discussion, "field 'llDiscussion'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // titles is bound to the same R.id.textview view that onCreate also stores in textView, so
    // both fields refer to one view.
    target.titles = Utils.findRequiredViewAsType(source, R.id.textview, "field 'titles'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicParticularsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated call fail the check
    // above.
    this.target = null;

    target.llTop = null;
    target.attention = null;
    target.llAttention = null;
    target.llReturn = null;
    target.llThreedot = null;
    target.attentions = null;
    target.llAttentions = null;
    target.title = null;
    target.discuss = null;
    target.readNum = null;
    target.llDiscussion = null;
    target.recyclerview = null;
    target.titles = null;
    target.content = null;
    target.cancel = null;
  }
}
