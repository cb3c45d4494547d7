/*
 * Binds the login_activity view tree and exposes its eight id-bearing views as typed fields: two
 * EditTexts, a LinearLayout with a TextView, a CheckBox, a second TextView, an ImageButton and a
 * Button. The constructor lets mapBindings fill a 9-slot array from the static id table and casts
 * each entry into its field. No variables exist, so the dirty-flag cycle only marks flag 0 on
 * invalidateAll, reports it in hasPendingBindings and clears it in executeBindings. Instances come
 * from the inflate overloads or bind, and bind throws unless the root carries this layout's tag.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaneno.app.R;

public class LoginActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids occupy slots 1 to 8 in the order of their put calls; slot 0 is the root LinearLayout,
     * which has no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edt_phonenumber, 1);
        sViewsWithIds.put(R.id.edt_codenumber, 2);
        sViewsWithIds.put(R.id.ll_getcode, 3);
        sViewsWithIds.put(R.id.tv_getcode, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.user_agreement, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.wechat, 8);
    }
    // views
    @NonNull
    public final ImageButton btnLogin;
    @NonNull
    public final EditText edtCodenumber;
    @NonNull
    public final EditText edtPhonenumber;
    @NonNull
    public final LinearLayout llGetcode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CheckBox select;
    @NonNull
    public final TextView tvGetcode;
    @NonNull
    public final TextView userAgreement;
    @NonNull
    public final Button wechat;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Nine slots are needed because the highest slot is 8. Each cast throws ClassCastException if
     * the layout holds a different view type at that slot.
     */
    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = (ImageButton) bindings[7];
        this.edtCodenumber = (EditText) bindings[2];
        this.edtPhonenumber = (EditText) bindings[1];
        this.llGetcode = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout-marker tag here, so passing the same root to bind afterwards
        // would throw.
        this.mboundView0.setTag(null);
        this.select = (CheckBox) bindings[5];
        this.tvGetcode = (TextView) bindings[4];
        this.userAgreement = (TextView) bindings[6];
        this.wechat = (Button) bindings[8];
        // Attaches this binding to the root, then invalidateAll replaces the initial -1L with flag
        // 0 so one rebind pass is scheduled.
        setRootTag(root);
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
        synchronized(this) {
            // A nonzero mask, whether the starting -1L or flag 0 set by invalidateAll, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and its value discarded, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask under the lock ends the pending state for hasPendingBindings; none of
        // the views is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the constructor, so no case exists and every
        // change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginActivityBinding)DataBindingUtil.<LoginActivityBinding>inflate(inflater, R.layout.login_activity, root, attachToRoot, bindingComponent);
    }
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach and then passes the view through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.login_activity, null, false), bindingComponent);
    }
    public static LoginActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root whose tag equals this layout's marker string is accepted; a null or mismatched
     * tag throws, and the message includes the tag that was found.
     */
    public static LoginActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/login_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
