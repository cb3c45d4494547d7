/*
 * Links the @BindView fields of PrivacySettingsActivity to views in its layout and clears them on
 * unbind. Like the other binding class, it searches the decor view by default, and ButterKnife's
 * Utils throws if a required id is missing or has another type.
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

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the binding has already been cleared.
     */
    private PrivacySettingsActivity target;

    @UiThread
    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        // Delegates with the window's decor view as the root that is searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target, View source) {
        this.target = target;

        target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.addShield = Utils.findRequiredViewAsType(source, R.id.add_shield, "field 'addShield'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The empty-list placeholder is bound as a LinearLayout and is shown or hidden by the
        // activity's fetch callback.
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backNormal = null;
        target.titleName = null;
        target.addShield = null;
        target.recyclerView = null;
        target.noData = null;
    }
}
