/*
 * Lists the conversations the Conversation/conversation_list endpoint returns for the stored
 * token, as a vertical list of rows with logo, title, read count and discussion count.
 * onActivityCreated reads the token, then postData enqueues the request and loadData builds the
 * adapter over datas. A reply with code "0" refills datas in place and tells the adapter to
 * redraw. Tapping a row opens TopicParticularsActivity with that conversation's id, and request
 * errors or network failures are logged and toasted while the fragment has an activity.
 */
package com.quaneno.app.fragment.topicfragment;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.TopicParticularsActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.MyIssueBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类说明：发布------fragment
 **/
public class IssueTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Backing rows for the adapter; filled only by the success callback, which clears it first, so
     * it holds exactly the latest successful reply.
     */
    private List<MyIssueBean.mData.mConversation_list> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String token;
    /**
     * Valid only between ButterKnife.bind in onCreateView and unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_issue, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before postData, which reads this field to build the request; a missing
        // preference gives the default "" token.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        postData();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void loadData() {
        adapter = new BaseRecyclerAdapter<MyIssueBean.mData.mConversation_list>(getActivity(), R.layout.item_myissue, datas) {
            @Override
            public void convert(BaseViewHolder holder, MyIssueBean.mData.mConversation_list test, int position) {
                // Null fields are skipped rather than cleared, so a recycled holder may still show
                // the last item's logo or text.
                if (test.getLogo() != null) {
                    Picasso.with(getActivity()).load(test.getLogo()).transform(new CircleCornerForm()).fit().centerCrop()
                            .into((ImageView) holder.getView(R.id.img_head));
                }
                if (test.getTitle() != null) {
                    holder.setText(R.id.title, test.getTitle());
                }
                if (test.getRead_num() != null) {
                    holder.setText(R.id.read_num, test.getRead_num());
                }
                if (test.getDiscuss() != null) {
                    holder.setText(R.id.discuss_number, test.getDiscuss());
                }
                // The click handler captures test, so it launches TopicParticularsActivity with
                // this row's conversation id under "id".
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), TopicParticularsActivity.class);
                        intent.putExtra("id", test.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        //布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);// 布局管理器
        // A vertical LinearLayoutManager lays rows out top to bottom in server order.
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void postData() {
        // The token is the only form field; the reply is parsed from the callback object's
        // toString() text.
        BaseOkHttpClient.newBuilder().addParam("token", token).form().
                url("https://backend.example/index.php/api/" + "Conversation/conversation_list").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyIssueBean myIssueBean = new Gson().fromJson(data.toString(), MyIssueBean.class);
                // Only the string code "0" updates the list; other codes leave the rows from the
                // last successful reply.
                if (myIssueBean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(myIssueBean.getData().getConversation_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
                // A detached fragment has no activity to supply the toast's Context, so the error
                // is only logged.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "错误编码：" + errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the recyclerview field is released; a later onCreateView binds the new view
        // again.
        unbinder.unbind();
    }
}
