/*
 * Lists the companies the user has shielded, lets the user remove one, and opens AddShieldActivity
 * to add more. postData sends the saved token, and on code "0" it either shows the empty
 * placeholder or swaps the rows into datas and refreshes the adapter. Tapping a row's delete area
 * stores that row's id in list_id and calls postDelete, whose success reloads the list. onResume
 * repeats the setup and the fetch, so the list also refreshes after returning from
 * AddShieldActivity; on first start it runs from both onCreate and onResume.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.ShieldListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PrivacySettingsActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_shield)
    TextView addShield;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private String token;
    /**
     * Hand-off between a row's delete click and postDelete, which reads this field as company_id.
     */
    private String list_id;
    private BaseRecyclerAdapter adapter;
    /**
     * Rows for the shield list; every adapter built by loadData wraps this same list, and postData
     * changes it in place.
     */
    private List<ShieldListBean.mData.mSo_company_shield> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        postData();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("隐私设置");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        addShield.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            // Opening the add screen needs no result back, because onResume fetches the list again
            // on return.
            case R.id.add_shield:
                intent = new Intent();
                intent.setClass(PrivacySettingsActivity.this, AddShieldActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Each call builds a new adapter over datas and sets it on the RecyclerView, replacing the
     * previous one.
     */
    private void loadData() {
        adapter = new BaseRecyclerAdapter<ShieldListBean.mData.mSo_company_shield>(this, R.layout.item_shield_already, datas) {
            @Override
            public void convert(BaseViewHolder holder, final ShieldListBean.mData.mSo_company_shield so_company_shield, int position) {
                if (so_company_shield.getCompany_name() != null) {
                    holder.setText(R.id.company_name, so_company_shield.getCompany_name());
                }

                // The listener is set again on every bind and captures this row's item, so a click
                // deletes the row it was bound for.
                holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list_id = so_company_shield.getId();
                        postDelete();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "position/list_company_shield")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        ShieldListBean shieldListBean = gson.fromJson(response.toString(), ShieldListBean.class);
                        if (shieldListBean.getCode().equals("0")) {
                            // An empty list shows the placeholder and still clears datas, so rows
                            // from an earlier fetch disappear after the last one is deleted.
                            if (shieldListBean.getData().getSo_company_shield().isEmpty()) {
                                noData.setVisibility(View.VISIBLE);
                                datas.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-empty list hides the placeholder and replaces all rows
                                // with the server's list.
                                noData.setVisibility(View.GONE);
                                datas.clear();
                                datas.addAll(shieldListBean.getData().getSo_company_shield());
                                adapter.notifyDataSetChanged();
                            }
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
     * Sends the token and list_id as company_id; list_id must already be set by a row click, or
     * the field's previous value is sent.
     */
    private void postDelete() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("company_id", list_id)
                .form()
                .url("https://api.example/index.php/api/" + "Position/detele_company_shield")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Any success callback re-fetches the list and rebuilds the adapter,
                        // whatever the body says.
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
     * Repeats all of onCreate's steps after setContentView, so click listeners are set again and
     * another request is sent each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        initData();
        initEvent();
        postData();
        loadData();
    }
}
