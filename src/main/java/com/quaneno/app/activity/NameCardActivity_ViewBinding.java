/*
 * Connects NameCardActivity's six annotated fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the root, so setContentView must have run first. findRequiredViewAsType fails when an id is
 * absent or the view has a different type, and its message quotes the field name.
 */
package com.quaneno.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaneno.app.R;

public class NameCardActivity_ViewBinding implements Unbinder {
    private NameCardActivity target;
    @UiThread
    public NameCardActivity_ViewBinding(NameCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public NameCardActivity_ViewBinding(NameCardActivity target, View source) {
        // The target is kept so unbind can later null the same fields.
        this.target = target;
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageView.class);
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        NameCardActivity target = this.target;
        // unbind clears the target before the fields, so the bindings can be released only once; a
        // second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.addBtn = null;
        target.searchEdt = null;
        target.edtSearch = null;
        target.search = null;
        target.llReturn = null;
        target.recyclerView = null;
    }
}
