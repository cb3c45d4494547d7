/*
 * Shows a pull-to-refresh list of cooperation posts from the Homelist/coordination_list endpoint,
 * and opens a bottom dialog with a post's details when a row is tapped. postData fills the shared
 * datas list and loadData builds the list adapter over it; both run when the activity is created,
 * on every resume, and on pull-to-refresh through the getRefreshDatas runnable. A row click stores
 * the chosen post's id and uid in fields, which showDialog, postParticulars, postCollect,
 * postContact and onClick then read, so a row must be tapped before any dialog action. The
 * BaseOkHttpClient callbacks write into views and adapters that must already exist when each
 * response arrives.
 */
package com.quaneno.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.OthersHomePageActivity;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.CooperateListBean;
import com.quaneno.app.bean.CooperateParticularsBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 合作页面
 */

public class CooperateTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Serves two roles: the success value that handleMessage compares msg.arg1 against, and the
     * delay in milliseconds passed to finishRefresh, where 0 closes the refresh header at once.
     */
    static final int SUCC_CODE = 0;
    @BindView(R.id.activity_joke_refreshLayout)
    SmartRefreshLayout activityJokeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * The same refresh view as activityJokeRefreshLayout, looked up again through the
     * RefreshLayout interface; initData and all the request callbacks use this reference.
     */
    RefreshLayout activity_joke_refreshLayout;
    /**
     * Set to true on the first pull-to-refresh and never reset in this class, so from then on
     * handleMessage and the load-more callback take their notify branch.
     */
    boolean isRef;
    /**
     * Loading indicator that handleMessage stops and hides on every path except the notify branch.
     */
    ImageView joke_img_load;
    /**
     * Read once in initData from SharedPreferences (empty string if absent) and sent as the
     * "token" form field on every request.
     */
    private String token;
    private BaseRecyclerAdapter adapter;
    /**
     * Single backing list shared by every adapter that loadData creates; postData replaces its
     * contents and the load-more callback appends to it, so each adapter sees the changes after
     * notifyDataSetChanged.
     */
    private List<CooperateListBean.mData.mCoordination_list> datas = new ArrayList<>();
    private List<CooperateListBean.mData.mCoordination_list> mDataInfo1DTOS = new ArrayList<>();
    /**
     * Uid of the row whose add-friend button was tapped; it must be set just before postAddfriend,
     * which reads it as "touid".
     */
    private String to_uid;
    /**
     * Id of the post last opened by a row tap, sent as "data_id" by postCollect.
     */
    private String list_id;
    /**
     * 底部弹窗 控件
     */
    private View inflate;
    private Dialog dialog;
    private LinearLayout ll_reture;
    private TextView chat;
    private ImageView articles;
    private ImageView card_verify;
    private ImageView report;
    private ImageView collect;
    private TextView title;//活动标题
    private TextView time;//活动时间
    private TextView location;//活动城市
    private TextView introduction;//活动介绍
    private TextView demand;//合作需求
    private TextView industry;//所属行业
    private TextView msg_num;//回复
    private TextView name;//用户真实姓名
    private TextView company_position;//公司职位
    private TextView company_name;//公司名称
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_three;
    private ImageView img_one_one;
    private ImageView img_two_one;
    private ImageView img_two_two;
    private ImageView img_three_one;
    private ImageView img_three_two;
    private ImageView img_three_three;
    private RecyclerView rv_lists;
    /**
     * Smallest id in datas after a load-more sort, sent as "min_id" on the next load-more request;
     * it is null until one load-more has succeeded.
     */
    private String minid;
    /**
     * Adapter for the horizontal avatar row inside the detail dialog; it is recreated by
     * loadParticulars on each showDialog and bound to data_s.
     */
    private BaseRecyclerAdapter adapters;
    /**
     * Post id from the last row tap, sent as "id" by postParticulars and as "data_id" by
     * postContact.
     */
    private String id;
    /**
     * Uid of the author of the last tapped post, used as the P2P chat target and as the "uid"
     * extra for OthersHomePageActivity.
     */
    private String chat_id;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached; ButterKnife binds the annotated fields to it, and the
        // two findViewById calls fill the fields that are used without annotations.
        View view = inflater.inflate(R.layout.cooperate_tab_fragment, container, false);
        //绑定初始化黄油刀
        unbinder = ButterKnife.bind(this, view);
        activity_joke_refreshLayout = (RefreshLayout) view.findViewById(R.id.activity_joke_refreshLayout);
        joke_img_load = (ImageView) view.findViewById(R.id.joke_img_load);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because it reads the token that postData sends and sets up the
        // refresh view that postData's callbacks finish.
        initData();

        // The request is only enqueued here; its success callback calls
        // adapter.notifyDataSetChanged, so loadData creates the adapter right after, before the
        // response can be handled.
        postData();
        loadData();
    }

    /**
     * 初始化
     */
    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));


        // The content is blocked while refreshing or loading, and auto load-more is off, so
        // pull-to-refresh is the only gesture this setup wires to a reload.
        activity_joke_refreshLayout.setEnableOverScrollBounce(false);
        activity_joke_refreshLayout.setDisableContentWhenRefresh(true);
        activity_joke_refreshLayout.setDisableContentWhenLoading(true);

        activity_joke_refreshLayout.setEnableAutoLoadmore(false);
        //下拉刷新
        activity_joke_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("activity", "下拉刷新");
                isRef = true;
                // The reload is posted through the main-thread handler rather than run inline, so
                // postData and loadData start from the looper instead of inside the refresh
                // listener.
                handler.post(getRefreshDatas);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Because && binds tighter than ||, this reads (arg1 == 0 && isLoad) || isRef. For
            // example, with arg1 = 1, isLoad false and isRef true, the adapter is still notified
            // and the loading image stays visible.
            if (msg.arg1 == SUCC_CODE && isLoad || isRef) {
                adapter.notifyDataSetChanged();
            } else if (msg.arg1 == SUCC_CODE) {
                joke_img_load.clearAnimation();
                joke_img_load.setVisibility(View.GONE);
            } else {
                joke_img_load.clearAnimation();
                joke_img_load.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Repeats the start-up sequence: it re-requests the first page, which clears datas, and
     * rebuilds the adapter over the same list.
     */
    Runnable getRefreshDatas = new Runnable() {
        @Override
        public void run() {
            postData();

            loadData();

        }
    };
    /**
     * Read by handleMessage and by the load-more callback to decide whether to notify; it is
     * cleared inside the load-more loop.
     */
    boolean isLoad = false;
    /**
     * Requests the page after minid and appends it to datas; unlike postData, it keeps the
     * existing rows and re-sorts the whole list.
     */
    Runnable getLoadmoreDatas = new Runnable() {
        @Override
        public void run() {
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("min_id",minid)
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/coordination_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // A code other than "0" is treated as a lost session, and the user is sent
                        // to LoginActivity.
                        if (jsonObject.getString("code").equals("0")) {
                            activity_joke_refreshLayout.finishRefresh(SUCC_CODE, true);
                            CooperateListBean listsBean = new Gson().fromJson(o.toString(), CooperateListBean.class);
                            if (listsBean.getCode().equals("0")) {
                                // This appends the rows instead of replacing them, so duplicates
                                // from the server stay in the list.
                                datas.addAll(listsBean.getData().getCoordination_list());
                                adapter.notifyDataSetChanged();

                            }

                            adapter.notifyDataSetChanged();
                            if (isLoad || isRef) {
                                adapter.notifyDataSetChanged();
                            }
                            // Sorts in descending numeric order of id, comparing the ids parsed as
                            // Double. For example, ids "12", "9" and "30" become 30, 12, 9; a
                            // non-numeric id throws NumberFormatException, which the outer catch
                            // absorbs.
                            Collections.sort(datas, new Comparator<CooperateListBean.mData.mCoordination_list>() {
                                @Override
                                public int compare(CooperateListBean.mData.mCoordination_list o1, CooperateListBean.mData.mCoordination_list o2) {


                                    Double.valueOf(o2.getId()).compareTo(Double.valueOf(o1.getId()));
                                    return Double.valueOf(o2.getId()).compareTo(Double.valueOf(o1.getId()));
                                }
                            });
                            // After the loop, minid holds the id of the last element, which is the
                            // smallest id after the descending sort (for 30, 12, 9 it is "9"). The
                            // equality test compares each id with the value just assigned, so
                            // every iteration sets isLoad to false.
                            for (CooperateListBean.mData.mCoordination_list date : datas) {
                                Log.e("qwer" , date.getId());
                                minid = date.getId();
                                if (date.getId().toString().equals(minid)){
                                    isLoad=false;
                                }
                            }
                        } else {

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }catch (Exception e){}
                }

                @Override
                public void onError(int responseCode) {
                    Log.e("cc", "cc" + responseCode);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("ff", "ff----" + e.toString());
                }
            });
        }
    };

    @Override
    public void onClick(View view) {
        // Handles the dialog controls that showDialog registers. The image views registered there
        // have no case here, so they do nothing until postParticulars gives them their own zoom
        // listeners.
        switch (view.getId()) {
            case R.id.ll_return:
                dialog.dismiss();
                break;
            case R.id.chat:

                // The chat opens with the post author's uid. Then postContact reports the contact
                // for the current post id, and the dialog closes; all three steps depend on a row
                // tap having set chat_id and id.
                NimUIKit.startP2PSession(getContext(), chat_id, null);
                postContact();
                dialog.dismiss();

                break;
            case R.id.articles:
                Intent intent = new Intent(getActivity(), OthersHomePageActivity.class);
                intent.putExtra("uid", chat_id);
                startActivity(intent);
                break;

            case R.id.report:
                // Only a local toast is shown; no request is sent for a report.
                Toast.makeText(getActivity(), "感谢您的反馈，系统已收到您的举报通知", Toast.LENGTH_SHORT).show();
                break;
            case R.id.collect:
                // Saves the post whose id is in list_id; this works only while the dialog opened
                // by a row tap is active.
                postCollect();
                break;
            default:
                break;
        }

    }

    /**
     * 合作列表
     */
    private void loadData() {
        // A new adapter is built on each call but always over the same datas list, and replacing
        // the RecyclerView's adapter discards the previous one.
        adapter = new BaseRecyclerAdapter<CooperateListBean.mData.mCoordination_list>(getActivity(), R.layout.cooperate_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final CooperateListBean.mData.mCoordination_list data, int position) {
                // A hierarchy_type of "1" selects the hot badge and "2" the recommend badge; any
                // other value sets no background in this method.
                if (data.getHierarchy_type().equals("1")){
                    holder.getView(R.id.img_status).setBackgroundResource(R.mipmap.hot_blue);
                }else if ((data.getHierarchy_type().equals("2"))){
                    holder.getView(R.id.img_status).setBackgroundResource(R.mipmap.recommend_log);
                }
                // The name line is written only when both name and position are present, shown as
                // "Name · Position"; if either is missing, the view keeps its earlier text.
                if (data.getName() != null && data.getCompany_position() != null){

                holder.setText(R.id.name_position, data.getName()+" · "+ data.getCompany_position());}

                if (data.getCompany_name() != null){
                    holder.setText(R.id.company_name, data.getCompany_name());}
                if (data.getAvatar() != null){
                    Picasso.with(getActivity()).load(data.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                }
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(getActivity(), OthersHomePageActivity.class);
                        intent1.putExtra("uid", data.getUid());
                        startActivity(intent1);
                    }
                });

                // The constant is the receiver, so a null authentication_res falls through to GONE
                // instead of throwing.
                if ("1".equals(data.getAuthentication_res())){
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                if (data.getTitle() != null){
                    holder.setText(R.id.title, data.getTitle());}
                if (data.getDemand() != null){
                    holder.setText(R.id.content, data.getDemand());}
                if (data.getIndustry() != null){
                    holder.setText(R.id.industry, data.getIndustry());}
                if (data.getCity_id() != null){
                    holder.setText(R.id.location, data.getCity_id());}
                if (data.getMsg_num() != null){
                    holder.setText(R.id.msg_num, data.getMsg_num());}
                // The add-friend button is shown only when is_friend is exactly "0".
                if (data.getIs_friend().equals("0")){
                    holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                }
                //加为好友
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The uid must go into the shared field before the request, because
                        // postAddfriend reads to_uid rather than taking a parameter.
                        to_uid = data.getUid();

                        postAddfriend();

                    }
                });
                //点击聊天
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NimUIKit.startP2PSession(getContext(), data.getUid(), null);

                    }
                });
                holder.getView(R.id.ll_particulars).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three fields are filled before showDialog, because postParticulars,
                        // postCollect, postContact and the dialog buttons read them later instead
                        // of taking parameters.
                        id = data.getId();
                        chat_id = data.getUid();
                        list_id = data.getId();
                        showDialog();
                    }
                });


            }
        };
        // The layout manager is set after the adapter; each call installs a fresh vertical
        // LinearLayoutManager.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 合作列表 网络请求
     */
    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/coordination_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The refresh header is closed as successful as soon as any response body
                        // arrives, before the body's code is checked.
                        activity_joke_refreshLayout.finishRefresh(SUCC_CODE, true);
                        CooperateListBean listsBean = new Gson().fromJson(o.toString(), CooperateListBean.class);
                        // On code "0" the list is replaced, not merged: clear first, then add the
                        // first page. Other codes leave the current rows in place.
                        if (listsBean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(listsBean.getData().getCoordination_list());
                            adapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(int responseCode) {
                        Log.e("cc", "cc" + responseCode);
                        // On HTTP error or network failure, the header closes at once and is
                        // marked as failed; datas is not changed.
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
     * 好友请求  网络请求
     */
    private void postAddfriend() {
        // Sends a friend request to the uid saved in to_uid by the row's add-friend click.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("touid", to_uid)
                .form()
                .url("https://api.example/index.php/api/" + "Friend/to_friend")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // getActivity() is null once the fragment is detached, so the toast is
                        // skipped when the response comes back after detachment.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "已发送好友请求", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int responseCode) {
                        Log.e("cc", "cc" + responseCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * 收藏请求  网络请求
     */
    private void postCollect() {
        // The post is identified by list_id, with data_type fixed at "2" for this screen.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("data_id", list_id).addParam("data_type", "2")
                .form()
                .url("https://api.example/index.php/api/" + "Homelist/set_collection")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int responseCode) {
                        Log.e("cc", "cc" + responseCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Participants of the open post; postParticulars refills it and adapters displays it as
     * avatars.
     */
    private List<CooperateParticularsBean.mData.mCollection_list.mCoordination_user> data_s = new ArrayList<>();

    /**
     * 合作详情 网络请求
     */
    private void postParticulars() {
        // The request is for the post whose id the row tap stored. Its callback writes into the
        // dialog views and adapters, which showDialog assigns before and right after the call.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("id", id)
                .form()
                .url("https://api.example/index.php/api/" + "Coordination/lists")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        CooperateParticularsBean listsBean = new Gson().fromJson(o.toString(), CooperateParticularsBean.class);
                        if (listsBean.getCode().equals("0")) {
                            // The participant list is replaced, then the avatar row is refreshed.
                            // adapters must be non-null by now; loadParticulars sets it right
                            // after this request is enqueued.
                            data_s.clear();
                            data_s.addAll(listsBean.getData().getCollection_list().getCoordination_user());
                            adapters.notifyDataSetChanged();

                            if (listsBean.getData().getCollection_list().getTitle() != null){
                                title.setText(listsBean.getData().getCollection_list().getTitle());}
                            if (listsBean.getData().getCollection_list().getEnd() != null){
                                time.setText(listsBean.getData().getCollection_list().getEnd());}
                            if (listsBean.getData().getCollection_list().getCity_id() != null){
                                location.setText(listsBean.getData().getCollection_list().getCity_id());}
                            if (listsBean.getData().getCollection_list().getIntroduction() != null){
                                introduction.setText(listsBean.getData().getCollection_list().getIntroduction());}
                            if (listsBean.getData().getCollection_list().getDemand() != null){
                                demand.setText(listsBean.getData().getCollection_list().getDemand());}
                            if (listsBean.getData().getCollection_list().getIndustry() != null){
                                industry.setText(listsBean.getData().getCollection_list().getIndustry());}
                            if (listsBean.getData().getCollection_list().getMsg_num() != null){
                                msg_num.setText(listsBean.getData().getCollection_list().getMsg_num());}
                            if (listsBean.getData().getCollection_list().getAvatar() != null){
                                Picasso.with(getActivity()).load(listsBean.getData().getCollection_list().getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into(articles);}
                            if ("1".equals(listsBean.getData().getCollection_list().getAuthentication_res())){
                                card_verify.setVisibility(View.VISIBLE);
                            }else {
                                card_verify.setVisibility(View.GONE);
                            }
                            if (listsBean.getData().getCollection_list().getName() != null){
                                name.setText(listsBean.getData().getCollection_list().getName());}
                            if (listsBean.getData().getCollection_list().getCompany_position() != null){
                                company_position.setText(listsBean.getData().getCollection_list().getCompany_position());}
                            if (listsBean.getData().getCollection_list().getCompany_name() != null){
                                company_name.setText(listsBean.getData().getCollection_list().getCompany_name());}
                            // poster holds image URLs separated by commas. The count picks which
                            // of the three image rows is shown; for example, "a.jpg,b.jpg" splits
                            // into 2 entries and shows only ll_two.
                            if (listsBean.getData().getCollection_list().getPoster() != null){ /* 图片地址 */
                                String path = listsBean.getData().getCollection_list().getPoster();
                                final String[] strarray = path.split(",");
                                Log.e("图片地址", "~~~~~~~~~~~"+listsBean.getData().getCollection_list().getPoster());
                                Log.e("图片地址mm", "~~~~~~~~~~~"+path);
                                Log.e("图片地址strarray", "~~~~~~~~~~~"+strarray);

                                /*** 判断 合作列表 显示一张时**/
                                if(strarray.length==1) {
                                       ll_one.setVisibility(View.VISIBLE);
                                       ll_two.setVisibility(View.GONE);
                                       ll_three.setVisibility(View.GONE);

                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into(img_one_one);
                                        img_one_one.setOnClickListener(new View.OnClickListener() {//放大图片

                                            public void onClick(View v) {
                                                PhotoShowDialog dialog = new PhotoShowDialog(v.getContext(), Arrays.asList(strarray), 0);
                                                dialog.show();

                                            }
                                        });
                                    }
                                }

                                /*** 判断 合作列表 显示两张时**/
                                if(strarray.length==2){
                                    ll_one.setVisibility(View.GONE);
                                    ll_two.setVisibility(View.VISIBLE);
                                    ll_three.setVisibility(View.GONE);

                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[0]).fit().centerCrop().into(img_two_one);
                                        img_two_one.setOnClickListener(new View.OnClickListener() {//放大图片

                                            public void onClick(View v) {
                                                PhotoShowDialog dialog = new PhotoShowDialog(v.getContext(), Arrays.asList(strarray), 0);
                                                dialog.show();

                                            }
                                        });
                                    }
                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[1]).fit().centerCrop().into(img_two_two);//图片
                                        img_two_two.setOnClickListener(new View.OnClickListener() {//放大图片

                                            public void onClick(View v) {
                                                PhotoShowDialog dialog = new PhotoShowDialog(v.getContext(), Arrays.asList(strarray), 1);
                                                dialog.show();

                                            }
                                        });
                                    }

                                }

                                /*** 判断 合作列表 显示三张时**/
                                if(strarray.length==3){
                                    ll_one.setVisibility(View.GONE);
                                    ll_two.setVisibility(View.GONE);
                                    ll_three.setVisibility(View.VISIBLE);

                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[0]).transform(new CircleCornerForm()).fit().centerCrop().into(img_three_one);
                                    }
                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[1]).transform(new CircleCornerForm()).fit().centerCrop().into(img_three_two);
                                    }
                                    for (int i = 0; i < strarray.length; i++) {
                                        Picasso.with(getActivity()).load(strarray[2]).transform(new CircleCornerForm()).fit().centerCrop().into(img_three_three);
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(int responseCode) {
                        Log.e("cc", "cc" + responseCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
    /**
     * 头像列表
     */
    private void loadParticulars() {
        // The horizontal avatar strip is rebuilt for each dialog over the shared data_s list; a
        // participant with a null avatar gets no image load.
        adapters = new BaseRecyclerAdapter<CooperateParticularsBean.mData.mCollection_list.mCoordination_user >(getActivity(), R.layout.item_photolist, data_s) {
            @Override
            public void convert(BaseViewHolder holder, final CooperateParticularsBean.mData.mCollection_list.mCoordination_user data, int position) {

                if (data.getAvatar() != null){
                    Picasso.with(getActivity()).load(data.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar_photo));
                }



            }
        };
        rv_lists.setAdapter(adapters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_lists.setLayoutManager(linearLayoutManager);
    }

    /**
     * 聊天权限  网络请求
     */
    private void postContact() {
        // Reports to the server that the user started a chat about post id; the success response
        // is not used.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("data_id", id)
                .form()
                .url("https://api.example/index.php/api/" + "Coordination/coordination_user")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(int responseCode) {
                        Log.e("cc", "cc" + responseCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
    /**
     * Builds a new dialog and rebinds all detail-view fields on every call, so earlier dialogs'
     * views are no longer referenced; the fields must point at this dialog before postParticulars'
     * response fills them.
     */
    public void showDialog() {
        dialog = new Dialog(getActivity(), R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cooperate, null);
        ll_reture = (LinearLayout) inflate.findViewById(R.id.ll_return);
        ll_one = (LinearLayout) inflate.findViewById(R.id.ll_one);
        ll_two = (LinearLayout) inflate.findViewById(R.id.ll_two);
        ll_three = (LinearLayout) inflate.findViewById(R.id.ll_three);

        title = (TextView) inflate.findViewById(R.id.title);
        time = (TextView) inflate.findViewById(R.id.time);
        location = (TextView) inflate.findViewById(R.id.location);
        introduction = (TextView) inflate.findViewById(R.id.introduction);
        demand = (TextView) inflate.findViewById(R.id.demand);
        industry = (TextView) inflate.findViewById(R.id.industry);
        msg_num = (TextView) inflate.findViewById(R.id.msg_num);
        name = (TextView) inflate.findViewById(R.id.name);
        company_position = (TextView) inflate.findViewById(R.id.company_position);
        company_name = (TextView) inflate.findViewById(R.id.company_name);
        chat = (TextView) inflate.findViewById(R.id.chat);

        articles = (ImageView) inflate.findViewById(R.id.articles);
        card_verify = (ImageView) inflate.findViewById(R.id.card_verify);
        img_one_one = (ImageView) inflate.findViewById(R.id.img_one_one);
        img_two_one = (ImageView) inflate.findViewById(R.id.img_two_one);
        img_two_two = (ImageView) inflate.findViewById(R.id.img_two_two);
        img_three_one = (ImageView) inflate.findViewById(R.id.img_three_one);
        img_three_two = (ImageView) inflate.findViewById(R.id.img_three_two);
        img_three_three = (ImageView) inflate.findViewById(R.id.img_three_three);

        report = (ImageView) inflate.findViewById(R.id.report);
        collect = (ImageView) inflate.findViewById(R.id.collect);
        rv_lists = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        ll_reture.setOnClickListener(this);
        chat.setOnClickListener(this);
        articles.setOnClickListener(this);
        img_one_one.setOnClickListener(this);
        img_two_one.setOnClickListener(this);
        img_two_two.setOnClickListener(this);
        img_three_one.setOnClickListener(this);
        img_three_two.setOnClickListener(this);
        img_three_three.setOnClickListener(this);
        report.setOnClickListener(this);
        collect.setOnClickListener(this);

        dialog.setContentView(inflate);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is anchored to the bottom at full width. The 160-pixel top padding on the
        // decor view leaves a gap above the content.
        dialog.getWindow().getDecorView().setPadding(0, 160, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        // Only the detail request is enqueued here; loadParticulars then creates adapters, which
        // the detail callback will notify.
        postParticulars();
        loadParticulars();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is re-requested and its adapter rebuilt each time the fragment resumes,
        // including the first display right after onActivityCreated.
        postData();
        loadData();
    }
}
