/*
 * Connects EnterpriseUpdateActivity's annotated fields to views in its layout. The constructor
 * finds each view by id in the source view and casts it to the field's type. unbind then sets them
 * all to null, so the activity no longer holds its views.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

/**
 * target is held only between construction and unbind; null marks a binding that is already
 * cleared.
 */
public class EnterpriseUpdateActivity_ViewBinding implements Unbinder {
  private EnterpriseUpdateActivity target;

  @UiThread
  public EnterpriseUpdateActivity_ViewBinding(EnterpriseUpdateActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content view
    // must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseUpdateActivity_ViewBinding(EnterpriseUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, naming the field
    // in the message, so every id listed here must exist in the layout.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.llScale = Utils.findRequiredViewAsType(source, R.id.ll_scale, "field 'llScale'", LinearLayout.class);
    target.scale = Utils.findRequiredViewAsType(source, R.id.scale, "field 'scale'", TextView.class);
    target.nature = Utils.findRequiredViewAsType(source, R.id.nature, "field 'nature'", TextView.class);
    target.llNature = Utils.findRequiredViewAsType(source, R.id.ll_nature, "field 'llNature'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.company_introduce, "field 'companyIntroduce'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.llWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'llWelfare'", LinearLayout.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.welfare = Utils.findRequiredViewAsType(source, R.id.welfare, "field 'welfare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseUpdateActivity target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding can't clear them twice.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.llScale = null;
    target.scale = null;
    target.nature = null;
    target.llNature = null;
    target.companyName = null;
    target.companyIntroduce = null;
    target.btnSave = null;
    target.llSave = null;
    target.llWelfare = null;
    target.imgPhoto = null;
    target.imgPicture = null;
    target.welfare = null;
  }
}
