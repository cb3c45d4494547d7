/*
 * Shows a vertical list of the user's comment notifications fetched from the server. postData
 * posts the stored token to the Homelist/news_push_message endpoint. On a response whose code is
 * "0", it replaces the shared datas list and tells the adapter to redraw. loadData builds the
 * adapter that renders each entry from that same list. onResume reads token and userid from shared
 * preferences, then posts, then rebuilds the adapter, so every return to the screen refetches. The
 * views come from ButterKnife bindings made in onCreateView and released in onDestroyView.
 */
package com.quaneno.app.fragment.inform;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CommentListBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CommentFragment extends BaseFragment {
    private String token;
    private String userid;
    private BaseRecyclerAdapter adapter;
    /**
     * Only postData's success callback fills this list, and it clears it before adding, so a
     * repeated fetch replaces the rows instead of appending. Each adapter that loadData builds is
     * handed this same list.
     */
    private List<CommentListBean.mData.mNews_push_message> datas = new ArrayList<>();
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
        // The returned binder is kept so that onDestroyView can release the three bound view
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        // postData only enqueues the request, and loadData then builds the adapter. The response
        // later calls notifyDataSetChanged on whichever adapter the field holds at that moment.
        postData();
        loadData();

    }

    private void initEvent() {

    }

    private void initData() {
        // Both values pass through String.valueOf with "" given as the default. The result is
        // always a String, and postData sends it as the token parameter.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // convert fills one row of item_my_comment from one entry. Each field is written only when
        // its getter returns non-null.
        adapter = new BaseRecyclerAdapter<CommentListBean.mData.mNews_push_message>(getActivity(), R.layout.item_my_comment, datas) {
            @Override
            public void convert(BaseViewHolder holder, final CommentListBean.mData.mNews_push_message mData, int position) {

                if (mData.getCreate_time() != null) {
                    holder.setText(R.id.time, mData.getCreate_time());
                }

                if (mData.getAvatar() != null) {
                    Picasso.with(getActivity()).load(mData.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.article_imageView));
                }
                // The badge background is cleared before the check below, so the badge shows only
                // when this entry's authentication value is "1".
                holder.getView(R.id.card_verify).setBackgroundResource(0);
                if (mData.getAuthentication_res() != null) {
                    // Only the value "1" gets the business-authentication badge. Any other value
                    // leaves the background cleared.
                    if ("1".equals(mData.getAuthentication_res())) {
                        holder.getView(R.id.card_verify).setBackgroundResource(R.mipmap.business_authentication);
                    }
                }

                // This runs when at least one of name and company position is present. Both are
                // passed to joinPresent with " · " as the separator.
                if (mData.getName() != null || mData.getCompany_position() != null) {
                    holder.setText(R.id.tv_name, StringUtils.joinPresent(" · ", mData.getName(), mData.getCompany_position()));
                }

                if (mData.getCompany_name() != null) {
                    holder.setText(R.id.company_name, mData.getCompany_name());
                }

                // Type "1" labels the row 动态 and previews the dynamic's picture, and type "3"
                // labels it 文章 and previews the poster. When that image exists, the comment text
                // is hidden. Otherwise the comment is shown if present. Other types set neither
                // the label nor the preview here.
                if (mData.getType().equals("1")) {
                    holder.setText(R.id.tv_type, "动态");
                    if (mData.getDynamic_data_info().getPicture() != null) {
                        holder.getView(R.id.content).setVisibility(View.GONE);
                        holder.getView(R.id.picture).setVisibility(View.VISIBLE);
                        Picasso.with(getActivity()).load(mData.getDynamic_data_info().getPicture()).fit().centerCrop().into((ImageView) holder.getView(R.id.picture));
                    } else if (mData.getComment() != null) {
                        holder.getView(R.id.content).setVisibility(View.VISIBLE);
                        holder.getView(R.id.picture).setVisibility(View.GONE);
                        holder.setText(R.id.content, mData.getComment());
                    }
                } else if (mData.getType().equals("3")) {
                    holder.setText(R.id.tv_type, "文章");
                    if (mData.getDynamic_data_info().getPoster() != null) {
                        holder.getView(R.id.content).setVisibility(View.GONE);
                        holder.getView(R.id.picture).setVisibility(View.VISIBLE);
                        Picasso.with(getActivity()).load(mData.getDynamic_data_info().getPoster()).fit().centerCrop().into((ImageView) holder.getView(R.id.picture));
                    } else if (mData.getComment() != null) {
                        holder.getView(R.id.content).setVisibility(View.VISIBLE);
                        holder.getView(R.id.picture).setVisibility(View.GONE);
                        holder.setText(R.id.content, mData.getComment());
                    }
                }

                // Tapping the avatar opens OthersHomePageActivity with this entry's uid under the
                // "uid" extra. mData is final so that the listener captures this row's entry.
                holder.setOnClickListener(R.id.article_imageView, new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                        intent.putExtra("uid", mData.getUid());
                        startActivity(intent);

                    }
                });

            }


        };

        // Each call replaces any adapter set by an earlier call. The layout manager lays rows out
        // vertically, in order, without reversal.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 请求服务器
     */
    private void postData() {
        // The token is sent as a form parameter to the notifications endpoint. The result arrives
        // through the three BaseCallBack methods below.
        BaseOkHttpClient.newBuilder().
                addParam("token", token).
                form().url("https://xkb.example/index.php/api/" + "Homelist/news_push_message").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

                try {
                    // The body is read twice: first as a JSONObject to check "code", then, on "0",
                    // by Gson into CommentListBean. Any other code, or a body that fails to parse,
                    // leaves the current rows as they are.
                    if (new JSONObject(o.toString()).getString("code").equals("0")) {
                        CommentListBean commentListBean = new Gson().fromJson(o.toString(), CommentListBean.class);
                        datas.clear();
                        datas.addAll(commentListBean.getData().getNews_push_message());
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int error) {
                // An error code or a network failure is only logged, and the list keeps its
                // previous rows.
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
        // The token is read first so that the request carries the currently stored value. The
        // fetch and the adapter rebuild follow.
        initData();
        postData();
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields. The binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
