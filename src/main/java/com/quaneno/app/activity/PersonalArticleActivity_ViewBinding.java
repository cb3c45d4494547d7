/*
 * Binds the views of the personal article screen into PersonalArticleActivity fields and clears
 * them on unbind. The constructor resolves each id under the given root, checks the view's class
 * and stores the view in the activity. unbind nulls every one of those fields and refuses a second
 * call. Between the two, the binding holds the activity in its target field.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

/**
 * One instance serves one activity. It must be built after the content view is set, because every
 * view here is required.
 */
public class PersonalArticleActivity_ViewBinding implements Unbinder {
  private PersonalArticleActivity target;

  @UiThread
  public PersonalArticleActivity_ViewBinding(PersonalArticleActivity target) {
    // Searching from the decor view covers the whole window, so views outside the content layout
    // can be found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalArticleActivity_ViewBinding(PersonalArticleActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field. The layout must therefore contain all
    // nineteen views below.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llParticulars = Utils.findRequiredViewAsType(source, R.id.ll_particulars, "field 'llParticulars'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.llSynergyThree = Utils.findRequiredViewAsType(source, R.id.ll_synergy_three, "field 'llSynergyThree'", LinearLayout.class);
    target.dynamicParticularsShare = Utils.findRequiredViewAsType(source, R.id.dynamic_particulars_share, "field 'dynamicParticularsShare'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.particularsCover = Utils.findRequiredViewAsType(source, R.id.particulars_cover, "field 'particularsCover'", ImageView.class);
    // The WebView reference is stored like the rest. After unbind the activity can no longer reach
    // it through this field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Here the field names do not follow the ids: checkBox_two holds the select_collection box,
    // and checkBox holds the select_like box.
    target.checkBox_two = Utils.findRequiredViewAsType(source, R.id.select_collection, "field 'checkBox_two'", CheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.select_like, "field 'checkBox'", CheckBox.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNum'", TextView.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llTest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalArticleActivity target = this.target;
    // Guards against a second unbind. target is nulled right after, so the guard trips on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the constructor's list one for one. Keep both lists in step
    // whenever a view is added or removed.
    target.backNormal = null;
    target.titleName = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvContent = null;
    target.llParticulars = null;
    target.tvComment = null;
    target.likeNum = null;
    target.llSynergyThree = null;
    target.dynamicParticularsShare = null;
    target.name = null;
    target.particularsCover = null;
    target.webview = null;
    target.checkBox_two = null;
    target.checkBox = null;
    target.llComment = null;
    target.readNum = null;
    target.llTest = null;
  }
}
