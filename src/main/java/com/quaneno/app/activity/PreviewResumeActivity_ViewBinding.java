/*
 * Links each @BindView field of PreviewResumeActivity to its view and later releases those links.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root. Each id is looked up and cast to the field's type by ButterKnife's
 * Utils, which throws if a required view is missing. unbind clears every field and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class PreviewResumeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; set to null by unbind, which marks the binding as
     * cleared.
     */
    private PreviewResumeActivity target;

    @UiThread
    public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
        // Uses the window's decor view as the search root, so every id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception raised when the id is absent or
        // has another view type.
        target.backNormal = Utils.findRequiredViewAsType(source, R.id.back_normal, "field 'backNormal'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyclerviewWork = Utils.findRequiredViewAsType(source, R.id.recyclerview_work, "field 'recyclerviewWork'", RecyclerView.class);
        target.recyclerviewEducation = Utils.findRequiredViewAsType(source, R.id.recyclerview_education, "field 'recyclerviewEducation'", RecyclerView.class);
        target.articleImageView = Utils.findRequiredViewAsType(source, R.id.article_imageView, "field 'articleImageView'", ImageView.class);
        target.cardVerify = Utils.findRequiredViewAsType(source, R.id.card_verify, "field 'cardVerify'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.companyPosition = Utils.findRequiredViewAsType(source, R.id.company_position, "field 'companyPosition'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewResumeActivity target = this.target;
        // Guards against a second unbind; the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once unbound.
        target.backNormal = null;
        target.titleName = null;
        target.recyclerviewWork = null;
        target.recyclerviewEducation = null;
        target.articleImageView = null;
        target.cardVerify = null;
        target.name = null;
        target.companyPosition = null;
        target.companyName = null;
        target.phoneNumber = null;
        target.email = null;
    }
}
