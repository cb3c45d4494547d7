/*
 * Shows a job-board screen with one fragment container. At start it holds WantjobTabFragment, and
 * two toggle buttons swap it with HiringTabFragment, change which toggle is visible and change the
 * search hint text. Every click goes through onClick, which opens a new fragment transaction in
 * the shared fm/ft fields and commits it at the end of the method, whichever case ran. onCreate
 * also sends two form POSTs whose success results are ignored and whose failures are only logged.
 * showIdentityChoice builds a dialog whose two options come back to the same onClick and just
 * close it.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.fragment.positionfragment.HiringTabFragment;
import com.quaneno.app.fragment.positionfragment.WantjobTabFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class ApplyForJobActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_text_one)
    TextView tvTextone;
    @BindView(R.id.ll_cut_one)
    LinearLayout llCutone;
    @BindView(R.id.tv_text_two)
    TextView tvTexttwo;
    @BindView(R.id.ll_cut_two)
    LinearLayout llCuttwo;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    /**
     * Read from SharedPreferences in initData. postState sends it, so initData must run before
     * postState.
     */
    private String token;

    /**
     * Both fields are reassigned on each click, because a committed FragmentTransaction cannot be
     * reused.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    /**
     * Set only by showIdentityChoice. The ll_jobhunter/ll_recruiter case in onClick dismisses it,
     * which is reached only from views inside this dialog.
     */
    private Dialog dialog;
    private View inflate;
    private LinearLayout jobhunter;
    private LinearLayout recruiter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyjob);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        WantjobTabFragment fragment = new WantjobTabFragment();
        // The first transaction places the job-seeking fragment in R.id.framelayout, matching the
        // starting state in which ll_cut_one is the visible toggle.
        ft.replace(R.id.framelayout, fragment).commit();

        // The order matters only for initData before postState, since the token must be loaded
        // before it is posted.
        initView();
        initData();
        initEvent();
        loadData();
        postData();
        postState();

    }


    private void initEvent() {
        llCutone.setOnClickListener(this);
        llCuttwo.setOnClickListener(this);
        llReturn.setOnClickListener(this);
    }

    private void initData() {
        // Reads the value stored under "token", with an empty string as the default, and turns it
        // into text with String.valueOf.
        token=String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        // A fresh transaction is begun before the switch. The commit after it runs for every case,
        // including return, dialog and default, where nothing was added.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()){
            case R.id.ll_cut_one:
                // Switches to the hiring view: the container holds HiringTabFragment, ll_cut_two
                // becomes the visible toggle, and the hint says to search for people by company,
                // position and similar conditions.
                HiringTabFragment hiringTabFragment = new HiringTabFragment();
                ft.replace(R.id.framelayout, hiringTabFragment);
                llCutone.setVisibility(View.GONE);
                llCuttwo.setVisibility(View.VISIBLE);
                search.setText("根据公司、职位等条件搜索人才");
                break;
            case R.id.ll_cut_two:
                // The reverse switch: it restores WantjobTabFragment and ll_cut_one, with a hint
                // to search for the job you want.
                WantjobTabFragment wantjobTabFragment = new WantjobTabFragment();
                ft.replace(R.id.framelayout, wantjobTabFragment);
                llCutone.setVisibility(View.VISIBLE);
                llCuttwo.setVisibility(View.GONE);
                search.setText("搜出你想要的好职位！");
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_jobhunter:
            // Both identity options fall through to the same action, so choosing either one only
            // closes the dialog.
            case R.id.ll_recruiter:
                dialog.dismiss();
                break;
            default:
                break;
        }

        ft.commit();
    }
    /*信息发布页状态添加*/
    private void postState() {

        // Posts the token as a form to position/job_base. onSuccess is empty, so the response has
        // no effect on the screen.
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .form().url("https://api.jobsite.example/index.php/api/" + "position/job_base").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(int code) {
                Log.e("cc","cc"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }

    /*搜索*/
    private void postData() {

        // Posts the search form with both token and search set to empty strings. As in postState,
        // success does nothing and errors are only logged.
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form().url("https://www.jobsite.example/" + "api/v1/search_people").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onError(int code) {
                Log.e("cc","cc"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }

    public void showIdentityChoice() {
        // Rebuilds the dialog and its views on each call and overwrites the dialog field, so
        // onClick dismisses the most recently shown one.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.identity_choice_dialog, null);
        jobhunter = inflate.findViewById(R.id.ll_jobhunter);
        recruiter = inflate.findViewById(R.id.ll_recruiter);
        jobhunter.setOnClickListener(this);
        recruiter.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Removing the decor view's padding lets the MATCH_PARENT width set on the layout params
        // fill the whole screen width, centred.
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }





    private void initView() {

    }
    private void loadData() {

    }

}
