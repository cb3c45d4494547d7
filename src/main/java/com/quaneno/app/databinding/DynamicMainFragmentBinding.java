/*
 * Gives typed access to the views of the dynamic_main_fragment layout under a root LinearLayout: a
 * RelativeLayout and a TextView, three buttons, an ImageView and a CustomViewPager. The
 * constructor has mapBindings fill an 8-slot array using the static id-to-slot table and casts
 * each slot into its field. Without variables, the rebind cycle only sets, reports and clears flag
 * 0. The inflate overloads and bind are how callers obtain an instance, and bind rejects any view
 * lacking this layout's tag.
 */
package com.quaneno.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.adapter.CustomViewPager;

public class DynamicMainFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 7, while slot 0 is the root LinearLayout, which has no id entry; that is
     * why mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.btn_dynamic, 3);
        sViewsWithIds.put(R.id.btn_cooperate, 4);
        sViewsWithIds.put(R.id.cooperate_hot, 5);
        sViewsWithIds.put(R.id.btn_article, 6);
        sViewsWithIds.put(R.id.my_viewpagers, 7);
    }
    // views
    @NonNull
    public final Button btnArticle;
    @NonNull
    public final Button btnCooperate;
    @NonNull
    public final Button btnDynamic;
    @NonNull
    public final ImageView cooperateHot;
    @NonNull
    public final RelativeLayout llSearch;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cast from slot 7, so the layout must hold a CustomViewPager there or the constructor fails
     * with ClassCastException.
     */
    @NonNull
    public final CustomViewPager myViewpagers;
    @NonNull
    public final TextView search;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 to super means no observable fields are tracked, which matches the empty switch in
     * onFieldChange.
     */
    public DynamicMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnArticle = (Button) bindings[6];
        this.btnCooperate = (Button) bindings[4];
        this.btnDynamic = (Button) bindings[3];
        this.cooperateHot = (ImageView) bindings[5];
        this.llSearch = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so a second bind on this same root
        // would throw.
        this.mboundView0.setTag(null);
        this.myViewpagers = (CustomViewPager) bindings[7];
        this.search = (TextView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1L in mDirtyFlags with flag 0 alone and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings zeroes mDirtyFlags, and again after
        // each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored, since this binding stores no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the lock keeps this clear from racing with invalidateAll; after it, no pending
        // work remains and no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static DynamicMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DynamicMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicMainFragmentBinding)DataBindingUtil.<DynamicMainFragmentBinding>inflate(inflater, R.layout.dynamic_main_fragment, root, attachToRoot, bindingComponent);
    }
    public static DynamicMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, so the view gets no parent layout params, and then checks
     * it through bind.
     */
    public static DynamicMainFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dynamic_main_fragment, null, false), bindingComponent);
    }
    public static DynamicMainFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged with this layout's marker string passes; any other tag, or null, raises a
     * RuntimeException that names the tag found.
     */
    public static DynamicMainFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dynamic_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicMainFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
