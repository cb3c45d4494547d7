/*
 * Shows the list from the video/video_list endpoint as a three-column grid. Each cell is a
 * thumbnail with title and play count that opens VideoActivity when tapped. onActivityCreated runs
 * setup in a set order: initData builds the adapter over datas and attaches it to the grid,
 * initView reads the stored token and user id, and postData then sends the token. A reply with
 * code "0" refills datas in place and redraws the grid; errors and network failures are only
 * logged.
 */
package com.quaneno.app.fragment.videofragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.activity.VideoActivity;
import com.quaneno.app.bean.AllVideoBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 */
public class OneVideoFragment extends BaseFragment {

    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    private BaseRecyclerAdapter adapter;
    /**
     * Shared by the adapter and postData's callback; refilled in place, never reassigned.
     */
    private List<AllVideoBean.mData.mVideo_list> datas = new ArrayList<>();
    Unbinder unbinder;
    private String token;
    private String userid;
    private TextView name;
    private String addphone;
    private String addname;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.video_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must precede postData so the adapter exists for the success callback. initView
        // must also precede it because it assigns the token postData sends; before initView the
        // token is still null.
        initData();
        initEvent();
        loadData();
        initView();
        postData();
    }

    private void initEvent() {

    }

    private void loadData() {

    }

    private void initView() {
        // When nothing is stored the default "" is used, and postData sends it without checking.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));
    }

    private void initData() {
        adapter = new BaseRecyclerAdapter<AllVideoBean.mData.mVideo_list>(getActivity(), R.layout.item_recommend_video, datas) {
            @Override
            public void convert(BaseViewHolder holder, AllVideoBean.mData.mVideo_list test, int position) {
                // Fields that are null are skipped, so a recycled cell keeps whatever the previous
                // video set in that view.
                if (test.getPicture() != null) {
                    Picasso.with(getActivity()).load(test.getPicture()).transform(new CircleCornerForm()).fit().centerCrop()
                            .into((ImageView) holder.getView(R.id.picture));
                }
                if (test.getVideo_title() != null) {
                    holder.setText(R.id.title, test.getVideo_title());
                }
                if (test.getRead() != null) {
                    // The count gets a "次播放" suffix: a read value of "12" shows as "12次播放".
                    holder.setText(R.id.tv_play, test.getRead() + "次播放");
                }
                // Only the picture is clickable, and it opens VideoActivity with the video's URL.
                holder.setOnClickListener(R.id.picture, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), VideoActivity.class).putExtra("image_url", test.getVideo_url());
                        startActivity(intent);
                    }
                });
            }
        };
        //布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);// 整体控制
        recyclerView.setLayoutManager(manager); // 设置布局管理器
        recyclerView.setAdapter(adapter);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token).form().
                url("https://backend.example/index.php/api/" + "video/video_list").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                AllVideoBean allVideoBean = new Gson().fromJson(data.toString(), AllVideoBean.class);
                // Code is compared as a string; only "0" replaces the grid's contents, and any
                // other value leaves it as it was.
                if (allVideoBean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(allVideoBean.getData().getVideo_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode) {
                // Unlike the topic tabs there is no toast: a failed request leaves the grid as
                // last filled, which is empty on first load.
                Log.e("cc", "cc" + errorCode);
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through OneVideoFragment_ViewBinding this nulls recyclerView, activityJokeRefreshLayout
        // and jokeImgLoad; a second unbind on the same binding would throw.
        unbinder.unbind();
    }

}
