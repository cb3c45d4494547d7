/*
 * Shows a project screen with two tabs, ongoing and history, that share one frame container.
 * onCreate puts an ongoing-projects fragment in the container and marks its button selected. Each
 * later click starts a fresh transaction, swaps in a new fragment instance for the chosen tab and
 * flips the two buttons' selected states. The add button opens the add-plan screen, and the return
 * row finishes the activity.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.adapter.CustomViewPager;
import com.quaneno.app.fragment.planfragment.HistoryTabFragment;
import com.quaneno.app.fragment.planfragment.OnPlanTabFragment;

/**
 * 我的项目
 */
public class MyPlanActivity extends AppCompatActivity implements View.OnClickListener {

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

    private FragmentManager fm;
    private FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plan_activity);
        ButterKnife.bind(this);
        initView();
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // The initial tab is shown with a replace, so the container holds exactly one fragment
        // from the start.
        ft.replace(R.id.framelayout, new OnPlanTabFragment()).commit();
        btnUnderway.setSelected(true);
        btnHistoryProject.setSelected(false);
        initEvent();
    }

    private void initEvent() {
        llReturn.setOnClickListener(this);
        btnUnderway.setOnClickListener(this);
        btnHistoryProject.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A FragmentTransaction can be committed only once, so each click begins a new one, and it
        // is committed after the switch.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_underway:
                //页面进行中
                ft.replace(R.id.framelayout, new OnPlanTabFragment());
                btnUnderway.setSelected(true);
                btnHistoryProject.setSelected(false);
                break;
            case R.id.btn_history_project:
                //历史项目
                ft.replace(R.id.framelayout, new HistoryTabFragment());
                btnUnderway.setSelected(false);
                btnHistoryProject.setSelected(true);
                break;
            case R.id.add_btn:
                //进行添加项目
                startActivity(new Intent(MyPlanActivity.this ,AddPlanActivity.class));
                break;
        }
        ft.commit();
    }

    private void initView() {


    }


}
