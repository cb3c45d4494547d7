/*
 * Shows, as a vertical list, the topics the conversation/uid_follow endpoint returns for the
 * stored login token. onActivityCreated reads the token, starts the request in postData and then
 * builds the adapter in loadData. The response callback and the adapter share the datas list,
 * which a successful reply refills before the adapter is told to redraw. Each row shows a logo,
 * title, read count and discussion count, and tapping it opens TopicParticularsActivity for that
 * topic. Failed requests are logged and shown as a toast.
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
import com.quaneno.app.bean.MyAttentionBean;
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
 * 类说明：关注------fragment
 **/
public class AttentionTabFragment extends Fragment {

    /**
     * Only ever cleared and refilled in place, never reassigned, so the same list object passed to
     * the adapter in loadData is the one postData's callback refills.
     */
    private List<MyAttentionBean.mData.mUid_follow> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private String token;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attention, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no stored token the default "" is used, and postData sends it as is.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        // postData only enqueues the request; loadData then creates the adapter whose
        // notifyDataSetChanged the success callback calls.
        postData();
        loadData();
    }

    private void loadData() {
        adapter = new BaseRecyclerAdapter<MyAttentionBean.mData.mUid_follow>(getActivity(), R.layout.item_myissue, datas) {
            @Override
            public void convert(BaseViewHolder holder, MyAttentionBean.mData.mUid_follow test, int position) {
                // Each field is set only when non-null; a null one leaves the view untouched, so a
                // recycled row can keep the previous item's value.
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
                // The listener captures this row's item, so the "id" extra sent to
                // TopicParticularsActivity is the id of the item bound here.
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent = new Intent(getActivity(), TopicParticularsActivity.class);
                        intent.putExtra("id",  test.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        //布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);// 布局管理器
        // Vertical and not reversed, so rows run top to bottom in the order the server sent them.
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);
    }


    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token).form().
                url("https://backend.example/index.php/api/" + "conversation/uid_follow").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                MyAttentionBean myAttentionBean = new Gson().fromJson(data.toString(), MyAttentionBean.class);
                // Success is the string "0"; any other code keeps the current rows and shows
                // nothing to the user from here.
                if (myAttentionBean.getCode().equals("0")) {
                    datas.clear();
                    // Clearing first means each successful reply replaces the rows, so a repeated
                    // reply yields no duplicates.
                    datas.addAll(myAttentionBean.getData().getUid_follow());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
                // Server error codes and network failures both reach the user as a short toast
                // while the fragment is still attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "错误编码：" + errorCode, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields, so recyclerview must not be touched after this
        // until onCreateView binds a new view.
        unbinder.unbind();
    }
}
