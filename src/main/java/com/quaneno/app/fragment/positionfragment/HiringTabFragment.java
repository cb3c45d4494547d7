/*
 * Shows a hiring tab with four tappable rows: three open management screens directly, while the
 * issue row first asks the server whether the company profile is complete. onCreateView inflates
 * the layout and binds the row fields, then onActivityCreated wires the clicks and reads the
 * stored token, so the token is set before any click can reach postData. The token goes out as a
 * form field, and a response with code "0" decides between a dialog that leads to the enterprise
 * update screen and the position issue screen. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.quaneno.app.fragment.positionfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.EnterpriseUpdateActivity;
import com.quaneno.app.activity.InviteManageActivity;
import com.quaneno.app.activity.PositionIssueActivity;
import com.quaneno.app.activity.ResumeManageActivity;
import com.quaneno.app.activity.VisitorsRecordActivity;
import com.quaneno.app.bean.CorporateInformationBean;
import com.quaneno.app.iosdialog.AlertDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class HiringTabFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.ll_issue)
    LinearLayout llIssue;
    @BindView(R.id.ll_myresume)
    LinearLayout llMyresume;
    @BindView(R.id.ll_visitors_record)
    LinearLayout llVisitorsRecord;
    @BindView(R.id.ll_invite_manage)
    LinearLayout llInviteManage;
    /**
     * Read once in initData from shared preferences, with an empty string when no value is stored,
     * and sent as the only parameter of the issue request.
     */
    private String token;

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.activity_hiring_tab, container, false);
        // Binding right after inflation fills the four row fields before onActivityCreated touches
        // them.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView has bound the rows, since initEvent dereferences each row
        // field.
        initEvent();
        initData();
    }

    private void initEvent() {
        llIssue.setOnClickListener(this);
        llMyresume.setOnClickListener(this);
        llVisitorsRecord.setOnClickListener(this);
        llInviteManage.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns whatever getParam returns into text, so a missing key yields the
        // empty default rather than null.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_issue:
                Intent intent = new Intent();
                // Navigation here is asynchronous: no screen opens until the server answers, and a
                // failed request opens nothing.
                postData();
                break;
            case R.id.ll_myresume:
                Intent intent1 = new Intent(getActivity(), ResumeManageActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_visitors_record:
                Intent intent2 = new Intent(getActivity(), VisitorsRecordActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_invite_manage:
                Intent intent3 = new Intent(getActivity(), InviteManageActivity.class);
                startActivity(intent3);
                break;
        }

    }
    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token",token).form()
                .url("https://api.example/index.php/api/" + "position/release_recruitment_company")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The answer can arrive after the fragment has left its activity;
                        // getActivity() is then null and the response is dropped instead of
                        // building a dialog or Intent with no context.
                        if (getActivity() == null) {
                            return;
                        }
                        Gson gson=new Gson();
                        CorporateInformationBean bean=gson.fromJson(o.toString(),CorporateInformationBean.class);
                        // Only code "0" is acted on; any other code ends the callback without
                        // feedback.
                        if (bean.getCode().equals("0")){
                            // A null or empty company name counts as an incomplete profile, so the
                            // user is sent to fill it in rather than to the issue screen.
                            if (bean.getData().getRelease_recruitment_list().getCompany_name() == null || bean.getData().getRelease_recruitment_list().getCompany_name().isEmpty()){
                                new AlertDialog(getActivity()).builder().setTitle("温馨提示！").setMsg("尚未完成企业信息")
                                        .setPositiveButton("去完善", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent = new Intent(getActivity(),EnterpriseUpdateActivity.class);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton("不，谢谢", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                            }else {
                                Intent intent = new Intent();
                                intent = new Intent(getActivity(),PositionIssueActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Non-success HTTP results arrive here as a numeric code and are only
                        // logged.
                        Log.e("cc","cc"+code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network or I/O failures are only logged; the tap then has no visible
                        // effect.
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the row fields; calling it a second time throws IllegalStateException from the
        // binding.
        unbinder.unbind();
    }
}
