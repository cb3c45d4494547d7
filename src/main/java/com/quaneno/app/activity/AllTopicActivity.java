/*
 * Lists every topic from the server and lets the user search them, with one RecyclerView shared
 * between two lists. loadData installs an adapter over datas, and postData fills datas from the
 * whole-list endpoint. A search installs a second adapter over datas_search, and searchData fills
 * it from the search endpoint. The adapter field always holds whichever adapter was installed
 * last, and each reply calls notifyDataSetChanged on that field. edt_search records the active
 * query, and a search reply is dropped once it no longer matches, for example after the clear
 * button sets the query to null.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.MyIssueBean;
import com.quaneno.app.bean.SearchTopicBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllTopicActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edt_searchs)
    EditText edtSearch;
    @BindView(R.id.img_mytopic)
    ImageView imgMytopic;
    @BindView(R.id.img_whiteadd)
    ImageView imgWhiteadd;
    @BindView(R.id.ll_issues)
    LinearLayout llIssues;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchs)
    LinearLayout search;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    private String token;
    /**
     * Backing list for the full topic list. It is cleared and refilled in place, so the adapter
     * built over it sees the new rows.
     */
    private List<MyIssueBean.mData.mConversation_list> datas = new ArrayList<MyIssueBean.mData.mConversation_list>();
    /**
     * Backing list for search results, kept apart from datas so search rows and full-list rows
     * never mix.
     */
    private List<SearchTopicBean.mData.mConversation_list> datas_search = new ArrayList<SearchTopicBean.mData.mConversation_list>();

    private BaseRecyclerAdapter adapter;
    /**
     * The last query read from the search box. It is null before any search and after clearing,
     * and each search reply is compared against it to discard stale replies.
     */
    private String edt_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alltopic);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData runs before postData so the list adapter exists by the time the list reply
        // calls notifyDataSetChanged.
        loadData();
        postData();

    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        llIssues.setVisibility(View.VISIBLE);
        imgWhiteadd.setVisibility(View.VISIBLE);
        imgMytopic.setVisibility(View.VISIBLE);
        titleName.setText("全部话题");

    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        imgWhiteadd.setOnClickListener(this);
        imgMytopic.setOnClickListener(this);
        search.setOnClickListener(this);
        llDelete.setOnClickListener(this);
    }

    private void initData() {
        // The saved token is read once, and every request on this screen sends it.
        token = SharedPreferencesUtils.getParam(AllTopicActivity.this, "token", "") + "";

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.img_mytopic:
                startActivity(new Intent(AllTopicActivity.this, TopicActivity.class));
                break;
            case R.id.img_whiteadd:
                Intent intent = new Intent();
                intent.setClass(AllTopicActivity.this, AddTopicActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_delete:
                // Clearing hides the button, empties the box and nulls the query, which makes any
                // in-flight search reply fail its match check. The full-list adapter is then
                // reinstalled and the list fetched again.
                llDelete.setVisibility(View.GONE);
                edtSearch.setText("");
                edt_search = null;
                loadData();
                postData();
                break;

            case R.id.searchs:
                edt_search = edtSearch.getText().toString().trim();
                // An empty or whitespace-only query is rejected with a toast and sends nothing,
                // because the text was trimmed.
                if (TextUtils.isEmpty(edt_search)) {
                    Toast.makeText(AllTopicActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    llDelete.setVisibility(View.GONE);
                } else {
                    // The request is only enqueued here. The search adapter is swapped in straight
                    // after, so the later reply refreshes the search list.
                    searchData();
                    searchsData();
                    llDelete.setVisibility(View.VISIBLE);

                }

                break;
        }

    }

    private void loadData() {
        // Builds a new adapter over datas on each call, and its rows open TopicParticularsActivity
        // with the topic id.
        adapter = new BaseRecyclerAdapter<MyIssueBean.mData.mConversation_list>(AllTopicActivity.this, R.layout.item_myissue, datas) {
            @Override
            public void convert(BaseViewHolder holder, final MyIssueBean.mData.mConversation_list o, int pos) {

                // Recycled rows keep their last image and text, so each null field is reset
                // explicitly. The pending image load is cancelled and the image cleared, and
                // missing texts become empty strings.
                if (o.getLogo() != null) {
                    Picasso.with(AllTopicActivity.this).load(o.getLogo()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.img_head));
                } else {
                    Picasso.with(AllTopicActivity.this).cancelRequest((ImageView) holder.getView(R.id.img_head));
                    ((ImageView) holder.getView(R.id.img_head)).setImageDrawable(null);
                }
                if (o.getTitle() != null) {
                    holder.setText(R.id.title, o.getTitle());
                } else {
                    holder.setText(R.id.title, "");
                }
                if (o.getRead_num() != null) {
                    holder.setText(R.id.read_num, o.getRead_num());
                } else {
                    holder.setText(R.id.read_num, "");
                }
                if (o.getDiscuss() != null) {
                    holder.setText(R.id.discuss_number, o.getDiscuss());
                } else {
                    holder.setText(R.id.discuss_number, "");
                }

                // The listener captures this row's item o, so a tap opens the details for the
                // topic shown and passes its id as the id extra.
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent();
                        intents.setClass(AllTopicActivity.this, TopicParticularsActivity.class);
                        intents.putExtra("id",o.getId());
                        startActivity(intents);
                    }
                });

            }


        };

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }


    private void searchsData() {
        // Uses the same row layout and click target as loadData, but over datas_search. Only
        // non-null fields are written into the row.
        adapter = new BaseRecyclerAdapter<SearchTopicBean.mData.mConversation_list>(AllTopicActivity.this, R.layout.item_myissue, datas_search) {
            @Override
            public void convert(BaseViewHolder holder, final SearchTopicBean.mData.mConversation_list o, int pos) {

                if (o.getLogo() != null) {
                    Picasso.with(AllTopicActivity.this).load(o.getLogo()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.img_head));
                }
                if (o.getTitle() != null) {
                    holder.setText(R.id.title, o.getTitle());
                }
                if (o.getRead_num() != null) {
                    holder.setText(R.id.read_num, o.getRead_num());
                }
                if (o.getDiscuss() != null) {
                    holder.setText(R.id.discuss_number, o.getDiscuss());
                }

                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent();
                        intents.setClass(AllTopicActivity.this, TopicParticularsActivity.class);
                        intents.putExtra("id",o.getId());
                        startActivity(intents);
                    }
                });

            }


        };

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }
    private void postData() {


        // Fetches every topic for the stored token. A code of 0 replaces the contents of datas
        // with the returned list.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)

                .form()
                .url("https://api.example/index.php/api/" + "conversation/whole_conversation_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        MyIssueBean dataBean = gson.fromJson(response.toString(), MyIssueBean.class);
                        // Only code 0 updates the list, and any other code leaves the current rows
                        // as they are.
                        if (dataBean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(dataBean.getData().getConversation_list());
                            // This refreshes whatever adapter the field holds when the reply
                            // arrives, which is the full-list one unless a search has replaced it.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code) {

                        // Error codes and I/O failures are only logged, and the list keeps its
                        // previous rows.
                        Log.e("cc", "cc" + code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());

                    }

                });
    }


    private void searchData() {


        // Captures the query being sent, so the reply can be compared with edt_search when it
        // arrives.
        final String query = edt_search;
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("conversation_so", edt_search)
                .form()
                .url("https://api.example/index.php/api/" + "Conversation/conversation_so")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        SearchTopicBean dataBean = gson.fromJson(response.toString(), SearchTopicBean.class);
                        // Stale replies are ignored. Search for abc and then clear: edt_search is
                        // now null, so the abc reply no longer matches and changes nothing.
                        if (!TextUtils.equals(query, edt_search)) {
                            return;
                        }
                        if (dataBean.getCode().equals("0")) {
                            datas_search.clear();
                            datas_search.addAll(dataBean.getData().getConversation_so());
                            adapter.notifyDataSetChanged();
                            // An empty result still clears the old rows and then shows a not-found
                            // toast naming the query.
                            if (dataBean.getData().getConversation_so().size() == 0) {
                                Toast.makeText(AllTopicActivity.this,"很抱歉，没有找到与“"+edt_search+"”相关的内容", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                        // Failures are only logged, and the earlier search rows stay on screen.
                        Log.e("cc", "cc" + code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());

                    }

                });
    }

}
