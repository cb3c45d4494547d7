/*
 * Lists incoming friend requests and lets the user accept or refuse each one. postData posts the
 * stored token, and on success copies the rows into datas, the same list object that every adapter
 * holds. loadData builds a new adapter over that list and attaches it. Tapping a row's accept or
 * refuse button stores that row's id in the shared id field and sends it with status "2" or "0".
 * When that request succeeds, the list is fetched again and the adapter rebuilt, and onResume
 * repeats the fetch and rebuild each time the screen returns to the front.
 */
package com.quaneno.app.activity;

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
import com.quaneno.app.bean.NewfriendsBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewFriendActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Every adapter loadData creates reads from this list. It is only ever cleared and refilled,
     * never replaced, so an adapter built earlier still sees the latest rows.
     */
    private List<NewfriendsBean.mData.mFriend_list> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    /**
     * Read in initData and sent with every request below. It stays null until initData has run.
     */
    private String token;
    /**
     * A row's click handler sets this just before postConsent or postTurndown reads it, so the
     * request carries the id of the row tapped last.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        // Binding must come before initView and initEvent, which use the bound views. initData
        // must run before postData, which sends the token.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        postData();
        loadData();
    }

    private void initView() {
        titleName.setText("新朋友");
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(NewFriendActivity.this);
    }

    private void initData() {
        // The "" argument is passed as the default, and appending "" turns whatever getParam
        // returns into a String.
        token = SharedPreferencesUtils.getParam(NewFriendActivity.this,"token","")+"";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {
        // Each call makes a fresh adapter over datas and replaces the RecyclerView's adapter, so
        // every row is bound again from the list's current contents.
        adapter = new BaseRecyclerAdapter<NewfriendsBean.mData.mFriend_list>(NewFriendActivity.this, R.layout.item_newfriends_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, final NewfriendsBean.mData.mFriend_list o, int position) {
                // One of the two fields is enough to show the line; a missing one is left out
                // with its dot.
                if (o.getName()!=null||o.getCompany_position()!=null) {
                    holder.setText(R.id.name_position, StringUtils.joinPresent(" · ", o.getName(), o.getCompany_position()));
                } else {
                    holder.setText(R.id.name_position, "");
                }
                if (o.getCompany_name()!=null) {
                    holder.setText(R.id.company_name, o.getCompany_name());
                } else {
                    holder.setText(R.id.company_name, "");
                }
                // With no avatar, the pending Picasso load for this recycled image view is
                // cancelled and its image cleared. This keeps a picture from the row it showed
                // before, or a load still in flight, from appearing here.
                if (o.getAvatar() != null) {
                    Picasso.with(NewFriendActivity.this).load(o.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                } else {
                    Picasso.with(NewFriendActivity.this).cancelRequest((ImageView) holder.getView(R.id.avatar));
                    ((ImageView) holder.getView(R.id.avatar)).setImageDrawable(null);
                }
                // Comparing from the literal keeps a null value from throwing; only "1" shows the
                // badge.
                if ("1".equals(o.getAuthentication_res())) {
                    holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.card_verify).setVisibility(View.GONE);
                }
                // The status makes exactly one of the three markers visible: "1" untreated, "2"
                // processed, "0" refused. Any other value leaves all three as they were.
                if (o.getStatus().equals("1")) {
                    holder.getView(R.id.untreated).setVisibility(View.VISIBLE);//未处理
                    holder.getView(R.id.processed).setVisibility(View.GONE);
                    holder.getView(R.id.refuse).setVisibility(View.GONE);
                }else if (o.getStatus().equals("2")){
                    holder.getView(R.id.untreated).setVisibility(View.GONE);
                    holder.getView(R.id.processed).setVisibility(View.VISIBLE);//已处理
                    holder.getView(R.id.refuse).setVisibility(View.GONE);
                }else if (o.getStatus().equals("0")) {
                    holder.getView(R.id.untreated).setVisibility(View.GONE);
                    holder.getView(R.id.processed).setVisibility(View.GONE);
                    holder.getView(R.id.refuse).setVisibility(View.VISIBLE);//已拒绝
                }
                //已同意
                holder.setOnClickListener(R.id.consent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // postConsent takes no arguments and reads the id from the shared field,
                        // so the row's id is stored there first.
                        id = o.getId();
                        postConsent();
                    }
                });
                //已拒绝
                holder.setOnClickListener(R.id.turn_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same hand-off as the accept button; postTurndown then sends this id with
                        // status "0".
                        id = o.getId();
                        postTurndown();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(NewFriendActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Posts the token as a form. On a response whose code is "0", it replaces the rows in place
     * and tells the adapter to rebind; any other code leaves the list unchanged.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://backend.example/index.php/api/" + "Friend/to_friend_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        NewfriendsBean bean = new Gson().fromJson(obj.toString(), NewfriendsBean.class);
                        if (bean.getCode().equals("0")) {
                            // Clearing before adding keeps a refetch from doubling the rows: three
                            // requests fetched twice still show three.
                            datas.clear();
                            datas.addAll(bean.getData().getFriend_list());
                            adapter.notifyDataSetChanged();
                            for(int i=0;i<bean.getData().getFriend_list().size();i++) {
                                bean.getData().getFriend_list().get(i).getStatus();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Errors and failures are only logged, so the list keeps its last contents
                        // and the user sees no message.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    /**
     * Sends the stored id with status "2", the value that shows a row's processed marker in
     * convert.
     */
    private void postConsent() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("id",id)
                .addParam("status","2")
                .form()
                .url("https://backend.example/index.php/api/" + "Friend/status_friend")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        Toast.makeText(NewFriendActivity.this, "已同意", Toast.LENGTH_SHORT).show();
                        // Fetching the list again and rebuilding the adapter lets the row show its
                        // new status marker.
                        postData();
                        loadData();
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
     * Same request as postConsent, but with status "0", the value that shows a row's refused
     * marker.
     */
    private void postTurndown() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("id",id)
                .addParam("status","0")
                .form()
                .url("https://backend.example/index.php/api/" + "Friend/status_friend")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        Toast.makeText(NewFriendActivity.this, "已拒绝", Toast.LENGTH_SHORT).show();
                        postData();
                        loadData();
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

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so this fetch and rebuild run on first launch as well,
        // and again each time the screen comes back.
        super.onResume();
        //刷新
        postData();
        loadData();
    }
}
