/*
 * Shows another user's topic list. The activity reads the user id from its launching intent and
 * the stored token, and sends both in a form request. When the response carries a success code, it
 * replaces its list with the returned entries and redraws. Each row shows an avatar, a title, a
 * read count and a discussion count, and tapping a row opens TopicParticularsActivity with that
 * entry's id. The list in datas is shared: the network callback refills it and the adapter reads
 * it.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.OthersTopicBean;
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
 * 他人话题
 */
public class OthersTopicActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.article_list)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter by reference. It is changed in place rather than
     * replaced, so the adapter keeps seeing the current entries.
     */
    private List<OthersTopicBean.mData.mOthers_user_conversation_list> datas
            = new ArrayList<>();
    private TextView name;
    private BaseRecyclerAdapter adapter;
    private String token;
    private String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycooperate);
        ButterKnife.bind(this);
        // initView and initData must run before postData, because the request sends the uid and
        // token read there.
        initView();
        initData();
        initEvent();
        postData();
        // loadData creates the adapter that the success callback of postData notifies.
        loadData();
    }

    private void initView(){
        // Null when the launching intent carries no uid extra.
        uid=getIntent().getStringExtra("uid");
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("TA的话题");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }
    private void initData(){
         // The result of getParam is turned into text with String.valueOf, with an empty string
         // given as the fallback for the token key.
         token= String.valueOf(SharedPreferencesUtils.getParam(OthersTopicActivity.this,"token",""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData(){
        // The adapter binds item_myissue rows to the entries of datas. convert runs for every row
        // shown, including rows recycled from earlier positions.
        adapter =new BaseRecyclerAdapter<OthersTopicBean.mData.mOthers_user_conversation_list>(this,
                R.layout.item_myissue,datas) {
            @Override
            public void convert(BaseViewHolder holder, final OthersTopicBean.mData.mOthers_user_conversation_list item, int position) {
                // Each field is written from the item; a null field clears the recycled view.
                if(item.getLogo()!=null) {
                    Picasso.with(OthersTopicActivity.this).load(item.getLogo()).transform(new CircleCornerForm()).
                            fit().centerCrop().into(((ImageView) holder.getView(R.id.img_head)));
                } else {
                    Picasso.with(OthersTopicActivity.this).cancelRequest((ImageView) holder.getView(R.id.img_head));
                    ((ImageView) holder.getView(R.id.img_head)).setImageDrawable(null);
                }
                if(item.getTitle()!=null) {
                    holder.setText(R.id.title, item.getTitle());
                } else {
                    holder.setText(R.id.title, "");
                }
                if(item.getRead_num()!=null) {
                    holder.setText(R.id.read_num, item.getRead_num());
                } else {
                    holder.setText(R.id.read_num, "");
                }
                if(item.getDiscuss()!=null) {
                    holder.setText(R.id.discuss_number, item.getDiscuss());
                } else {
                    holder.setText(R.id.discuss_number, "");
                }
                // The listener captures this row's item, so a recycled row gets a new listener
                // tied to its current entry.
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // The first Intent is replaced here. Only this one is started: it targets
                        // the topic detail screen and carries the entry id under the key id.
                        intent=new Intent(OthersTopicActivity.this,TopicParticularsActivity.class);
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // A vertical, non-reversed linear layout lists the topics from top to bottom.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }
    private void postData() {
        // Sends token and uid as form fields. The response arrives through the BaseCallBack
        // methods below.
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("uid",uid)
                .form().url("https://api.example/index.php/api/" + "user/others_user_conversation_list")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                OthersTopicBean bean = new Gson().fromJson(result.toString(),
                        OthersTopicBean.class);
                // Only code "0" refreshes the list. Any other code leaves the current rows as they
                // are and shows nothing to the user.
                if (bean.getCode().equals("0")) {
                    // Clearing before addAll makes each response replace the list rather than
                    // append to it. notifyDataSetChanged then redraws all rows.
                    datas.clear();
                    datas.addAll(bean.getData().getOthers_user_conversation_list());
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call call, IOException ex) {
                Log.e("ff","ff----"+ex.toString());
                Toast.makeText(OthersTopicActivity.this, "搜索失败：" + ex.toString(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(int errorCode) {
                Log.e("cc","cc"+errorCode);
                Toast.makeText(OthersTopicActivity.this, "错误编码：" + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
