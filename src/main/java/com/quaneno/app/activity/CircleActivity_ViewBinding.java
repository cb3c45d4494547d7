/*
 * Connects CircleActivity's annotated fields to its views. The constructors look up the setup,
 * search, two tab buttons and back layout by id inside a root view and assign them to the
 * activity. unbind clears those five fields and the target reference.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class CircleActivity_ViewBinding implements Unbinder {
    private CircleActivity target;

    @UiThread
    public CircleActivity_ViewBinding(CircleActivity target) {
        // With no root given, the window's decor view is used, so the lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleActivity_ViewBinding(CircleActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is not the
        // expected type, so a layout change is reported at bind time.
        target.llSetup = Utils.findRequiredViewAsType(source, R.id.ll_setup, "field 'llSetup'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.btnMinecircle = Utils.findRequiredViewAsType(source, R.id.btn_minecircle, "field 'btnMinecircle'", Button.class);
        target.btnHotcircle = Utils.findRequiredViewAsType(source, R.id.btn_hotcircle, "field 'btnHotcircle'", Button.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);

    }


    @Override
    @CallSuper
    public void unbind() {
        CircleActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSetup = null;
        target.llSearch = null;
        target.btnMinecircle = null;
        target.btnHotcircle = null;
        target.btnBack = null;


    }
}
