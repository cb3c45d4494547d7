/*
 * Gives fragments a shared base: a static factory builds any Fragment subclass by reflection and
 * attaches an arguments Bundle, and onCreate copies those arguments into the protected args field
 * for subclasses to read.
 */
package com.quaneno.app.factory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Bundle args;

    public static <T extends Fragment> T getInstance(Class clz, @Nullable Bundle args) {
        T fragment = null;
        try {
            fragment = (T) clz.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to instantiate fragment " + clz.getName(), e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }
}
