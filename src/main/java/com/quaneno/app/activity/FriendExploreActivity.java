/*
 * Lets a user search for people and browse recommended contacts in two lists, each a RecyclerView
 * whose adapter draws rows from a list held in this activity. onCreate binds views, reads the
 * token, hooks the radio group and the back and search buttons, builds the search adapter,
 * requests recommendations and then builds their adapter. A search posts the query text, a type
 * code and the token, and on success replaces the result list wholesale. Every row offers a chat,
 * a friend request and the person's home page, and the friend request goes through the shared uid
 * field.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.ExplorefriendsBean;
import com.quaneno.app.bean.RecommendfriendsBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FriendExploreActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    LinearLayout backNormal;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.result)
    TextView result;
    /**
     * Adapter over datas for search results; created in loadData.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Adapter over datas_recommend for recommended contacts; created in loadRecommend.
     */
    private BaseRecyclerAdapter adapters;
    /**
     * Query text captured from the search box just before each search request.
     */
    private String edt_search;
    private String token;
    /**
     * Search type sent with every search; starts at "1" and changes only through the radio group.
     */
    private String type = "1";
    /**
     * Search results, cleared and refilled in place by postData.
     */
    private List<ExplorefriendsBean.mData.mSearch_engine> datas = new ArrayList<>();
    private List<RecommendfriendsBean.mData.mRecommendation_of_contacts> datas_recommend = new ArrayList<>();
    /**
     * Account id of the row whose add-friend button was tapped last; shared by both lists and read
     * by postAddfriend as "touid".
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_explore);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        // The recommendation reply notifies adapters, so loadRecommend must have assigned it by
        // the time that reply is handled.
        postRecommend();
        loadRecommend();

    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        // search type: 1 = name, 2 = company, 3 = former company + name
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each type change re-reads the box and searches at once, so switching type
                // repeats the search without the search button; an empty box is sent as an empty
                // query.
                edt_search = edtSearch.getText().toString().trim();
                switch (i) {
                    case R.id.radio_one:
                        Log.e("111", "名字");
                        type = "1";
                        postData();
                        break;
                    case R.id.radio_three:
                        Log.e("111", "过去公司+姓名");
                        type = "3";
                        postData();
                        break;
                    case R.id.radio_two:
                        Log.e("111", "公司");
                        type = "2";
                        postData();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.search:
                // Searches with whatever type the radio group last set, "1" if it was never
                // changed.
                edt_search = edtSearch.getText().toString().trim();
                postData();
        }
    }

    private void loadData() {
        adapter = new BaseRecyclerAdapter<ExplorefriendsBean.mData.mSearch_engine>(this, R.layout.item_explorefriends_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, final ExplorefriendsBean.mData.mSearch_engine o, int position) {
                // Name and position are joined with " · " only when the position is non-null,
                // non-empty and not the text "null"; for example position "Manager" gives "<name>
                // · Manager", while "" or "null" shows the name alone.
                if (o.getName()!=null&&!"null".equals(o.getCompany_position())&&o.getCompany_position()!=null&&o.getCompany_position().length()>0){
                    holder.setText(R.id.name, o.getName()+" · " +o.getCompany_position());
                }else {
                    holder.setText(R.id.name,o.getName());
                }
                // A null company shows a fixed placeholder text instead.
                if (o.getCompany_name()!=null){
                    holder.setText(R.id.company_name,o.getCompany_name());
                }else {
                    holder.setText(R.id.company_name,"资料尚未完善");
                }

                // Avatars are cropped to fill the view and drawn through CircleCornerForm; a null
                // URL skips the load.
                if (o.getAvatar() != null) {
                    Picasso.with(FriendExploreActivity.this).load(o.getAvatar())
                            .transform(new CircleCornerForm()).fit().centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                }
                // Comparing from the literal side shows the badge only for "1"; any other value,
                // including null, hides it.
                if ("1".equals(o.getAuthentication_res())){
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // The add-friend button is hidden when is_friend is "1" and shown for any other
                // value.
                if (o.getIs_friend().equals("1")){
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Search rows use the yunxin_accid value as the person's id for chat,
                        // friend request and home page alike.
                        NimUIKit.startP2PSession(view.getContext(), o.getYunxin_accid(),null);
                    }
                });
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // postAddfriend takes no argument, so the row's id is stored in uid first.
                        uid = o.getYunxin_accid();
                        postAddfriend();
                    }
                });
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), OthersHomePageActivity.class);
                        intent.putExtra("uid", o.getYunxin_accid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mgr);
    }

    private void loadRecommend() {
        adapters = new BaseRecyclerAdapter<RecommendfriendsBean.mData.mRecommendation_of_contacts>(this, R.layout.item_explorefriends_list, datas_recommend) {
            @Override
            public void convert(BaseViewHolder holder, final RecommendfriendsBean.mData.mRecommendation_of_contacts o, int position) {
                // Same display rules as the search rows, but recommendation rows read the friend
                // flag from getFriend() and use getId() as the person's id.
                if (o.getName()!=null&&o.getCompany_position()!=null&&!"null".equals(o.getCompany_position())&&o.getCompany_position().length()>0){
                    holder.setText(R.id.name, o.getName()+" · " +o.getCompany_position());
                }else {
                    holder.setText(R.id.name,o.getName());
                }
                if (o.getCompany_name()!=null){
                    holder.setText(R.id.company_name,o.getCompany_name());
                }else {
                    holder.setText(R.id.company_name,"资料尚未完善");
                }

                if (o.getAvatar()!=null){
                    Picasso.with(FriendExploreActivity.this).load(o.getAvatar())
                            .transform(new CircleCornerForm()).fit().centerCrop()
                            .into((ImageView) holder.getView(R.id.avatar));
                }
                if ("1".equals(o.getAuthentication_res())){
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                if (o.getFriend().equals("1")){
                    holder.getView(R.id.add_friend).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.add_friend).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NimUIKit.startP2PSession(view.getContext(), o.getId(),null);
                    }
                });
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes the same shared uid field that search rows use, so the last tap
                        // from either list decides the request.
                        uid = o.getId();
                        postAddfriend();
                    }
                });
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), OthersHomePageActivity.class);
                        intent.putExtra("uid", o.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvRecommend.setAdapter(adapters);
        LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecommend.setLayoutManager(mgr);
    }

    /**
     * Posts token, query and type as a form; only a reply whose code is "0" updates the list, and
     * any other code leaves it as it was.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("search_engine_so", edt_search)
                .addParam("type", type)
                .form()
                .url("https://app-server.example/index.php/api/" + "circle/search_engine")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ExplorefriendsBean bean = new Gson().fromJson(o.toString(), ExplorefriendsBean.class);
                        if (bean.getCode().equals("0")) {
                            // An empty result hides the result label and shows a toast quoting the
                            // query, a non-empty one shows it; either way the list is then
                            // replaced, so an empty result also clears earlier rows.
                            if (bean.getData().getSearch_engine().size() == 0) {
                                result.setVisibility(View.GONE);
                                Toast.makeText(FriendExploreActivity.this,"很抱歉，没有找到与“"+edt_search+"”相关的内容",Toast.LENGTH_SHORT).show();
                            } else {
                                result.setVisibility(View.VISIBLE);
                            }

                            datas.clear();
                            datas.addAll(bean.getData().getSearch_engine());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // HTTP errors and network failures are only logged; the list keeps its
                        // previous rows.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Fetches recommended contacts with only the token; on code "0" the list is replaced and
     * adapters notified.
     */
    private void postRecommend() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://app-server.example/index.php/api/" + "Circle/recommendation_of_contacts")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        RecommendfriendsBean bean = new Gson().fromJson(o.toString(), RecommendfriendsBean.class);
                        if (bean.getCode().equals("0")) {
                            datas_recommend.clear();
                            datas_recommend.addAll(bean.getData().getRecommendation_of_contacts());
                            adapters.notifyDataSetChanged();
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

    /**
     * Sends a friend request to uid; success only shows a toast, and the row's add button stays as
     * it is until the lists are reloaded.
     */
    private void postAddfriend() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", uid)
                .form()
                .url("https://app-server.example/index.php/api/" + "Friend/to_friend")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(FriendExploreActivity.this, "已发送好友请求",Toast.LENGTH_SHORT).show();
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
}
