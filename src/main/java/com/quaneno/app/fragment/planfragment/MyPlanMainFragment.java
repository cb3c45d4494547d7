/*
 * Hosts a two-page plan screen: a pager holding the in-progress tab at index 0 and the history tab
 * at index 1, plus two tab buttons, a return control and an add button. onCreateView inflates and
 * binds the layout, and onActivityCreated builds the page list and attaches the pager adapter.
 * setListener then points the tab buttons at their pages. Clicks on the return and add views go
 * through onClick, which either leaves the screen or opens AddPlanActivity. onDestroyView releases
 * the bindings made in onCreateView.
 */
package com.quaneno.app.fragment.planfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaneno.app.R;
import com.quaneno.app.activity.AddPlanActivity;
import com.quaneno.app.adapter.CustomViewPager;
import com.quaneno.app.factory.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPlanMainFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.btn_underway)
    Button btnUnderway;
    @BindView(R.id.btn_history_project)
    Button btnHistoryProject;
    @BindView(R.id.my_viewpagers)
    CustomViewPager my_viewpager;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    Unbinder unbinder;
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_plan_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The pager field is non-null only after ButterKnife.bind has run, so the pager has to be
        // configured after binding.
        my_viewpager.setScanScroll(false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void initData() {
        fragments = new ArrayList<>();
        // The order of this list sets the page indices that the button listeners use with
        // setCurrentItem: 0 is the in-progress tab and 1 is the history tab.
        fragments.add(new OnPlanTabFragment());
        fragments.add(new HistoryTabFragment());
        // With only two pages, a limit of 2 keeps both tab fragments attached once created,
        // instead of destroying the page that is off screen.
        my_viewpager.setOffscreenPageLimit(2);
        // The child fragment manager is used because the tab fragments are nested inside this
        // fragment.
        my_viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        setListener();
    }

    private void setListener() {
        // setOnClickListener keeps only one listener per view. These listeners replace the ones
        // installed by ButterKnife.bind, so taps on the two tab buttons run this code instead of
        // the matching cases in onClick.
        btnUnderway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_viewpager.setCurrentItem(0);
                btnUnderway.setSelected(true);
                btnHistoryProject.setSelected(false);
            }
        });
        btnHistoryProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                my_viewpager.setCurrentItem(1);
                btnUnderway.setSelected(false);
                btnHistoryProject.setSelected(true);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_return, R.id.btn_underway, R.id.btn_history_project, R.id.add_btn})
    public void onClick(View v) {
        // Only the ll_return and add_btn cases are reached by taps, since setListener takes over
        // the two tab buttons.
        switch (v.getId()) {
            case R.id.ll_return:
                // Hands the back press to the host activity, which decides whether to pop this
                // fragment or finish.
                getActivity().onBackPressed();
                break;
            case R.id.btn_underway:
                btnUnderway.setSelected(true);
                btnHistoryProject.setSelected(false);
                break;
            case R.id.btn_history_project:
                btnUnderway.setSelected(false);
                btnHistoryProject.setSelected(true);
                break;
            case R.id.add_btn:
                startActivity(new Intent(getActivity(), AddPlanActivity.class));
                break;

        }
    }

    /**
     * This is an inner class, so getItem and getCount read the enclosing fragment's list. That
     * list must be filled before the adapter is set.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
