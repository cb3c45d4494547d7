/*
 * Shows the signed-in user's own topics, fetched from the backend with the stored token, and lets
 * the user open one or delete it. onCreate binds the views, reads the token, wires the back
 * button, starts the asynchronous list request and then builds the adapter over the shared datas
 * list. The list callback refills that same list and refreshes the adapter. A tap on a row opens
 * TopicParticularsActivity with the row's id. A long press asks for confirmation, stores the id in
 * topticId and posts a deletion, whose success runs the list request again.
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
import com.quaneno.app.bean.MyTopicBean;
import com.quaneno.app.iosdialog.AlertDialog;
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
 * The activity is its own click listener so onClick can dispatch on view id; only the back button
 * is registered with it.
 */
public class MyTopicActivity  extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.article_list)
    RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    /**
     * Shared with the adapter: the list callback clears and refills this same instance instead of
     * assigning a new list, so the adapter built in loadData keeps seeing the current rows.
     */
    private List<MyTopicBean.mData.mUser_conversation_list> datas = new ArrayList<>();
    /**
     * Read once in initData and sent as the token form parameter on both the list and the delete
     * request.
     */
    private String token;
    private TextView name;
    /**
     * Id of the topic chosen in the long-press dialog; postDelete takes no argument and reads it
     * from here.
     */
    private String topticId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycooperate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        postData();
        loadData();
    }
    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("我的话题");
    }
    private void initEvent() {
        backNormal.setOnClickListener(this);
    }
    private void initData() {
        // getParam returns an Object, so String.valueOf turns it into text; an empty string is
        // passed as the fallback value.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }
    @Override
    public void onClick(View view) {
        // Only back_normal is registered with this listener, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }
    private void loadData() {
        // Each row uses item_myissue and is filled from the matching element of datas.
        adapter = new BaseRecyclerAdapter<MyTopicBean.mData.mUser_conversation_list>(this, R.layout.item_myissue, datas) {
            @Override
            public void convert(BaseViewHolder holder, MyTopicBean.mData.mUser_conversation_list item, int position) {
                // Each field is written only when it is non-null, so a row view reused by the
                // RecyclerView may keep the previous item's text or image for a missing field.
                if (item.getLogo() != null) {
                    Picasso.with(MyTopicActivity.this).load(item.getLogo()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.img_head));
                }
                if (item.getTitle()!=null) {
                    holder.setText(R.id.title, item.getTitle());
                }
                if (item.getRead_num()!=null) {
                    holder.setText(R.id.read_num, item.getRead_num());
                }
                if (item.getDiscuss()!=null) {
                    holder.setText(R.id.discuss_number, item.getDiscuss());
                }
                // A tap opens the topic detail screen, passing the item's id under the "id" extra.
                holder.setOnClickListener(R.id.ll_test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(MyTopicActivity.this,
                                TopicParticularsActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                /* 长按删除话题 */
                holder.getView(R.id.ll_test).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        new AlertDialog(MyTopicActivity.this).builder()
                                .setTitle("删除话题")
                                .setMsg("确定删除此条话题？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The id is copied into the field just before postDelete,
                                        // because postDelete reads topticId rather than taking a
                                        // parameter.
                                        topticId = item.getId();
                                        postDelete();
                                    }
                                      })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so the row's normal click
                        // listener does not also open the detail screen.
                        return true;
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // A vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }
    private void postData() {
        String s = "https://app-backend.example/index.php/api/" + "user/user_conversation_list";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(s)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response text is parsed with Gson into MyTopicBean; only code "0"
                        // replaces the rows, any other code leaves the current list as it is.
                        MyTopicBean mTopicbean = new Gson().fromJson(response.toString(), MyTopicBean.class);
                        if (mTopicbean.getCode().equals("0")) {
                            // Clearing before addAll makes a reload replace the rows instead of
                            // appending duplicates.
                            datas.clear();
                            datas.addAll(mTopicbean.getData().getUser_conversation_list());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Errors and failures are only logged, and the list on screen stays
                        // unchanged.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
    /* 长按删除话题 */
    private void postDelete() {
        // Posts the token, the chosen id as data_id and the fixed data_type "4".
        String s = "https://app-backend.example/index.php/api/" + "Homelist/social_deletion";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("data_id", topticId)
                .addParam("data_type", "4")
                .form()
                .url(s)
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // After the toast the list is fetched again through postData, so the
                        // deleted row disappears once the new data arrives.
                        Toast.makeText(MyTopicActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                        postData();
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
