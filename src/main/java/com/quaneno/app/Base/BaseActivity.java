package com.quaneno.app.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that set their content themselves (often through data binding) in
 * {@link #beforeSetContentView()}, then wire their views in {@link #afterSetContentView(Bundle)}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        afterSetContentView(savedInstanceState);
    }

    protected abstract int getLayoutResID();

    protected void beforeSetContentView() {
        setContentView(getLayoutResID());
    }

    protected void afterSetContentView(Bundle savedInstanceState) {
    }
}
