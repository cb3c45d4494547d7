/*
 * Binds the views of a SignActivity layout to the activity's fields and sends clicks on two of
 * them to its onClick. unbind undoes all of it. The constructor finds each id under the given root
 * and fails fast when a view is missing or has the wrong type. The two clickable views are kept in
 * fields so unbind can remove their listeners after clearing every bound field, and unbind may run
 * only once.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Keeps the back_normal view so unbind can remove its click listener without looking it up
   * again.
   */
  private View view2131296381;

  /**
   * Keeps the ll_authentication view for the same listener removal; this view is bound for clicks
   * only and has no field on the activity.
   */
  private View view2131296877;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the description string when the id is
    // absent, so a layout without back_normal fails here rather than with a later null pointer.
    view = Utils.findRequiredView(source, R.id.back_normal, "field 'backNormal' and method 'onClick'");
    target.backNormal = Utils.castView(view, R.id.back_normal, "field 'backNormal'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener drops rapid repeat clicks and forwards the view to the activity's
    // shared onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining field is found and type-checked in one call; a missing id or wrong type
    // aborts the constructor with earlier fields already assigned.
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvInfluence = Utils.findRequiredViewAsType(source, R.id.tv_influence, "field 'tvInfluence'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", ImageView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", ImageView.class);
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", ImageView.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", ImageView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", ImageView.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'lineThree'", ImageView.class);
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.line_four, "field 'lineFour'", ImageView.class);
    target.lineFive = Utils.findRequiredViewAsType(source, R.id.line_five, "field 'lineFive'", ImageView.class);
    target.lineSix = Utils.findRequiredViewAsType(source, R.id.line_six, "field 'lineSix'", ImageView.class);
    target.chance = Utils.findRequiredViewAsType(source, R.id.chance, "field 'chance'", TextView.class);
    target.flOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'flOne'", FrameLayout.class);
    target.flTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'flTwo'", FrameLayout.class);
    target.flThree = Utils.findRequiredViewAsType(source, R.id.fl_three, "field 'flThree'", FrameLayout.class);
    target.whiteOne = Utils.findRequiredViewAsType(source, R.id.white_one, "field 'whiteOne'", TextView.class);
    target.whiteTwo = Utils.findRequiredViewAsType(source, R.id.white_two, "field 'whiteTwo'", TextView.class);
    // Only a listener is needed here, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.llRule = null;
    target.llSign = null;
    target.tvInfluence = null;
    target.number = null;
    target.prize = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.lineThree = null;
    target.lineFour = null;
    target.lineFive = null;
    target.lineSix = null;
    target.chance = null;
    target.flOne = null;
    target.flTwo = null;
    target.flThree = null;
    target.whiteOne = null;
    target.whiteTwo = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity and would keep it reachable through its view.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
