/*
 * Shows a vertical list of the user's authentication result messages. onActivityCreated builds the
 * adapter over the shared datas list. On each resume, initData reads the token from shared
 * preferences, and postData posts it to the user/authentication_message endpoint. A response with
 * code "0" replaces the list contents and notifies the adapter. The views are bound by ButterKnife
 * in onCreateView and unbound in onDestroyView.
 */
package com.quaneno.app.fragment.inform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.SystemtListBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class InformFragment extends BaseFragment {
    private String token;
    private String userid;
    private BaseRecyclerAdapter adapter;
    /**
     * Only postData's success callback fills this list, after clearing it. The adapter built once
     * in loadData renders from it.
     */
    private List<SystemtListBean.mData.mAuthentication_message> datas = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        // Unlike the fetch, the adapter is built only here, once per activity creation. onResume
        // later refreshes its data without replacing it.
        loadData();

    }

    private void initEvent() {

    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Each row of item_my_system shows a status icon and the message text.
        adapter = new BaseRecyclerAdapter<SystemtListBean.mData.mAuthentication_message>(getActivity(), R.layout.item_my_system, datas) {
            @Override
            public void convert(BaseViewHolder holder, final SystemtListBean.mData.mAuthentication_message mData, int position) {

                // Status "1" sets the already_passed icon and "0" sets out_of_court. Any other
                // value, or null, leaves the icon background unchanged.
                if (mData.getStatus_type() != null) {
                    if ("1".equals(mData.getStatus_type())) {
                        holder.getView(R.id.img_type).setBackgroundResource(R.mipmap.already_passed);
                    } else if ("0".equals(mData.getStatus_type())) {
                        holder.getView(R.id.img_type).setBackgroundResource(R.mipmap.out_of_court);
                    }
                }

                if (mData.getContent() != null) {
                    holder.setText(R.id.content, mData.getContent());
                }

            }
        };

        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 请求服务器
     */
    private void postData() {
        // The token comes from initData, which onResume calls just before this method.
        BaseOkHttpClient.newBuilder().
                addParam("token", token).
                form().url("https://xkb.example/index.php/api/" + "user/authentication_message").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

                try {
                    // Only code "0" replaces the list. Other codes keep the current rows, and
                    // exceptions are logged.
                    if (new JSONObject(o.toString()).getString("code").equals("0")) {
                        SystemtListBean systemtListBean = new Gson().fromJson(o.toString(), SystemtListBean.class);
                        datas.clear();
                        datas.addAll(systemtListBean.getData().getAuthentication_message());
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    Log.e("ee", "ee----" + e.toString());
                }
            }

            @Override
            public void onError(int error) {
                // A server error code or a network failure is only logged, and the rows from the
                // last successful fetch remain.
                Log.e("cc", "cc" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        // The list is fetched on every resume, so returning to the screen shows the server's
        // current messages.
        postData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the three bound view fields. The binding throws if unbinding happens twice.
        unbinder.unbind();
    }
}
