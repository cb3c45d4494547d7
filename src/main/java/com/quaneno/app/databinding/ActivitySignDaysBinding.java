/*
 * Wraps the inflated sign-days view tree and exposes its id-bearing views as typed fields, with
 * the two id-less containers at its top kept private. A static table gives each view id a slot,
 * and the constructor has mapBindings fill a 33-slot array from the tree, then casts each slot
 * into its field. No variables are held, so the rebind cycle only sets, reports and clears a
 * single dirty bit: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it. Callers get an instance through the static inflate and bind methods, and bind refuses
 * any root whose tag is not this layout's marker.
 */
package com.quaneno.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaneno.app.R;

public class ActivitySignDaysBinding extends ViewDataBinding {

    /**
     * Null means there are no included sub-layouts, so every slot mapBindings fills comes from
     * this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots run 2 to 32 with none
     * repeated, because slot 0 (root ScrollView) and slot 1 (its RelativeLayout) have no id entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_authentication, 2);
        sViewsWithIds.put(R.id.tv_influence, 3);
        sViewsWithIds.put(R.id.ll_sign, 4);
        sViewsWithIds.put(R.id.ll_rule, 5);
        sViewsWithIds.put(R.id.number, 6);
        sViewsWithIds.put(R.id.one, 7);
        sViewsWithIds.put(R.id.line_one, 8);
        sViewsWithIds.put(R.id.two, 9);
        sViewsWithIds.put(R.id.line_two, 10);
        sViewsWithIds.put(R.id.three, 11);
        sViewsWithIds.put(R.id.line_three, 12);
        sViewsWithIds.put(R.id.four, 13);
        sViewsWithIds.put(R.id.line_four, 14);
        sViewsWithIds.put(R.id.five, 15);
        sViewsWithIds.put(R.id.line_five, 16);
        sViewsWithIds.put(R.id.six, 17);
        sViewsWithIds.put(R.id.line_six, 18);
        sViewsWithIds.put(R.id.seven, 19);
        sViewsWithIds.put(R.id.chance, 20);
        sViewsWithIds.put(R.id.prize, 21);
        sViewsWithIds.put(R.id.fl_one, 22);
        sViewsWithIds.put(R.id.img_one, 23);
        sViewsWithIds.put(R.id.img_one_one, 24);
        sViewsWithIds.put(R.id.white_one, 25);
        sViewsWithIds.put(R.id.fl_two, 26);
        sViewsWithIds.put(R.id.img_two_two, 27);
        sViewsWithIds.put(R.id.img_two, 28);
        sViewsWithIds.put(R.id.white_two, 29);
        sViewsWithIds.put(R.id.fl_three, 30);
        sViewsWithIds.put(R.id.img_three_three, 31);
        sViewsWithIds.put(R.id.img_three, 32);
    }
    // views
    @NonNull
    public final TextView chance;
    @NonNull
    public final ImageView five;
    @NonNull
    public final FrameLayout flOne;
    @NonNull
    public final FrameLayout flThree;
    @NonNull
    public final FrameLayout flTwo;
    @NonNull
    public final ImageView four;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    public final ImageView imgOneOne;
    @NonNull
    public final ImageView imgThree;
    @NonNull
    public final ImageView imgThreeThree;
    @NonNull
    public final ImageView imgTwo;
    @NonNull
    public final ImageView imgTwoTwo;
    @NonNull
    public final ImageView lineFive;
    @NonNull
    public final ImageView lineFour;
    @NonNull
    public final ImageView lineOne;
    @NonNull
    public final ImageView lineSix;
    @NonNull
    public final ImageView lineThree;
    @NonNull
    public final ImageView lineTwo;
    @NonNull
    public final LinearLayout llAuthentication;
    @NonNull
    public final LinearLayout llRule;
    @NonNull
    public final LinearLayout llSign;
    /**
     * Slot 0, the root of the tree; its tag is cleared in the constructor once it has been
     * captured.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Slot 1, an id-less container below the root, reached only through its slot and kept private.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextView number;
    @NonNull
    public final ImageView one;
    @NonNull
    public final TextView prize;
    @NonNull
    public final ImageView seven;
    @NonNull
    public final ImageView six;
    @NonNull
    public final ImageView three;
    @NonNull
    public final TextView tvInfluence;
    @NonNull
    public final ImageView two;
    @NonNull
    public final TextView whiteOne;
    @NonNull
    public final TextView whiteTwo;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Expects root to be an inflated activity_sign_days tree, and passing 0 to super declares that
     * no observable fields are tracked. The array size is one past the highest slot: img_three
     * sits at 32, so 33 slots are needed. Every cast throws ClassCastException if the view at that
     * slot has another type.
     */
    public ActivitySignDaysBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.chance = (TextView) bindings[20];
        this.five = (ImageView) bindings[15];
        this.flOne = (FrameLayout) bindings[22];
        this.flThree = (FrameLayout) bindings[30];
        this.flTwo = (FrameLayout) bindings[26];
        this.four = (ImageView) bindings[13];
        this.imgOne = (ImageView) bindings[23];
        this.imgOneOne = (ImageView) bindings[24];
        this.imgThree = (ImageView) bindings[32];
        this.imgThreeThree = (ImageView) bindings[31];
        this.imgTwo = (ImageView) bindings[28];
        this.imgTwoTwo = (ImageView) bindings[27];
        this.lineFive = (ImageView) bindings[16];
        this.lineFour = (ImageView) bindings[14];
        this.lineOne = (ImageView) bindings[8];
        this.lineSix = (ImageView) bindings[18];
        this.lineThree = (ImageView) bindings[12];
        this.lineTwo = (ImageView) bindings[10];
        this.llAuthentication = (LinearLayout) bindings[2];
        this.llRule = (LinearLayout) bindings[5];
        this.llSign = (LinearLayout) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Because slot 0 is the root, clearing its tag removes the layout marker that bind checks,
        // so calling bind again on this same view would throw.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.number = (TextView) bindings[6];
        this.one = (ImageView) bindings[7];
        this.prize = (TextView) bindings[21];
        this.seven = (ImageView) bindings[19];
        this.six = (ImageView) bindings[17];
        this.three = (ImageView) bindings[11];
        this.tvInfluence = (TextView) bindings[3];
        this.two = (ImageView) bindings[9];
        this.whiteOne = (TextView) bindings[25];
        this.whiteTwo = (TextView) bindings[29];
        // setRootTag attaches this binding to the root. Then invalidateAll swaps the initial -1L
        // for flag 0 alone and asks for a first rebind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock that executeBindings and hasPendingBindings use,
        // so the flag is never seen half set by another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1L that mDirtyFlags starts with
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are held, so every id is accepted and the value is dropped; returning true
     * reports that the call was handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resetting mDirtyFlags under the lock is what makes hasPendingBindings turn false after a
     * rebind; nothing is applied to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super, no local field id has a case, so every change
        // is reported as not affecting this binding.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Uses the default component and hands root and attachToRoot to DataBindingUtil, which chooses
     * how the layout is bound.
     */
    public static ActivitySignDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignDaysBinding)DataBindingUtil.<ActivitySignDaysBinding>inflate(inflater, R.layout.activity_sign_days, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignDaysBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then routes the new view through bind so the
     * same tag check applies.
     */
    public static ActivitySignDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sign_days, null, false), bindingComponent);
    }
    public static ActivitySignDaysBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null tag also fails, because equals returns false for null. The exception text includes
     * the tag that was found, for example a view from a different layout.
     */
    public static ActivitySignDaysBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_sign_days_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignDaysBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
