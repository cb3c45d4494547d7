/*
 * Assigns ArticleFragment's three bound view fields from the views with matching ids in its
 * inflated layout, and clears them again on unbind.
 */
package com.quaneno.app.fragment.collectfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    /**
     * Each lookup searches under source. A missing id or a view of another type makes it fail, and
     * the quoted description names the field in the error.
     */
    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        target.jokeImgLoad = Utils.findRequiredViewAsType(source, R.id.joke_img_load, "field 'jokeImgLoad'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'recyclerView'", RecyclerView.class);
        target.activityJokeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_joke_refreshLayout, "field 'activityJokeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jokeImgLoad = null;
        target.recyclerView = null;
        target.activityJokeRefreshLayout = null;
    }
}
