/*
 * Lists the circles returned by the Circle/popular_circle endpoint and opens a NIM team chat for a
 * circle when its row is tapped. On every resume, initView reads the saved token, postData
 * enqueues the list request with it, and loadData builds a new adapter over the datas list. A
 * successful reply refills datas in place and notifies the adapter. Failures are only written to
 * the log.
 */
package com.quaneno.app.fragment.circlefragment;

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
import com.quaneno.app.bean.HotGroupBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineCircleTabFragment extends Fragment implements View.OnClickListener {
    //我的
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Shared between the adapter and the request callback. The callback only changes its contents,
     * so the adapter keeps the same list object.
     */
    private List<HotGroupBean.mData.mPopular_circle>datas= new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String token;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view =inflater.inflate(R.layout.activity_minegroup, container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        // Uses an empty string when no token is saved. The value is sent by postData.
        token=String.valueOf(SharedPreferencesUtils.getParam((getActivity()),"token",""));

}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    /**
     * 列表信息
     */
    private void loadData(){
        // Called on every resume, so each resume sets a newly built adapter on the RecyclerView.
        adapter = new BaseRecyclerAdapter<HotGroupBean.mData.mPopular_circle>(getActivity(), R.layout.item_minegroup,datas){

            @Override
            public void convert(BaseViewHolder holder,final HotGroupBean.mData.mPopular_circle o, int position) {

                if (o.getName()!=null){
                    holder.setText(R.id.name,o.getName());
                }
                if (o.getCircle_num()!=null){
                    holder.setText(R.id.number,o.getCircle_num());
                }
                // A null notice is shown as a welcome line made from the circle's name.
                if (o.getNotice()!=null){
                    holder.setText(R.id.notice,o.getNotice());
                }else {
                    holder.setText(R.id.notice,"欢迎加入"+o.getName()+"圈");
                }


                holder.setOnClickListener(R.id.ll_circle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Uses the circle id directly as the NIM team id when opening the chat
                       // session.
                       NimUIKit.startTeamSession(getActivity(), o.getCircle_id());

                    }
                });




            }

        };
        // Attaches the adapter with a vertical, top-to-bottom linear layout.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 请求数据
     */
    private void postData() {
        // Same request as the hot list: the token is posted as a form to Circle/popular_circle.
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://api.example/index.php/api/" + "Circle/popular_circle")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        HotGroupBean bean = new Gson().fromJson(response.toString(), HotGroupBean.class);
                        // Only code "0" replaces the list. After a clear, the new entries are
                        // added, so repeated resumes do not duplicate rows.
                        if (bean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(bean.getData().getPopular_circle());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc"+code);
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----"+e.toString());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token must be read before postData sends it, so initView runs first.
        initView();
        postData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings. A new view must be created and bound before recyclerView is
        // used again.
        unbinder.unbind();
    }
}
