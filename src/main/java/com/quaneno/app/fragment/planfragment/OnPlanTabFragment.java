/*
 * Shows the user's in-progress plans as a vertical list loaded from the server. When its activity
 * is created, and again on every resume, it reads the saved token, enqueues a form request for
 * "My/conduct_plan" and then builds an adapter over the shared datas list. A response with code
 * "0" replaces the list contents with the returned plans and triggers a full redraw. Any other
 * code, an HTTP error or an I/O failure is only logged. Each row shows the plan's content and two
 * pieces cut from its remind time.
 */
package com.quaneno.app.fragment.planfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.OnPlanBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

public class OnPlanTabFragment extends Fragment {
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    Unbinder unbinder;

    /**
     * This list is passed to the adapter. The success callback empties and refills this one
     * instance and never swaps in a new list.
     */
    private List<OnPlanBean.mData.mConduct_plan> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String token;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_plan_on, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        // The request is only enqueued, and loadData sets the adapter field right afterwards. The
        // callback reads that field only when it runs.
        postData();
        loadData();
    }

    private void initData() {
        // Reads the value saved under "token", falling back to an empty string, and keeps it as
        // text for the request that follows.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
    }

    private void loadData() {

        adapter = new BaseRecyclerAdapter<OnPlanBean.mData.mConduct_plan>(getActivity(), R.layout.item_plan_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, OnPlanBean.mData.mConduct_plan plan, int position) {
                // Content or remind time absent from the JSON arrives as null. In that case the
                // matching label is simply left unset.
                if (plan.getContent() != null) {
                    holder.setText(R.id.content, plan.getContent());
                }
                if (plan.getRemindtime() != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String[] date = plan.getRemindtime().split("-");
                    String[] time = plan.getRemindtime().split(":");

                    // For a remind time shaped "yyyy-MM-dd HH:mm:ss", the month label gets the
                    // text between the first "-" and the following space, which is "MM-dd".
                    holder.setText(R.id.month, StringUtils.substringBetween(plan.getRemindtime(), "-", " "));
                    // For the same shape, the text after the last space is "HH:mm:ss", and cutting
                    // before its last colon leaves "HH:mm". Without a space, substringAfterLast
                    // yields "" and the hour label is blank.
                    holder.setText(R.id.hour, StringUtils.substringBeforeLast(StringUtils.substringAfterLast(plan.getRemindtime(), " "), ":"));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


    }


    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .form().url("https://api.example/index.php/api/" + "My/conduct_plan")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                OnPlanBean planBean = new Gson().fromJson(o.toString(), OnPlanBean.class);
                // Any code other than "0" leaves the existing rows untouched.
                if (planBean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(planBean.getData().getConduct_plan());
                    // The whole list was replaced, so every row is redrawn.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff" + "----" + e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onActivityCreated sequence. Every resume re-reads the token, requests the
        // list again and builds a new adapter over the same datas.
        initData();
        postData();
        loadData();
    }
}
