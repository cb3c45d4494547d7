/*
 * Gives typed access to the views of the activity_main layout: an image button, a radio group of
 * five RadioButtons, a RelativeLayout and several text views. Static inflate and bind entry points
 * create or accept the view tree, verify its root tag and construct the binding. The constructor
 * reads each view from the mapBindings array by the slot listed in the static block.
 * executeBindings only clears the dirty flags, so the fields are plain references and callers set
 * listeners and text themselves.
 */
package com.quaneno.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaneno.app.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the twelve-entry bindings array; slot 0, the root
     * ConstraintLayout, is the only slot without an id.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addBtn;
    @NonNull
    public final TextView btnFriends;
    @NonNull
    public final TextView btnInformation;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout message;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbDynamic;
    @NonNull
    public final RadioButton rbEnergize;
    @NonNull
    public final RadioButton rbFriend;
    @NonNull
    public final RadioButton rbInformation;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final TextView tvUnreadnumber;
    /**
     * Starts with all bits set; invalidateAll sets it to 1 and executeBindings sets it to 0, and
     * any nonzero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Slot order follows sViewsWithIds, not field order: rbFriend is slot 4 and rbEnergize is
        // slot 5.
        Object[] bindings = mapBindings(component, view, 12, sIncludes, sViewsWithIds);
        this.addBtn = (ImageView) bindings[6];
        this.btnFriends = (TextView) bindings[9];
        this.btnInformation = (TextView) bindings[10];
        this.container = (ConstraintLayout) bindings[0];
        // Only the root was located by tag, so only its tag is cleared before setRootTag attaches
        // the binding to it.
        this.container.setTag(null);
        this.message = (RelativeLayout) bindings[1];
        this.radioGroup = (RadioGroup) bindings[2];
        this.rbDynamic = (RadioButton) bindings[3];
        this.rbEnergize = (RadioButton) bindings[5];
        this.rbFriend = (RadioButton) bindings[4];
        this.rbInformation = (RadioButton) bindings[7];
        this.rbMine = (RadioButton) bindings[8];
        this.tvUnreadnumber = (TextView) bindings[11];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The two-argument form inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), component);
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a root given, DataBindingUtil inflates into it and returns the binding it creates
        // for this layout.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag differs, e.g. the root of activity_search, throws a RuntimeException
        // naming that tag.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(component, view);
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

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // use; no view values are set afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.rb_dynamic, 3);
        sViewsWithIds.put(R.id.rb_friend, 4);
        sViewsWithIds.put(R.id.rb_energize, 5);
        sViewsWithIds.put(R.id.add_btn, 6);
        sViewsWithIds.put(R.id.rb_information, 7);
        sViewsWithIds.put(R.id.rb_mine, 8);
        sViewsWithIds.put(R.id.btn_friends, 9);
        sViewsWithIds.put(R.id.btn_information, 10);
        sViewsWithIds.put(R.id.tv_unreadnumber, 11);
    }
}
