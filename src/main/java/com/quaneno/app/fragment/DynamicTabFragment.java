/*
 * Builds the home dynamic tab from two independent requests. The banner request keeps its image
 * URLs and link data in matching order. The feed request's grouped reply is flattened by toRows
 * into FeedRow items in the shared datas list. One adapter, created in loadData, draws every row
 * from that list and turns on only the section matching the row type. onActivityCreated sets up
 * the views and sends the banner request; the feed is first requested by onResume, and again by
 * pull-to-refresh through the handler.
 */
package com.quaneno.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.LinkWebViewActivity;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.adapter.PeopleRecyclerViewAdapter;
import com.quaneno.app.bean.BannerBean;
import com.quaneno.app.bean.dto.MDataInfo16DTO;
import com.quaneno.app.bean.dto.MDataInfo17DTO;
import com.quaneno.app.bean.dto.MDataInfo1DTO;
import com.quaneno.app.bean.dto.MDataInfo2DTO;
import com.quaneno.app.bean.dto.MHybridDynamicListDTO;
import com.quaneno.app.bean.dto.XXBeanDTO;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.GlideImageLoader;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 首页“动态”标签：顶部轮播图（Homelist/banner，type 1），下面是混合动态流（Homelist/dynamic_list）。
 * 动态流的每组按 data_type 显示：1 动态、2 文章、16 人脉推荐（横排卡片）、17 协同。
 * 下拉刷新重新加载第一页；每次回到本页（onResume）也重新加载，所以刚发布的动态会出现在列表里。
 */
public class DynamicTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Passed to finishRefresh as its delay, so the refresh header closes at once. It is never
     * compared with a reply code.
     */
    static final int SUCC_CODE = 0;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ad_list)
    RecyclerView adList;
    @BindView(R.id.joke_img_load)
    ImageView jokeImgLoad;
    @BindView(R.id.dynamic_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The same layout as activityJokeRefreshLayout, looked up again through the RefreshLayout
     * interface. Every refresh setting and finishRefresh call goes through this field.
     */
    RefreshLayout activity_joke_refreshLayout;
    /**
     * Re-read from SharedPreferences by initView, with an empty default, before each feed request,
     * so a token stored by a new login is picked up.
     */
    private String token;
    /**
     * Created once in loadData. postData's reply calls notifyDataSetChanged on it, so loadData
     * must run before the first feed reply. onActivityCreated runs before onResume, which ensures
     * this.
     */
    private BaseRecyclerAdapter adapter;
    /** 展开后的动态流，一项对应列表的一行；刷新时原地清空再填充。 */
    private List<FeedRow> datas = new ArrayList<>();
    /** 轮播图对应的数据，点击时按位置取跳转链接。 */
    private List<BannerBean.mData> bannerDatas = new ArrayList<>();

    /** 动态流的一行：type 为 "1"、"2"、"16" 或 "17"，对应的那一个字段有值。 */
    static class FeedRow {
        /**
         * The trimmed data_type of the group this row came from.
         */
        String type;
        MDataInfo1DTO dynamic;
        MDataInfo2DTO article;
        /**
         * The group's own list, passed unchanged to PeopleRecyclerViewAdapter at bind time.
         */
        List<MDataInfo16DTO> people;
        MDataInfo17DTO cooperate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_tab_fragment, container, false);
        //绑定初始化黄油刀
        unbinder = ButterKnife.bind(this, view);
        activity_joke_refreshLayout = (RefreshLayout) view.findViewById(R.id.activity_joke_refreshLayout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here. The token is read before postBanner sends it. The refresh listener
        // and banner loader are set before any reply arrives. The adapter exists before onResume's
        // feed request can return.
        initView();
        initData();
        initBanner();
        loadData();
        postBanner();
    }

    private void initView() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
    }

    /**
     * 初始化下拉刷新
     */
    private void initData() {
        activity_joke_refreshLayout.setEnableOverScrollBounce(false);
        activity_joke_refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activity_joke_refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        activity_joke_refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        //下拉刷新
        activity_joke_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("activity", "下拉刷新");
                // Posting runs the refresh on a later main-loop turn through getRefreshDatas.
                // onDestroyView removes it if it is still pending.
                handler.post(getRefreshDatas);
            }
        });
        // 广告位：没有广告数据来源（AdListBean 不带任何字段），先收起不占位置。
        adList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adList.setVisibility(View.GONE);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler();

    /**
     * Re-reads the token first, so a refresh after logging in again sends the new one, then
     * requests the first page.
     */
    Runnable getRefreshDatas = new Runnable() {
        @Override
        public void run() {
            //从网络获取数据
            initView();
            postData();
        }
    };

    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        // 有跳转链接的轮播图打开网页
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerDatas is replaced on every banner reply, so the index is checked; an
                // out-of-range position does nothing.
                if (position < 0 || position >= bannerDatas.size()) {
                    return;
                }
                String url = bannerDatas.get(position).getSet_url();
                // A null, empty or whitespace-only set_url makes the click do nothing.
                if (url != null && !url.trim().isEmpty()) {
                    Intent intent = new Intent(getActivity(), LinkWebViewActivity.class);
                    intent.putExtra("linkUrl", url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 轮播图 网络请求
     */
    private void postBanner() {
        // Sends the token read by initView, so initView must have run before this call.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("type", "1")
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/banner")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            BannerBean bannerBean = new Gson().fromJson(o.toString(), BannerBean.class);
                            // banner is checked because unbind sets it to null, and a reply can
                            // arrive after the view is destroyed. A code other than "0" leaves the
                            // old images in place.
                            if ("0".equals(bannerBean.getCode()) && bannerBean.getData() != null && banner != null) {
                                // The list is replaced in place, and images is built in the same
                                // order. Image i on the banner and entry i of bannerDatas
                                // therefore describe the same item, which the click handler relies
                                // on.
                                bannerDatas.clear();
                                bannerDatas.addAll(bannerBean.getData());
                                List<String> images = new ArrayList<>();
                                for (BannerBean.mData data : bannerDatas) {
                                    images.add(data.getBannerurl());
                                }
                                banner.setImages(images);
                                banner.start();
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a null entry in data, is only logged;
                            // the banner keeps what it was showing.
                            Log.e("banner", "解析失败 " + e);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 动态流列表
     */
    private void loadData() {
        // The adapter holds datas itself, so postData only has to clear, refill and notify. Every
        // row uses dynamic_tab_item, which contains all four sections.
        adapter = new BaseRecyclerAdapter<FeedRow>(getActivity(), R.layout.dynamic_tab_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final FeedRow row, int position) {
                // All four visibilities are set on every bind because a recycled row may still
                // show a section from another type. A type outside the four hides them all.
                holder.getView(R.id.ll_dynamic).setVisibility("1".equals(row.type) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.ll_article).setVisibility("2".equals(row.type) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.ll_people).setVisibility("16".equals(row.type) ? View.VISIBLE : View.GONE);
                holder.getView(R.id.ll_cooperate).setVisibility("17".equals(row.type) ? View.VISIBLE : View.GONE);
                if ("1".equals(row.type)) {
                    convertDynamic(holder, row.dynamic);
                } else if ("2".equals(row.type)) {
                    convertArticle(holder, row.article);
                } else if ("16".equals(row.type)) {
                    // A new horizontal layout manager and card adapter are attached on each bind,
                    // so a recycled row shows this row's people.
                    RecyclerView peopleList = holder.getView(R.id.people_list);
                    peopleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    peopleList.setAdapter(new PeopleRecyclerViewAdapter(getActivity(), row.people));
                } else if ("17".equals(row.type)) {
                    convertCooperate(holder, row.cooperate);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 动态：头像、姓名 · 职位、认证、公司、时间、内容、图片、转发/评论/点赞数
     */
    private void convertDynamic(BaseViewHolder holder, final MDataInfo1DTO o) {
        // Top-level fields win. Each one that is null or blank falls back to the matching userInfo
        // field.
        String name = o.getName();
        String position = o.getCompany_position();
        String company = o.getCompany_name();
        String avatar = o.getAvatar();
        if (o.getUserInfo() != null) {
            if (isEmpty(name)) name = o.getUserInfo().getName();
            if (isEmpty(position)) position = o.getUserInfo().getPosition();
            if (isEmpty(company)) company = o.getUserInfo().getCompany();
            if (isEmpty(avatar)) avatar = o.getUserInfo().getAvatar();
        }
        // Name N with position P shows "N · P". A blank position shows just N, and a null name
        // shows as empty.
        holder.setText(R.id.name, isEmpty(position) ? text(name) : text(name) + " · " + position);
        holder.setText(R.id.company_name, isEmpty(company) ? "资料尚未完善" : company);
        ImageView avatarView = holder.getView(R.id.avatar);
        if (!isEmpty(avatar)) {
            Picasso.with(getActivity()).load(avatar).transform(new CircleCornerForm()).fit().centerCrop().into(avatarView);
        } else {
            // With no avatar URL the image is cleared instead of being left from an earlier bind.
            avatarView.setImageDrawable(null);
        }
        holder.getView(R.id.card_verify).setVisibility("1".equals(o.getAuthentication_res()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.time, text(o.getCreated_at()));

        // Content falls back to the title when blank. The text view is hidden when both are blank.
        String content = !isEmpty(o.getContent()) ? o.getContent() : o.getTitle();
        holder.setText(R.id.content, text(content));
        holder.getView(R.id.content).setVisibility(isEmpty(content) ? View.GONE : View.VISIBLE);

        // 图片：逗号分隔的地址，三列网格，点击放大
        final List<String> pictures = new ArrayList<>();
        // Example: "a.jpg, ,b.jpg" splits into three parts. The blank part is dropped and the
        // others are trimmed, giving two pictures.
        if (o.getPicture() != null) {
            for (String url : o.getPicture().split(",")) {
                if (!url.trim().isEmpty()) {
                    pictures.add(url.trim());
                }
            }
        }
        RecyclerView pictureList = holder.getView(R.id.picture_list);
        if (pictures.isEmpty()) {
            pictureList.setVisibility(View.GONE);
        } else {
            pictureList.setVisibility(View.VISIBLE);
            pictureList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // pictures is final so each click can pass the whole list and the tapped index to
            // PhotoShowDialog.
            pictureList.setAdapter(new BaseRecyclerAdapter<String>(getActivity(), R.layout.item_dynamic_picture, pictures) {
                @Override
                public void convert(BaseViewHolder pictureHolder, String url, final int index) {
                    Picasso.with(getActivity()).load(url).fit().centerCrop().into((ImageView) pictureHolder.getView(R.id.dynamic_picture));
                    pictureHolder.setOnClickListener(R.id.dynamic_picture, new View.OnClickListener() {//放大图片
                        @Override
                        public void onClick(View v) {
                            PhotoShowDialog dialog = new PhotoShowDialog(v.getContext(), pictures, index);
                            dialog.show();
                        }
                    });
                }
            });
        }

        // Null or blank counts show "0" instead of an empty label.
        holder.setText(R.id.forwarding_num, isEmpty(o.getForwarding_num()) ? "0" : o.getForwarding_num());
        holder.setText(R.id.comment_num, isEmpty(o.getComment_num()) ? "0" : o.getComment_num());
        holder.setText(R.id.like_num, isEmpty(o.getThumb_num()) ? "0" : o.getThumb_num());

        //点击头像 转到用户主页
        holder.setOnClickListener(R.id.avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                intent.putExtra("uid", o.getUid());
                startActivity(intent);
            }
        });
        //点击动态 转到动态详情
        holder.setOnClickListener(R.id.ll_dynamic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                // The detail screen gets the dynamic's id under the key dongID, together with the
                // author's uid.
                intent.putExtra("dongID", o.getId());
                intent.putExtra("uid", o.getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * 文章：标题、封面、作者、阅读数，点击打开文章详情
     */
    private void convertArticle(BaseViewHolder holder, final MDataInfo2DTO o) {
        holder.setText(R.id.title, text(o.getName()));
        // The userInfo name wins when present and not blank; otherwise the article's author field
        // is shown.
        String author = o.getUserInfo() != null && !isEmpty(o.getUserInfo().getName()) ? o.getUserInfo().getName() : o.getAuthor();
        holder.setText(R.id.tv_name, text(author));
        // A blank read count shows as "阅读 0".
        holder.setText(R.id.read_num, "阅读 " + (isEmpty(o.getRead_num()) ? "0" : o.getRead_num()));
        ImageView cover = holder.getView(R.id.cover);
        // The cover view is hidden when there is no poster, so the row has no empty image slot.
        if (!isEmpty(o.getPoster())) {
            cover.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(o.getPoster()).fit().centerCrop().into(cover);
        } else {
            cover.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.ll_article, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalArticleActivity.class);
                intent.putExtra("dongID", o.getId());
                intent.putExtra("uid", o.getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * 协同：标题、需求、发布人，点击打开发布人的主页
     */
    private void convertCooperate(BaseViewHolder holder, final MDataInfo17DTO o) {
        holder.setText(R.id.cooperate_title, text(o.getName()));
        holder.setText(R.id.cooperate_need, text(o.getNeed()));
        // Publisher N at company C shows "N · C". With no company only the name is shown, and with
        // no userInfo the line is empty.
        String publisher = "";
        if (o.getUserInfo() != null) {
            publisher = text(o.getUserInfo().getName());
            if (!isEmpty(o.getUserInfo().getCompany_name())) {
                publisher = publisher + " · " + o.getUserInfo().getCompany_name();
            }
        }
        holder.setText(R.id.cooperate_name, publisher);
        holder.setOnClickListener(R.id.ll_cooperate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                intent.putExtra("uid", o.getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * 动态流 网络请求（第一页，min_id 为 "0"）
     */
    private void postData() {
        // min_id "0" always asks for the first page, and the reply replaces the whole list instead
        // of appending to it.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("min_id", "0")
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/dynamic_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            // getString throws when the reply has no code, which lands in the
                            // catch below. Only "0" counts as success.
                            if (jsonObject.getString("code").equals("0")) {
                                // Every outcome below, including errors and failed connections,
                                // calls finishRefresh, so the pull-to-refresh header is closed
                                // each time.
                                activity_joke_refreshLayout.finishRefresh(SUCC_CODE, true);
                                XXBeanDTO bean = new Gson().fromJson(o.toString(), XXBeanDTO.class);
                                // The list is cleared before the null check, so a reply with no
                                // feed data empties it.
                                datas.clear();
                                if (bean.getData() != null && bean.getData().getYnamic_list() != null) {
                                    datas.addAll(toRows(bean.getData().getYnamic_list()));
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Any other code is treated as a lost login: the header closes as
                                // failed and LoginActivity opens.
                                activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            Log.e("dynamic_list", "解析失败 " + e);
                            activity_joke_refreshLayout.finishRefresh(SUCC_CODE, false);
                        }
                    }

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
     * 把服务器返回的分组展开成列表行：data_type 1 的每条动态、2 的每篇文章、17 的每条协同各占一行，
     * 16 的人脉推荐整组占一行（横排卡片）。其它类型或空组不显示。
     */
    static List<FeedRow> toRows(List<MHybridDynamicListDTO> groups) {
        // Example: a group of type "1" with two items, one of " 16" with three people and one of
        // "5" give three rows, two dynamic rows and then one people row. The trim lets " 16"
        // match, and type 5 is dropped. groups itself must not be null.
        List<FeedRow> rows = new ArrayList<>();
        for (MHybridDynamicListDTO group : groups) {
            // Null groups and groups without a type are skipped.
            if (group == null || group.getData_type() == null) {
                continue;
            }
            String type = group.getData_type().trim();
            if ("1".equals(type) && group.getData_info1() != null) {
                for (MDataInfo1DTO item : group.getData_info1()) {
                    FeedRow row = new FeedRow();
                    row.type = type;
                    row.dynamic = item;
                    rows.add(row);
                }
            } else if ("2".equals(type) && group.getData_info2() != null) {
                for (MDataInfo2DTO item : group.getData_info2()) {
                    FeedRow row = new FeedRow();
                    row.type = type;
                    row.article = item;
                    rows.add(row);
                }
            } else if ("16".equals(type) && group.getData_info16() != null && !group.getData_info16().isEmpty()) {
                // Reached only with a non-empty people list, so an empty recommendation group adds
                // no row.
                FeedRow row = new FeedRow();
                row.type = type;
                row.people = group.getData_info16();
                rows.add(row);
            } else if ("17".equals(type) && group.getData_info17() != null) {
                for (MDataInfo17DTO item : group.getData_info17()) {
                    FeedRow row = new FeedRow();
                    row.type = type;
                    row.cooperate = item;
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Whitespace-only strings also count as empty.
     */
    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Turns null into "", so joins such as name plus position never print the word null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到本页都重新读取登录信息并刷新列表
        initView();
        postData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a refresh still waiting in the handler so it does not run after the views are
        // unbound.
        handler.removeCallbacks(getRefreshDatas);
        // Sets every @BindView field to null. A banner reply that arrives later finds banner null,
        // which postBanner's reply checks.
        unbinder.unbind();
    }
}
