/*
 * Screen that shows the login_activity layout through BaseActivity's hooks. It leaves the
 * pre-layout hook empty and binds views with ButterKnife once the layout is set, and it declares
 * no views or behavior of its own.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.quaneno.app.Base.BaseActivity;
import com.quaneno.app.R;

public class SearchDynamicActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.login_activity;
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }
}
