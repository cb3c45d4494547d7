/*
 * Connects SecondCommentActivity's ten annotated fields to views found by id, from the header
 * widgets to the dynamic_list RecyclerView, and clears them on unbind. The one-argument
 * constructor searches the activity's decor view, while the two-argument one accepts any root
 * view.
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

public class SecondCommentActivity_ViewBinding implements Unbinder {
  private SecondCommentActivity target;

  @UiThread
  public SecondCommentActivity_ViewBinding(SecondCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondCommentActivity_ViewBinding(SecondCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and it names the field
    // in the message.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.articles = Utils.findRequiredViewAsType(source, R.id.articles, "field 'articles'", ImageView.class);
    target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
    // Field names differ from ids here: tvname comes from R.id.name, tvcomment from R.id.comment
    // and recyclerView from R.id.dynamic_list, so renaming an id means updating the matching
    // lookup.
    target.tvname = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvname'", TextView.class);
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.tvcomment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'tvcomment'", TextView.class);
    target.llUnfold = Utils.findRequiredViewAsType(source, R.id.ll_unfold, "field 'llUnfold'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the exception above.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.articles = null;
    target.cardVerify = null;
    target.tvname = null;
    target.companyPosition = null;
    target.companyName = null;
    target.tvcomment = null;
    target.llUnfold = null;
    target.recyclerView = null;
  }
}
