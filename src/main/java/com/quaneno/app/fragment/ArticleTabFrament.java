/*
 * Shows the article feed as a pull-to-refresh list. When the activity is ready it reads the stored
 * token and userid, posts the token to the article_list endpoint, and builds a RecyclerView
 * adapter over the shared datas list. Each successful response replaces datas, sorts it by
 * descending numeric id and keeps the smallest id in minid. A pull-to-refresh posts
 * getRefreshDatas to the handler, which repeats the request and rebuilds the adapter.
 * getLoadmoreDatas sends minid as min_id and appends the returned articles to the same list.
 */
package com.quaneno.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.quaneno.app.bean.ArticleListBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONObject;

public class ArticleTabFrament extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound views.
     */
    Unbinder unbinder;
    /**
     * Zero; compared with Message.arg1 in the handler and also passed as the first argument to
     * every finishRefresh call.
     */
    static final int SUCC_CODE = 0;
    ImageView joke_img_load;
    @BindView(R.id.article_list)
    RecyclerView recyclerView;
    /**
     * Same view as activityJokeRefreshLayout, found again by id as a RefreshLayout; every refresh
     * call in this class goes through this field.
     */
    RefreshLayout activity_joke_refreshLayout;
    private BaseRecyclerAdapter adapter;
    /**
     * Backing list of the adapter: postData replaces its contents, the load-more request appends
     * to it, and both sort it in place. The adapter keeps reading this same list object.
     */
    private List<ArticleListBean.mData.mArticle_list> datas = new ArrayList<>();
    private List<ArticleListBean.mData.mArticle_list> mDataInfo1DTOS = new ArrayList<>();
    private TextView name;
    private String userid, token;
    /**
     * Id of the last article after the descending sort, that is the smallest id loaded; sent as
     * min_id by getLoadmoreDatas, and null until a first feed response has been processed.
     */
    private String minid;
    /**
     * isLoad and isRef mark a load-more or a refresh; isRef is set by the refresh listener, and
     * both are read by postData and the handler.
     */
    boolean isLoad = false;
    boolean isRef;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_tab_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity_joke_refreshLayout = view.findViewById(R.id.activity_joke_refreshLayout);
        joke_img_load = view.findViewById(R.id.joke_img_load);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first because postData sends the token it reads. postData only
        // enqueues the request, and its success callback uses the adapter that loadData creates
        // right after.
        initView();
        initData();
        postData();
        loadData();

    }

    private void initView() {
        // getParam returns an Object, so String.valueOf turns it into text; "" is passed as the
        // default value.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "userid", ""));
    }

    private void initData() {
        activity_joke_refreshLayout.setEnableOverScrollBounce(false);
        activity_joke_refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activity_joke_refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        activity_joke_refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        // A pull fetches nothing by itself: it sets isRef and posts getRefreshDatas, so the
        // request and the adapter rebuild run from the handler's queue on the thread whose Looper
        // the handler was built on.
        activity_joke_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("activity", "下拉刷新");
                isRef = true;
                handler.post(getRefreshDatas);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private void loadData() {
        // Creates a new adapter over datas and attaches it. It is called again on every refresh,
        // so the RecyclerView gets a fresh adapter bound to the same list each time.
        adapter = new BaseRecyclerAdapter<ArticleListBean.mData.mArticle_list>(getActivity(), R.layout.article_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final ArticleListBean.mData.mArticle_list o, int position) {
                name = (TextView) holder.getView(R.id.name);
                name.getPaint().setFakeBoldText(true);//加粗
                if (o.getTitle() != null) {
                    name.setText(o.getTitle());
                }
                if (o.getPoster() != null) {
                    Picasso.with(getActivity()).load(o.getPoster()).fit().centerCrop().into((ImageView) holder.getView(R.id.cover));
                }
                if (o.getName() != null) {
                    holder.setText(R.id.tv_name, o.getName());
                }
                if (o.getAvatar() != null) {
                    Picasso.with(getActivity()).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.article_imageView));
                }

                // Rows are recycled, so the badge is cleared with resource 0 whenever
                // authentication_res is not "1"; otherwise a reused row would keep the badge of an
                // earlier article.
                if (o.getAuthentication_res() != null && "1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setBackgroundResource(R.mipmap.business_authentication);
                } else {
                    holder.getView(R.id.card_verify).setBackgroundResource(0);
                }

                // For the same reason, an empty string overwrites any position text left over from
                // a recycled row.
                if (o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                    holder.setText(R.id.company_position, o.getCompany_position());
                } else {
                    holder.setText(R.id.company_position, "");
                }

                // A null or empty company name shows a fixed placeholder text instead.
                if (o.getCompany_name() == null || o.getCompany_name().isEmpty()) {
                    holder.setText(R.id.company_name, "资料尚未完善");
                } else {
                    holder.setText(R.id.company_name, o.getCompany_name());
                }

                if (o.getRead_num() != null) {
                    holder.setText(R.id.read_num, o.getRead_num());
                } else {
                    // Without a read count a random value is shown. nextInt(999) gives 0..998, %
                    // 900 folds that to 0..899, and +100 gives 100..999; for example 950 becomes
                    // 50 and then 150.
                    holder.setText(R.id.read_num, String.valueOf(new Random().nextInt(999) % 900 + 100));
                }
                // Tapping the avatar opens the author's home page, keyed by uid.
                holder.setOnClickListener(R.id.article_imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });

                // Tapping the article row opens it, passing its id under "dongID" along with the
                // author's uid.
                holder.setOnClickListener(R.id.article, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PersonalArticleActivity.class);
                        intent.putExtra("dongID", o.getId());
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void postData() {
        // Posts the token as a form parameter to article_list without min_id, unlike the load-more
        // request. The reply is parsed twice: first as a JSONObject to check code, then by Gson
        // into ArticleListBean.
        BaseOkHttpClient.newBuilder().addParam("token", token).form().url("https://api.example/index.php/api/" + "Homelist/article_list").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getString("code").equals("0")) {
                        // Ends the refresh animation as successful; SUCC_CODE (0) is the delay
                        // argument.
                        activity_joke_refreshLayout.finishRefresh(SUCC_CODE, true);
                        ArticleListBean article = new Gson().fromJson(o.toString(), ArticleListBean.class);
                        if (article.getCode().equals("0")) {
                            // Replaces the list rather than appending to it, because a refresh
                            // reloads the whole feed. If getArticle_list() returns null, addAll
                            // throws and the catch below ends the refresh as failed.
                            datas.clear();
                            datas.addAll(article.getData().getArticle_list());
                            adapter.notifyDataSetChanged();
                            if (isLoad || isRef) {
                                adapter.notifyDataSetChanged();
                            }
                            // Sorts by id parsed as a number, largest first, so ids "9", "30",
                            // "12" end up as 30, 12, 9. As plain strings "9" would sort above
                            // "30". A non-numeric id throws NumberFormatException, which the catch
                            // below handles.
                            Collections.sort(datas, new Comparator<ArticleListBean.mData.mArticle_list>() {
                                @Override
                                public int compare(ArticleListBean.mData.mArticle_list o1, ArticleListBean.mData.mArticle_list o2) {
                                    Double a = Double.valueOf(o2.getId());
                                    a.compareTo(Double.valueOf(o1.getId()));
                                    Double b = Double.valueOf(o2.getId());
                                    return b.compareTo(Double.valueOf(o1.getId()));
                                }
                            });
                            // After the loop minid holds the last id, which is the smallest: 9 in
                            // the example above.
                            for (ArticleListBean.mData.mArticle_list data : datas) {
                                Log.e("qwer", data.getId());
                                minid = data.getId();
                            }
                        }
                    } else {
                        // Any code other than "0" ends the refresh as failed and opens the login
                        // screen.
                        activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Parse errors, a missing field or a non-numeric id all land here and only
                    // stop the refresh animation.
                    activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
                }
            }

            // Both error paths log and end the refresh as failed, so a failed request does not
            // leave the refresh spinner running.
            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
            }
        });
    }

    /**
     * The Handler is bound to the Looper of the thread that builds the fragment, and
     * getRefreshDatas is run through it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // This reads as (arg1 == SUCC_CODE && isLoad) || isRef, because && binds tighter than
            // ||, so a set isRef alone is enough to redraw the list.
            if (msg.arg1 == SUCC_CODE && isLoad || isRef) {
                adapter.notifyDataSetChanged();
            } else if (msg.arg1 == SUCC_CODE) {
                // Both remaining cases stop the loading image's animation and remove it from the
                // layout.
                joke_img_load.clearAnimation();
                joke_img_load.setVisibility(View.GONE);
            } else {
                joke_img_load.clearAnimation();
                joke_img_load.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Run through the handler by the refresh listener. postData only enqueues the request, so
     * loadData installs the new adapter before the response fills datas.
     */
    Runnable getRefreshDatas = new Runnable() {
        @Override
        public void run() {
            //从网络获取数据
            postData();
            loadData();
        }
    };

    /**
     * Load-more request: sends the smallest loaded id as min_id and appends the returned articles
     * to datas instead of replacing them, then re-sorts the list and updates minid the same way
     * postData does.
     */
    Runnable getLoadmoreDatas = new Runnable() {
        @Override
        public void run() {
            BaseOkHttpClient.newBuilder().addParam("token", token).addParam("min_id", minid).form().url("https://api.example/index.php/api/" + "Homelist/article_list").build().enqueue(new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {

                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        if (jsonObject.getString("code").equals("0")) {
                            activity_joke_refreshLayout.finishRefresh(SUCC_CODE, true);
                            ArticleListBean article = new Gson().fromJson(o.toString(), ArticleListBean.class);
                            // Unlike postData, there is no second code check and no clear. A null
                            // list throws, and the empty catch below drops the response.
                            datas.addAll(article.getData().getArticle_list());
                            adapter.notifyDataSetChanged();
                            Collections.sort(datas, new Comparator<ArticleListBean.mData.mArticle_list>() {
                                @Override
                                public int compare(ArticleListBean.mData.mArticle_list o1, ArticleListBean.mData.mArticle_list o2) {
                                    Double a = Double.valueOf(o2.getId());
                                    a.compareTo(Double.valueOf(o1.getId()));
                                    Double b = Double.valueOf(o2.getId());
                                    return b.compareTo(Double.valueOf(o1.getId()));
                                }
                            });
                            for (ArticleListBean.mData.mArticle_list data : datas) {
                                Log.e("qwer", data.getId());
                                minid = data.getId();
                                if (data.getId().toString().equals(minid)) {
                                    isLoad = false;
                                }
                            }
                        } else {
                            // Any other code opens the login screen.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }

                // HTTP errors end the refresh animation as failed; network failures are only
                // logged.
                @Override
                public void onError(int code) {
                    Log.e("cc", "cc" + code);
                    activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("ff", "ff----" + e.toString());
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads token and userid on every resume, so a token stored while another screen, such
        // as the login screen, was in front is used by the next request.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
