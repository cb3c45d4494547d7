/*
 * Assigns backNormal, titleName and the jcyVide player view on TestVideActivity by finding each id
 * under the given root. A missing or mistyped view raises IllegalStateException, and unbind nulls
 * the fields again. No click listeners are attached here.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class TestVideActivity_ViewBinding implements Unbinder {
  private TestVideActivity target;

  @UiThread
  public TestVideActivity_ViewBinding(TestVideActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestVideActivity_ViewBinding(TestVideActivity target, View source) {
    this.target = target;

    target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.jcyVide = Utils.findRequiredViewAsType(source, R.id.jcy_vide, "field 'jcyVide'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestVideActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backNormal = null;
    target.titleName = null;
    target.jcyVide = null;
  }
}
