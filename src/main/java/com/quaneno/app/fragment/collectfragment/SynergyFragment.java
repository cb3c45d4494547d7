/*
 * Shows the user's collected cooperation posts as a vertical list. Views are bound in
 * onCreateView, and onActivityCreated builds an adapter over datas. Every onResume reads the
 * stored token and posts it with type "2" to the collection_list endpoint. A reply with code "0"
 * replaces datas and redraws the rows, and any other code opens LoginActivity. Each row links to
 * the poster's home page and to a one-to-one chat.
 */
package com.quaneno.app.fragment.collectfragment;

import android.content.Intent;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CollectCooperateListBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 功能描述:收藏中心合作碎片
 */

public class SynergyFragment extends BaseFragment {
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;
    /**
     * Passed to the adapter in loadData and refilled in place by postData, followed by a notify.
     */
    private List<CollectCooperateListBean.mData.mCollection_list> datas = new ArrayList<>();
    private LinearLayout ll_particulars;
    /**
     * Read from preferences on each resume, with "" as the default.
     */
    private String token,userid;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.synergy_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        loadData();
    }

    /**
     * Must run before postData so that the request sends the token currently stored.
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));
    }
    private void initEvent() {
    }
    /**
     * convert maps one collection entry onto one cooperate_fragment_item row per bind.
     */
    private void loadData() {
        adapter = new BaseRecyclerAdapter<CollectCooperateListBean.mData.mCollection_list>(getActivity(), R.layout.cooperate_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final CollectCooperateListBean.mData.mCollection_list o, int position) {
                // Written when either the name or the position is non-null, with the joining under
                // " · " left to StringUtils.joinPresent. When both are null, the view keeps its
                // existing text.
                if (o.getName() != null || o.getCompany_position() != null){
                    holder.setText(R.id.name_position, StringUtils.joinPresent(" · ", o.getName(), o.getCompany_position()));
                }
                if (o.getCompany_name() != null){
                    holder.setText(R.id.company_name,o.getCompany_name());
                }
                if (o.getAvatar() != null) {
                    // Loads the avatar cropped to fit and passed through CircleCornerForm.
                    Picasso.with(getActivity()).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                }
                // Opens the poster's home page, passing the entry's uid.
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });
                // Visibility is set in both branches, so a reused row never keeps the previous
                // entry's badge. Any value other than "1", null included, hides it.
                if ("1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // Each of these fields is written only when non-null; a null one leaves whatever
                // text the row view already had.
                if (o.getTitle() != null){
                    holder.setText(R.id.title,o.getTitle());
                }
                if (o.getDemand() != null){
                    holder.setText(R.id.content,o.getDemand());
                }
                if (o.getIndustry() != null){
                    holder.setText(R.id.industry,o.getIndustry());
                }
                if (o.getCity_id() != null){
                    holder.setText(R.id.location,o.getCity_id());
                }
                if (o.getMsg_num() != null){
                    holder.setText(R.id.msg_num,o.getMsg_num());
                }
                if (o.getIs_friend().equals("0")) {
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                }
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a one-to-one NimUIKit chat session with the entry's uid as the
                        // account.
                        NimUIKit.startP2PSession(getContext(), o.getUid(), null);
                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layManager);
    }

    private void postData() {
        // Posts the same form as the article list but with type "2", and enqueues it so the reply
        // comes back through the callback.
        BaseOkHttpClient.newBuilder().addParam("token",  token)
                .addParam("type", "2")
                .form()
                .url("https://xkb.example/index.php/api/" + "Homelist/collection_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // Only code "0" fills the list. Any other code sends the user to
                            // LoginActivity.
                            String code = new JSONObject(response.toString()).getString("code");
                            switch (code) {
                                case "0":
                                    CollectCooperateListBean collectCooperateListBean = new Gson().fromJson(response.toString(), CollectCooperateListBean.class);
                                    // Clearing first makes each reply replace the rows instead of
                                    // appending them on every resume.
                                    datas.clear();
                                    datas.addAll(collectCooperateListBean.getData().getCollection_list());
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    break;

                            }
                        } catch (Exception e) {
                            // A JSON or Gson error is only logged, and the rows already shown
                            // stay.
                            Log.e("ee", "ee----" + e.toString());

                        }
                    }

                    @Override
                    public void onError(int response) {
                        // Receives an int status with no body and only logs it.
                        Log.e("cc", "cc" + response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the current rows stay on screen.
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Each return to the fragment fetches the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        postData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
