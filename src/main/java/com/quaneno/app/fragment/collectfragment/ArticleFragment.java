/*
 * Shows the user's collected articles as a vertical list. onCreateView binds the views, and
 * onActivityCreated builds an adapter over the datas list. Each onResume reads the stored token
 * and posts it with type "3" to the collection_list endpoint. A successful reply replaces datas
 * and redraws the rows. Each row links to the author's page and to the article itself, and the
 * bindings are released in onDestroyView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CollectArticleListBean;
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
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 功能描述:收藏中心我的文章碎片
 */

public class ArticleFragment extends BaseFragment {
    /**
     * The bound views are assigned in onCreateView and set back to null by unbind in
     * onDestroyView, so they can only be used between those two calls.
     */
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
     * Handed to the adapter in loadData; postData changes its contents in place and then notifies
     * the adapter.
     */
    private List<CollectArticleListBean.mData.mCollection_list> datas = new ArrayList<>();
    private TextView name;
    /**
     * Refilled from SharedPreferences on every resume, with "" passed as the default for an absent
     * key.
     */
    private String token,userid,addname,addphone;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the adapter only after onCreateView has bound recyclerView, which loadData sets the
     * adapter on.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
        loadData();
    }

    /**
     * onResume runs this before postData, so the request carries the current token, for example
     * after LoginActivity returns.
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));
    }
    private void initEvent() {
    }
    /**
     * convert fills one row from one collection entry each time a row is bound.
     */
    private void loadData() {
        adapter = new BaseRecyclerAdapter<CollectArticleListBean.mData.mCollection_list>(getActivity(), R.layout.article_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final CollectArticleListBean.mData.mCollection_list o, int position) {
                // Reassigned on every bind, so the field holds the title view of the row bound
                // most recently.
                name = ((TextView) holder.getView(R.id.name));
                name.getPaint().setFakeBoldText(true);//文案加粗
                if (o.getTitle() != null){
                    name.setText(o.getTitle());
                }
                if (o.getPoster() != null){
                    Picasso.with(getActivity()).load(o.getPoster()).fit().centerCrop().into((ImageView) holder.getView(R.id.cover));
                }
                if (o.getName() != null){
                    holder.setText(R.id.tv_name, o.getName());
                }
                if (o.getAvatar() != null) {
                    Picasso.with(getActivity()).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.article_imageView));//圆形图片
                }
                // Clears the badge first because row views are reused; without this, a row that
                // last showed a verified entry would keep the badge for an unverified one.
                holder.getView(R.id.card_verify).setBackgroundResource(0);
                if (o.getAuthentication_res() != null) {
                    if("1".equals(o.getAuthentication_res())){
                        holder.getView(R.id.card_verify).setBackgroundResource(R.mipmap.business_authentication);
                    }
                }
                // In effect the position must be non-null and non-empty and the company name
                // non-null, though the name may be empty. Example: name "" with position "Manager"
                // shows "Manager", while name "Acme" with position "" shows the placeholder text.
                if (o.getCompany_name() != null && (!o.getCompany_name().isEmpty() || o.getCompany_position() != null)
                        && o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                    holder.setText(R.id.company_name, o.getCompany_name() + o.getCompany_position());
                }else{
                    holder.setText(R.id.company_name, "资料尚未完善");
                }
                if (o.getRead_num() != null){
                    holder.setText(R.id.read_num,o.getRead_num());
                }else{
                    // A missing read count is replaced by a random one. nextInt(999) gives 0 to
                    // 998, modulo 900 maps that to 0 to 899, and adding 100 gives 100 to 999, so
                    // 950 becomes 150. A new value is drawn on every bind.
                    holder.setText(R.id.read_num,String.valueOf(new Random().nextInt(999)%900+100));
                }
                // Opens the author's home page, passing the entry's uid.
                holder.setOnClickListener(R.id.article_imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                        intent.putExtra("uid",o.getUid());
                        startActivity(intent);
                    }
                });
                // Opens the article, passing the entry id under "dongID" along with the author's
                // uid.
                holder.setOnClickListener(R.id.article, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PersonalArticleActivity.class);
                        intent.putExtra("dongID",o.getId());
                        intent.putExtra("uid",o.getUid());
                        startActivity(intent);
                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layManager);
    }

    /**
     * 获取我的收藏之文章列表
     */
    private void postData() {
        // Sends token and type as a form and enqueues the call, so the reply arrives later through
        // the callback instead of blocking here.
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .addParam("type", "3")
                .form()
                .url("https://xkb.example/index.php/api/" + "Homelist/collection_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // Only code "0" updates the list, and any other code opens
                            // LoginActivity. A parse error lands in the catch and is logged, so the rows
                            // already shown stay as they were.
                            String code = new JSONObject(response.toString()).getString("code");
                            switch (code) {
                                case "0":
                                    CollectArticleListBean collectArticleListBean = new Gson().fromJson(response.toString(), CollectArticleListBean.class);
                                    // Clearing before adding makes each reply replace the list, so
                                    // repeated resumes do not stack duplicate rows.
                                    datas.clear();
                                    datas.addAll(collectArticleListBean.getData().getCollection_list());
                                    adapter.notifyDataSetChanged();
                                    break;
                                default:
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    break;

                            }
                        } catch (Exception e) {
                            Log.e("ArticleFragment", "collection_list response not handled", e);
                        }
                    }

                    // Receives an int status instead of a body. It is only logged, and the rows
                    // already shown stay.
                    @Override
                    public void onError(int response) {
                        Log.e("cc", "cc" + response);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Runs on every return to the fragment, so the list is fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        postData();
    }

    /**
     * datas is a field and keeps its rows until the next successful reply.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
