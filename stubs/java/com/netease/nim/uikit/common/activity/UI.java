// Stand-in for the NetEase IM UIKit (not served in the form the app uses):
// base activity that can place a TFragment into its container view (returning the fragment
// already there if one of the same class is present).
package com.netease.nim.uikit.common.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.common.fragment.TFragment;

public class UI extends AppCompatActivity {

    public TFragment addFragment(TFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment existing = manager.findFragmentById(fragment.getContainerId());
        if (existing != null && existing.getClass() == fragment.getClass()) {
            return (TFragment) existing;
        }
        manager.beginTransaction().add(fragment.getContainerId(), fragment).commitAllowingStateLoss();
        return fragment;
    }
}
