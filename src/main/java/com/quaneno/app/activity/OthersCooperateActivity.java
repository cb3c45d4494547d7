/*
 * Lists the coordination posts of the user whose id comes in the uid intent extra, and lets the
 * viewer act on each post's author. onCreate binds the views, reads uid and the stored token, and
 * wires the back button. It then builds the adapter over datas and enqueues a form POST; on code
 * "0", the success callback replaces datas and redraws. From each row the viewer can open the
 * author's home page, start a private chat through NimUIKit, or send a friend request. A friend
 * request stores the author's uid in to_uid and then posts it together with the token. Errors and
 * failures are logged and shown as toasts.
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
import com.quaneno.app.bean.OthersCooperateListBean;
import com.quaneno.app.bean.ResponseResult;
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

/**
 * TA的协同
 */
public class OthersCooperateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.article_list)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, which draws from this list; the request callback clears and refills
     * it in place.
     */
    private List<OthersCooperateListBean.mData.mOthers_user_coordination_list> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    private String token;
    private String uid;
    private String id;
    private String chat_id;
    /**
     * Set by a row's add-friend tap just before postAddfriend reads it, so it holds the uid from
     * the most recent tap.
     */
    private String to_uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycooperate);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
        // The adapter is assigned before the request is enqueued, so it already exists when the
        // success callback notifies it.
        loadData();
        postData();
    }

    private void initView() {
        Intent i = getIntent();
        // Null when the extra is missing; it is sent unchanged as the uid request parameter.
        uid = i.getStringExtra("uid");

        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("TA的协同");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {
        adapter = new BaseRecyclerAdapter<OthersCooperateListBean.mData.mOthers_user_coordination_list>(this, R.layout.cooperate_fragment_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final OthersCooperateListBean.mData.mOthers_user_coordination_list o, int position) {
                // The name and position line is set when at least one of the two is non-null; both
                // values go to StringUtils.joinPresent with " · " as the separator.
                if (o.getName() != null || o.getCompany_position() != null) {
                    holder.setText(R.id.name_position, StringUtils.joinPresent(" · ", o.getName(), o.getCompany_position()));
                }
                if (o.getCompany_name() != null) {
                    holder.setText(R.id.company_name, o.getCompany_name());
                }
                if (o.getAvatar() != null) {
                    Picasso.with(OthersCooperateActivity.this).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                }
                //点击头像查看个人主页
                holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OthersCooperateActivity.this, OthersHomePageActivity.class);
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });

                // The badge is hidden with GONE, so it takes up no space for unverified authors.
                // Null, or any value other than "1", counts as unverified.
                if ("1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                if (o.getTitle() != null) {
                    holder.setText(R.id.title, o.getTitle());
                }
                if (o.getDemand() != null) {
                    holder.setText(R.id.content, o.getDemand());
                }
                if (o.getIndustry() != null) {
                    holder.setText(R.id.industry, o.getIndustry());
                }
                if (o.getCity_id() != null) {
                    // The city_id value is shown as received, as text in the location field.
                    holder.setText(R.id.location, o.getCity_id());
                }
                if (o.getMsg_num() != null) {
                    holder.setText(R.id.msg_num, o.getMsg_num());
                }

                //加好友
                holder.getView(R.id.add_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uid is handed over through a shared field rather than a parameter,
                        // so it must be set right before postAddfriend builds its request.
                        to_uid = o.getUid();
                        postAddfriend();
                    }
                });
                //发私信
                holder.getView(R.id.send_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a one-to-one chat with the account whose id is the author's uid;
                        // the third argument is passed as null.
                        NimUIKit.startP2PSession(OthersCooperateActivity.this, o.getUid(), null);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .addParam("uid", uid)
                .form().url("https://api.example/index.php/api/" + "user/others_user_coordination_list").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                OthersCooperateListBean bean = new Gson().fromJson(data.toString(), OthersCooperateListBean.class);
                // Any other code leaves the current list as it is and shows no message.
                if (bean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(bean.getData().getOthers_user_coordination_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(OthersCooperateActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(OthersCooperateActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加好友
    private void postAddfriend() {
        // Posts the friend request for to_uid under the touid parameter, together with the current
        // token.
        BaseOkHttpClient.newBuilder().addParam("token", token)
                .addParam("touid", to_uid)
                .form().url("https://api.example/index.php/api/" + "Friend/to_friend").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                ResponseResult result = new Gson().fromJson(data.toString(), ResponseResult.class);
                // Gson returns null for empty input; in that case the code becomes null, and the
                // toast below shows the error prefix followed by null instead of crashing.
                String resultCode = result == null ? null : result.getCode();
                // Only "0" counts as success; calling equals on the literal keeps a null code out
                // of the success branch.
                if ("0".equals(resultCode)) {
                    Toast.makeText(OthersCooperateActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OthersCooperateActivity.this, "错误编码：" + resultCode, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(OthersCooperateActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(OthersCooperateActivity.this, "添加好友失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
