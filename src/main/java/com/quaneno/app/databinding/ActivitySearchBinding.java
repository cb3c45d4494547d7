/*
 * Typed view holder for the activity_search layout: an ImageView, an EditText, a LinearLayout row
 * and a RecyclerView under a root LinearLayout. Callers obtain it through inflate or bind, which
 * check the root's tag before the constructor pulls views from the mapBindings array. Nothing is
 * bound to data, so the dirty-flag methods only signal whether a rebind is pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaneno.app.R;

public class ActivitySearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the five-slot bindings array; the root occupies slot 0 and has no id,
     * and R.id.rv_list maps to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backNormal;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    private final LinearLayout linearLayout;
    /**
     * Holds -1 before construction finishes, 1 after invalidateAll and 0 once executeBindings
     * runs; hasPendingBindings is true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.backNormal = (ImageView) bindings[1];
        this.edtSearch = (EditText) bindings[2];
        this.llSearch = (LinearLayout) bindings[3];
        this.linearLayout = (LinearLayout) bindings[0];
        // The root was found by tag, so that tag is cleared before setRootTag attaches this
        // binding to the view.
        this.linearLayout.setTag(null);
        this.rvList = (RecyclerView) bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and sends the new root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_search, null, false), component);
    }

    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root lacking this layout's tag, e.g. one from activity_main, throws a RuntimeException
        // that names the tag found.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Asks the base class to schedule executeBindings after the flags are marked dirty.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without keeping the value.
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
        sViewsWithIds.put(R.id.back_normal, 1);
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
}
