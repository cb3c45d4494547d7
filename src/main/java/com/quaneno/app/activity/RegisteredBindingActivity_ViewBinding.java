/*
 * Finds the nine views of a RegisteredBindingActivity by id (title bar, avatar and nickname, the
 * phone and code inputs, the code-request bar with its text, and the bind button) and stores them
 * in its fields. unbind() nulls them all and throws if called a second time.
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

public class RegisteredBindingActivity_ViewBinding implements Unbinder {
  private RegisteredBindingActivity target;

  @UiThread
  public RegisteredBindingActivity_ViewBinding(RegisteredBindingActivity target) {
    // The decor view is the whole window, so this form works only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredBindingActivity_ViewBinding(RegisteredBindingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout lacks the id or the view has another type, and the
    // field name goes into the message.
    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_phonenumber, "field 'edtPhonenumber'", EditText.class);
    target.edtCodenumber = Utils.findRequiredViewAsType(source, R.id.edt_codenumber, "field 'edtCodenumber'", EditText.class);
    target.llGetcode = Utils.findRequiredViewAsType(source, R.id.ll_getcode, "field 'llGetcode'", LinearLayout.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.btnBinding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'btnBinding'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.imgAvatar = null;
    target.tvNickname = null;
    target.edtPhonenumber = null;
    target.edtCodenumber = null;
    target.llGetcode = null;
    target.tvGetcode = null;
    target.btnBinding = null;
  }
}
