/*
 * Keeps five tab fragments in one container, creating each one on its first selection and
 * afterwards only hiding and showing it, so a tab keeps its state while others are shown. Checking
 * a radio button calls showTab with that tab's slot and fragment class. Fragments already added
 * under the tags tab0 to tab4, as after the activity is recreated, are picked up from the fragment
 * manager instead of being created again. The add button shows an action sheet that starts the
 * dynamic or the cooperation publishing screen.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.netease.nim.uikit.common.activity.UI;
import com.quaneno.app.R;
import com.quaneno.app.databinding.ActivityMainBinding;
import com.quaneno.app.fragment.DynamicMainFragment;
import com.quaneno.app.fragment.FriendFragment;
import com.quaneno.app.fragment.InformationFragment;
import com.quaneno.app.fragment.MineFragment;
import com.quaneno.app.fragment.videofragment.OneVideoFragment;
import com.quaneno.app.iosdialog.ActionSheetDialog;

/**
 * The home screen: the bottom tabs switch between the feed, people, videos, messages and me;
 * add_btn opens publishing.
 */
public class MainActivity extends UI implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    ActivityMainBinding binding;
    /**
     * Slot i holds the fragment tagged "tab" + i; the slot order matches the radio buttons in
     * onCheckedChanged.
     */
    private final Fragment[] fragments = new Fragment[5];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.addBtn.setOnClickListener(this);
        // The listener is set above first, so this check runs onCheckedChanged and shows the feed
        // tab at start.
        binding.rbDynamic.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_dynamic:
                showTab(0, DynamicMainFragment.class);
                break;
            case R.id.rb_friend:
                showTab(1, FriendFragment.class);
                break;
            case R.id.rb_energize:
                showTab(2, OneVideoFragment.class);
                break;
            case R.id.rb_information:
                showTab(3, InformationFragment.class);
                break;
            case R.id.rb_mine:
                showTab(4, MineFragment.class);
                break;
        }
    }

    private void showTab(int index, Class<? extends Fragment> clz) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // Only empty slots are filled from the manager. Example: after recreation with tab0 and
        // tab3 restored and index 0 chosen, slot 3 is found and hidden, and slot 0 is found and
        // then shown below instead of a second copy being added.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null && i != index) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, clz.getName());
            transaction.add(R.id.main_fragment, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        // Runs the transaction at once, so the hide, add and show take effect before showTab
        // returns.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_btn) {
            new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                    .addSheetItem("发布动态", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            startActivity(new Intent(MainActivity.this, IssueDynamicOneActivity.class));
                        }
                    })
                    .addSheetItem("发布协同", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            startActivity(new Intent(MainActivity.this, IssueCooperateActivity.class));
                        }
                    }).show();
        }
    }
}
