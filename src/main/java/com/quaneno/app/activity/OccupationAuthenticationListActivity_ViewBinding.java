/*
 * Binds the views of an OccupationAuthenticationListActivity window to that activity's fields, and
 * later releases them. The constructor finds each view by resource id under a root view. It stores
 * the view, cast to the expected widget type, in the matching field of the target. unbind clears
 * the same fields, so the activity stops referring to those views. Construction has to come first,
 * and unbind can succeed only once per binding object.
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

public class OccupationAuthenticationListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so a repeated call can be detected; null means the bindings were already
   * cleared.
   */
  private OccupationAuthenticationListActivity target;

  @UiThread
  public OccupationAuthenticationListActivity_ViewBinding(
      OccupationAuthenticationListActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationAuthenticationListActivity_ViewBinding(
      OccupationAuthenticationListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field, using the quoted text, when the id is
    // absent under source or the view is not of the stated class. A layout missing any of these
    // ids therefore cannot be bound.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // The four image slots repeat one pattern from one to four: an image view, a LinearLayout with
    // camera in its id, a status image, and an image with original in its id.
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.llCameraOne = Utils.findRequiredViewAsType(source, R.id.ll_camera_one, "field 'llCameraOne'", LinearLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.llCameraTwo = Utils.findRequiredViewAsType(source, R.id.ll_camera_two, "field 'llCameraTwo'", LinearLayout.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.llCameraThree = Utils.findRequiredViewAsType(source, R.id.ll_camera_three, "field 'llCameraThree'", LinearLayout.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.llCameraFour = Utils.findRequiredViewAsType(source, R.id.ll_camera_four, "field 'llCameraFour'", LinearLayout.class);
    target.statusOne = Utils.findRequiredViewAsType(source, R.id.status_one, "field 'statusOne'", ImageView.class);
    target.statusTwo = Utils.findRequiredViewAsType(source, R.id.status_two, "field 'statusTwo'", ImageView.class);
    target.statusThree = Utils.findRequiredViewAsType(source, R.id.status_three, "field 'statusThree'", ImageView.class);
    target.statusFour = Utils.findRequiredViewAsType(source, R.id.status_four, "field 'statusFour'", ImageView.class);
    target.imgOriginalOne = Utils.findRequiredViewAsType(source, R.id.img_original_one, "field 'imgOriginalOne'", ImageView.class);
    target.imgOriginalTwo = Utils.findRequiredViewAsType(source, R.id.img_original_two, "field 'imgOriginalTwo'", ImageView.class);
    target.imgOriginalThree = Utils.findRequiredViewAsType(source, R.id.img_original_three, "field 'imgOriginalThree'", ImageView.class);
    target.imgOriginalFour = Utils.findRequiredViewAsType(source, R.id.img_original_four, "field 'imgOriginalFour'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so the views below can still be
    // cleared after this object drops its reference.
    OccupationAuthenticationListActivity target = this.target;
    // A second call finds target null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor drops the activity's references to its views;
    // reading these fields after unbind gives null.
    target.backNormal = null;
    target.titleName = null;
    target.name = null;
    target.companyPosition = null;
    target.companyName = null;
    target.imgOne = null;
    target.llCameraOne = null;
    target.imgTwo = null;
    target.llCameraTwo = null;
    target.imgThree = null;
    target.llCameraThree = null;
    target.imgFour = null;
    target.llCameraFour = null;
    target.statusOne = null;
    target.statusTwo = null;
    target.statusThree = null;
    target.statusFour = null;
    target.imgOriginalOne = null;
    target.imgOriginalTwo = null;
    target.imgOriginalThree = null;
    target.imgOriginalFour = null;
  }
}
