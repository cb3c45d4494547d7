/*
 * Shows the signed-in user's coordination list in a vertical RecyclerView and lets them act on
 * each entry. onCreate binds the views, reads the saved token, builds the adapter over the shared
 * datas list, then posts the token to fetch the list; a reply with code "0" replaces datas and
 * refreshes the adapter. Row buttons open a profile, send a friend request or start a chat, and a
 * long press asks for confirmation, deletes the entry and fetches the list again. The fields
 * to_uid and cooperateId carry the chosen row's id from a click handler into the request method
 * that reads it.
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
import com.quaneno.app.bean.MyCooperateListBean;
import com.quaneno.app.iosdialog.AlertDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCooperateActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.article_list)
    RecyclerView recyclerView;
    /**
     * Session token read once in initData and sent as the "token" parameter with every request.
     */
    private String token;
    /**
     * Backing list shared with the adapter, which was built with this same reference, so postData
     * changes it in place with clear and addAll instead of assigning a new list.
     */
    private List<MyCooperateListBean.mData.mUser_coordination_list> datas = new ArrayList();
    private BaseRecyclerAdapter adapter;
    /**
     * Set by a row's add-friend click just before postAddfriend reads it, so it holds only the
     * most recent choice.
     */
    private String to_uid;
    /**
     * Set by the delete confirmation just before postDelete reads it.
     */
    private String cooperateId;
    private String chat_id,id;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycooperate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData must run before postData because the success callback calls
        // adapter.notifyDataSetChanged; initData has already stored the token the request sends.
        loadData();
        postData();

    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("我的协同");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns the Object returned by getParam into the String used as the token
        // parameter.
        token = String.valueOf(SharedPreferencesUtils.getParam(this,"token",""));

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener in initEvent, so no other id
        // reaches this switch.
        switch (view.getId()){
            case R.id.back_normal:
                finish();
                break;
        }
    }

    //显示数据
    private void loadData() {

        // Binds one row per element of datas with the cooperate_fragment_item layout; convert runs
        // on every bind, so each listener is set again and captures that row's element o.
        adapter = new BaseRecyclerAdapter<MyCooperateListBean.mData.mUser_coordination_list>(this, R.layout.cooperate_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final MyCooperateListBean.mData.mUser_coordination_list o, int position) {
                //用户名和职位
                if (o.getName() != null || o.getCompany_position() != null) {
                    // Runs when at least one of name and position is non-null; both values are
                    // handed to joinPresent with " · " as the separator.
                    holder.setText(R.id.name_position, StringUtils.joinPresent(" · ", o.getName(), o.getCompany_position()));
                }
                //企业名称
                if (o.getCompany_name() != null) {
                    holder.setText(R.id.company_name, o.getCompany_name());
                }
                //用户头像
                if (o.getAvatar() != null) {
                    // The avatar is resized to the view with fit, cropped to the center and passed
                    // through the CircleCornerForm transform.
                    Picasso.with(MyCooperateActivity.this).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                }
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the profile screen with this row's uid as the "uid" extra.
                        startActivity(new Intent(MyCooperateActivity.this, OthersHomePageActivity.class).putExtra("uid", o.getUid()));
                    }
                });
                //认证图标
                if ("1".equals(o.getAuthentication_res())){
                    // Only the exact string "1" shows the badge; any other value, including null,
                    // takes the else branch, which also hides a badge left on a reused row.
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                //标题
                if (o.getTitle() != null) {
                    holder.setText(R.id.title, o.getTitle());
                }
                //内容
                if (o.getDemand() != null) {
                    holder.setText(R.id.content, o.getDemand());
                }
                //所属行业
                if (o.getIndustry() != null) {
                    holder.setText(R.id.industry, o.getIndustry());
                }
                //所在地区
                if (o.getCity_id() != null) {
                    holder.setText(R.id.location, o.getCity_id());
                }
                //留言条数
                if (o.getMsg_num() != null) {
                    holder.setText(R.id.msg_num, o.getMsg_num());
                }
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the uid in the shared field that postAddfriend reads right after
                        // on the same click.
                        to_uid = o.getUid();
                        postAddfriend();
                    }
                });
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a one-to-one NIM UIKit chat session keyed by this row's uid.
                        NimUIKit.startP2PSession(MyCooperateActivity.this,o.getUid(),null);
                    }
                });
                // A long press on the row body opens a confirm dialog before anything is deleted.
                holder.getView(R.id.ll_particulars).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialog(MyCooperateActivity.this).builder().setTitle("删除协同").setMsg("确定删除此条协同？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The id is copied only on confirmation, so pressing
                                        // cancel leaves cooperateId and the list untouched.
                                        cooperateId = (o.getId());
                                        postDelete();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                        // Returning true marks the long press as consumed.
                        return true;
                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void postData() {
        // Sends the token as a form body to the list endpoint.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://xkb.example/index.php/api/" + "user/user_coordination_list")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object responseBody) {
                // Parses the reply text into MyCooperateListBean with Gson.
                MyCooperateListBean bean = new Gson().fromJson(responseBody.toString(), MyCooperateListBean.class);
                // Only code "0" changes the list; any other code leaves the current rows on
                // screen.
                if (bean.getCode().equals("0")) {
                    // Clearing first makes a reload, such as the one after a delete, replace the
                    // rows instead of appending duplicates.
                    datas.clear();
                    datas.addAll(bean.getData().getUser_coordination_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                // Error codes are only logged, and the list stays as it was.
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are likewise only logged.
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    //添加好友
    private void postAddfriend() {
        // Sends the token plus the touid taken from to_uid.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", to_uid)
                .form()
                .url("https://xkb.example/index.php/api/" + "Friend/to_friend")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object responseBody) {
                // The toast appears on any success callback; the reply body is not inspected.
                Toast.makeText(MyCooperateActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();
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
    //删除协同
    private void postDelete() {
        // Sends the chosen id as data_id together with a fixed data_type of "2".
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("data_id", cooperateId)
                .addParam("data_type", "2")
                .form()
                .url("https://xkb.example/index.php/api/" + "Homelist/social_deletion")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object responseBody) {
                Toast.makeText(MyCooperateActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                // Fetches the list again so the deleted row disappears, relying on postData
                // clearing datas before refilling it.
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
