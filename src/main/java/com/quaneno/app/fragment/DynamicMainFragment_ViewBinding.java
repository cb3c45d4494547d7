/*
 * Wires a DynamicMainFragment to the views under a given root. The constructor looks up each
 * required view by id and stores it in the fragment's fields, then sends clicks on the three
 * buttons to the fragment's onClick. unbind reverses this and may run only once, because a second
 * call finds target null and throws. The button views are also kept in fields of this class, so
 * their listeners can still be detached after the fragment's fields are cleared.
 */
package com.quaneno.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.quaneno.app.adapter.CustomViewPager;

public class DynamicMainFragment_ViewBinding implements Unbinder {
  private DynamicMainFragment target;

  private View btnDynamicView;
  private View btnCooperateView;
  private View btnArticleView;

  @UiThread
  public DynamicMainFragment_ViewBinding(final DynamicMainFragment target, View source) {
    this.target = target;

    View view;
    target.cooperateHot = Utils.findRequiredViewAsType(source, R.id.cooperate_hot, "field 'cooperateHot'", ImageView.class);
    // One lookup serves both the field and the listener, and the description string names both, so
    // an error for a missing id points to each use.
    view = Utils.findRequiredView(source, R.id.btn_dynamic, "field 'btnDynamic' and method 'onClick'");
    target.btnDynamic = Utils.castView(view, R.id.btn_dynamic, "field 'btnDynamic'", Button.class);
    btnDynamicView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cooperate, "field 'btnCooperate' and method 'onClick'");
    target.btnCooperate = Utils.castView(view, R.id.btn_cooperate, "field 'btnCooperate'", Button.class);
    btnCooperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article, "field 'btnArticle' and method 'onClick'");
    target.btnArticle = Utils.castView(view, R.id.btn_article, "field 'btnArticle'", Button.class);
    btnArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpagers, "field 'my_viewpager'", CustomViewPager.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMainFragment target = this.target;
    // Because this.target is cleared just below, every later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cooperateHot = null;
    target.btnDynamic = null;
    target.btnCooperate = null;
    target.btnArticle = null;
    target.search = null;
    target.my_viewpager = null;
    target.llSearch = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, and
    // the buttons would otherwise keep it reachable.
    btnDynamicView.setOnClickListener(null);
    btnDynamicView = null;
    btnCooperateView.setOnClickListener(null);
    btnCooperateView = null;
    btnArticleView.setOnClickListener(null);
    btnArticleView = null;
  }
}
