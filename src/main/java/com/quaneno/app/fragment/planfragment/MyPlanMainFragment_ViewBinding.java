/*
 * Binds MyPlanMainFragment's views by id and wires clicks. The constructor looks up five views in
 * the inflated source, casts them into the fragment's fields, and gives four of them a
 * DebouncingOnClickListener that forwards to target.onClick. ButterKnife's debouncing listener
 * ignores further clicks until the current one has been handled. unbind reverses the constructor:
 * it nulls the fragment's fields and removes the four click listeners.
 */
package com.quaneno.app.fragment.planfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.quaneno.app.adapter.CustomViewPager;

public class MyPlanMainFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private MyPlanMainFragment target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners. The pager gets no
   * listener, so it is not kept.
   */
  private View llReturnView;
  private View btnUnderwayView;
  private View btnHistoryProjectView;
  private View addBtnView;

  @UiThread
  public MyPlanMainFragment_ViewBinding(final MyPlanMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text passed in names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout, so a layout change that swaps the
    // widget type fails here at bind time.
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_underway, "field 'btnUnderway' and method 'onClick'");
    target.btnUnderway = Utils.castView(view, R.id.btn_underway, "field 'btnUnderway'", Button.class);
    btnUnderwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_project, "field 'btnHistoryProject' and method 'onClick'");
    target.btnHistoryProject = Utils.castView(view, R.id.btn_history_project, "field 'btnHistoryProject'", Button.class);
    btnHistoryProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound by type only. No click handling is attached to it.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpagers, "field 'my_viewpager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.llReturn = null;
    target.btnUnderway = null;
    target.btnHistoryProject = null;
    target.my_viewpager = null;
    target.addBtn = null;

    // Removing the listeners drops the references they hold to the fragment through target.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    btnUnderwayView.setOnClickListener(null);
    btnUnderwayView = null;
    btnHistoryProjectView.setOnClickListener(null);
    btnHistoryProjectView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
