/*
 * Binds the activity_influence layout to typed view fields so callers can reach its views without
 * findViewById. The static inflate and bind methods either create the view tree or accept an
 * existing one, check its root tag and run the constructor. The constructor pulls each view out of
 * the array mapBindings returns, using the index table built in the static block. Nothing is bound
 * to data, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * sets nothing on the views.
 */
package com.quaneno.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.view.LineView;

public class ActivityInfluenceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slots 0 and 1 have no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LineView customView;
    @NonNull
    public final TextView ranking;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView today;
    @NonNull
    public final TextView yesterday;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final ScrollView scrollView;
    /**
     * All bits stay set until invalidateAll, called at the end of the constructor, replaces them
     * with 1; executeBindings resets the value to 0, which hasPendingBindings reads as no pending
     * work.
     */
    private long mDirtyFlags = -1L;

    public ActivityInfluenceBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Eight slots: 0 is the root ScrollView, 1 the RelativeLayout, and 2 to 7 come from
        // sViewsWithIds, e.g. R.id.customView lands in slot 5.
        Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        this.customView = (LineView) bindings[5];
        this.scrollView = (ScrollView) bindings[0];
        // The views in slots 0 and 1 are found by tag, so their tags are cleared; setRootTag then
        // attaches this binding to the root.
        this.scrollView.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.ranking = (TextView) bindings[3];
        this.rvList = (RecyclerView) bindings[7];
        this.sum = (TextView) bindings[2];
        this.today = (TextView) bindings[6];
        this.yesterday = (TextView) bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityInfluenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfluenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent and passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_influence, null, false), component);
    }

    public static ActivityInfluenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfluenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityInfluenceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_influence, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInfluenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfluenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted; a view from another layout throws
        // with its tag in the message.
        if ("layout/activity_influence_0".equals(view.getTag())) {
            return new ActivityInfluenceBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sum, 2);
        sViewsWithIds.put(R.id.ranking, 3);
        sViewsWithIds.put(R.id.yesterday, 4);
        sViewsWithIds.put(R.id.customView, 5);
        sViewsWithIds.put(R.id.today, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
}
