/*
 * Shows the signed-in user's blacklist in a vertical RecyclerView and lets them remove people from
 * it. onCreate binds the views, reads the stored token, enqueues the list request in postData, and
 * then builds the adapter in loadData. The datas list is shared by the adapter and the network
 * callbacks. A successful response refills datas in place and notifies the adapter. Tapping a row
 * saves that row's uid in data_id and asks for confirmation; postRemoveBlack then sends the uid
 * and calls postData again to reload the list.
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
import com.quaneno.app.bean.BlacklistBean;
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

public class BlacklistActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back_normal)
    ImageView backNormal;


    private RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    /**
     * The adapter keeps this same list instance, so the callbacks change its contents in place
     * instead of assigning a new list.
     */
    private List<BlacklistBean.mData.mBlacklist_list> datas = new ArrayList<>();
    /**
     * data_id holds the uid of the row tapped most recently, and postRemoveBlack reads it when it
     * builds its request; search is not read in this class.
     */
    private String token, data_id;
    private String search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        ButterKnife.bind(this);
        initView();
        // initData must run before postData, because the list request sends the token read there.
        initData();
        initEvent();

        // The list request is enqueued first, and its success handler refreshes the adapter that
        // loadData assigns on the next line.
        postData();
        loadData();
    }

    private void initView() {
        titleName.setText("黑名单");
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);

    }

    private void initData() {
        // The token comes from shared preferences, with an empty string as the default when the
        // key is absent.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void loadData() {

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);

        // convert runs for each visible row and binds one entry of datas to the item_blacklist
        // layout.
        adapter = new BaseRecyclerAdapter<BlacklistBean.mData.mBlacklist_list>(this, R.layout.item_blacklist, datas) {

            @Override
            public void convert(BaseViewHolder holder, final BlacklistBean.mData.mBlacklist_list item, int position) {


                holder.setOnClickListener(R.id.ll_newfriend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The uid goes into a field rather than a parameter, so a later tap on
                        // another row replaces it before the request is built.
                        data_id = item.getUid();
                        new AlertDialog(BlacklistActivity.this).builder()
                                .setTitle("移除黑名单")
                                .setMsg("确定从黑名单移除？")
                                .setPositiveButton("确定", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The name is passed only so the success toast can show
                                        // it; the removed id comes from data_id.
                                        postRemoveBlack(item.getName());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                    }
                });

                if (item.getName() != null) {
                    holder.setText(R.id.find_name, item.getName());
                }
                if (item.getAvatar() != null) {
                    Picasso.with(BlacklistActivity.this)
                            .load(item.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit().centerCrop()
                            .into((ImageView) holder.getView(R.id.black_head));
                }
                //职位
                if (item.getCompany_name() == null || item.getCompany_position() == null || item.getCompany_position().isEmpty()) {
                    // The placeholder appears when the company name is null, or when the position
                    // is null or empty.
                    holder.setText(R.id.position, "资料尚未完善");
                } else {
                    // The two values are joined with no separator, so a company "Acme" and a
                    // position "Engineer" show as "AcmeEngineer".
                    holder.setText(R.id.position, item.getCompany_name() + item.getCompany_position());
                }
            }
        };


        recyclerView.setAdapter(adapter);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout is vertical and not reversed, so rows appear top to bottom in the order of
        // datas.
        recyclerView.setLayoutManager(layoutManager);

    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "my/blacklist_list")
                .build()
                .enqueue(new BaseCallBack() {

                    @Override
                    public void onSuccess(Object o) {
                        // The raw response is parsed with Gson, and only code "0" changes the
                        // list; any other code leaves the rows as they were.
                        BlacklistBean bean = new Gson().fromJson(o.toString(), BlacklistBean.class);

                        if (bean.getCode().equals("0")) {
                            // Clearing and then adding replaces the contents without breaking the
                            // adapter's reference, so removed entries disappear on reload.
                            datas.clear();
                            datas.addAll(bean.getData().getBlacklist_list());
                            adapter.notifyDataSetChanged();


                        }
                    }

                    @Override
                    public void onError(int code) {
                        // HTTP errors and I/O failures are only logged, so the screen keeps its
                        // current rows.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    //移除黑名单
    private void postRemoveBlack(final String name) {

        // The request sends the token and the uid from data_id under the key blacklist_id.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("blacklist_id", data_id)
                .form()
                .url("https://api.example/index.php/api/" + "my/del_blacklist")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Putting the constant first keeps a null code from throwing; the response
                        // is read as a BlacklistBean only to get its code.
                        if ("0".equals(new Gson().fromJson(o.toString(), BlacklistBean.class).getCode())) {
                            Toast.makeText(BlacklistActivity.this, name + "已从黑名单移除", Toast.LENGTH_SHORT).show();
                        }
                        // The list is reloaded after any successful response, whatever its code,
                        // so the rows show what the server now holds.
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
