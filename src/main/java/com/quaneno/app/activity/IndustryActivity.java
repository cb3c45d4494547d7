/*
 * Reads the login token, builds an empty list adapter, then posts the token to user/labels_list.
 * The reply is parsed with Gson and, when its code is "0", flattened into rows that replace datas
 * and redraw the list. Header rows show only tv_parent and get no listener from convert; other
 * rows show ll_item and send their name and id back through choose. A failed parse, a non-zero
 * code, an HTTP error code or a network failure each shows a toast and leaves the list as it was.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.IndustryListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择行业: lists the industries from the server, each main industry as a header over its
 * sub-industries, and returns the one tapped as extras "name" and "id".
 * <p>
 * The result code is {@link #RESULT_INDUSTRY} (RESULT_FIRST_USER), not RESULT_OK: the callers'
 * album branches run on RESULT_OK, so a result under a shared request code could not start a crop.
 * Every caller's industry branch reads the extras whatever the result code.
 * Leaving with back returns no data (RESULT_CANCELED).
 */
public class IndustryActivity extends AppCompatActivity implements View.OnClickListener {

    /** Result code sent with the chosen industry. */
    public static final int RESULT_INDUSTRY = RESULT_FIRST_USER;

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private String token;
    private BaseRecyclerAdapter<Industry> adapter;
    private final List<Industry> datas = new ArrayList<>();

    /** One row: a main industry shown as a header (not selectable), or a selectable industry. */
    public static class Industry {
        public final String id;
        public final String name;
        /**
         * True for a main industry that has sub-industries; such a row only labels the group below
         * it.
         */
        public final boolean header;

        Industry(String id, String name, boolean header) {
            this.id = id;
            this.name = name;
            this.header = header;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);
        initView();
        // Reads the token that postData sends, so it has to run before the request is built.
        initData();
        // The adapter is created here, before postData sends the request, so the reply handler's
        // notifyDataSetChanged never finds adapter null.
        loadData();
        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("选择行业");
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // The stored value, with "" as its default, is turned into text by String.valueOf.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Every row uses item_industry, which holds both a header view (tv_parent) and a
        // selectable part (ll_item); convert shows one and hides the other for each row.
        adapter = new BaseRecyclerAdapter<Industry>(this, R.layout.item_industry, datas) {
            @Override
            public void convert(BaseViewHolder holder, final Industry item, int position) {
                if (item.header) {
                    holder.getView(R.id.tv_parent).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_item).setVisibility(View.GONE);
                    holder.setText(R.id.tv_parent, item.name);
                    // Views are recycled, so a holder last used for a selectable row would still
                    // call choose; clearing the listener stops that.
                    holder.getView(R.id.ll_item).setOnClickListener(null);
                } else {
                    holder.getView(R.id.tv_parent).setVisibility(View.GONE);
                    holder.getView(R.id.ll_item).setVisibility(View.VISIBLE);
                    holder.setText(R.id.name, item.name);
                    holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(item);
                        }
                    });
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** Returns the industry to the caller and closes. */
    private void choose(Industry item) {
        Intent intent = new Intent();
        intent.putExtra("name", item.name);
        intent.putExtra("id", item.id);
        setResult(RESULT_INDUSTRY, intent);
        finish();
    }

    /**
     * Main industries with sub-industries become a header followed by the sub-industries; a main
     * industry without any is itself a selectable row.
     */
    static List<Industry> flatten(List<IndustryListBean.mData.mLabels_list> list) {
        // Example: parent A with children a1 and a2, and parent B with none, give rows A (header),
        // a1, a2, B (selectable). A null list gives an empty list, null parents and null children
        // are skipped, and a parent whose children are all null still yields its header alone.
        List<Industry> rows = new ArrayList<>();
        if (list == null) {
            return rows;
        }
        for (IndustryListBean.mData.mLabels_list parent : list) {
            if (parent == null) {
                continue;
            }
            List<IndustryListBean.mData.mLabels_list.mList> children = parent.getList();
            if (children == null || children.isEmpty()) {
                rows.add(new Industry(parent.getId(), parent.getName(), false));
                continue;
            }
            rows.add(new Industry(parent.getId(), parent.getName(), true));
            for (IndustryListBean.mData.mLabels_list.mList child : children) {
                if (child != null) {
                    rows.add(new Industry(child.getId(), child.getName(), false));
                }
            }
        }
        return rows;
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "user/labels_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        IndustryListBean bean;
                        try {
                            // Gson throws JsonParseException or a subclass on malformed text; that
                            // case toasts and returns before the list is touched.
                            bean = new Gson().fromJson(response.toString(), IndustryListBean.class);
                        } catch (JsonParseException e) {
                            Log.e("industry", "bad reply", e);
                            Toast.makeText(IndustryActivity.this, "行业列表获取失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code "0" with a data block counts as success; the whole list is
                        // then replaced rather than appended, so a repeated load shows no
                        // duplicates.
                        if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                            datas.clear();
                            datas.addAll(flatten(bean.getData().getLabels_list()));
                            adapter.notifyDataSetChanged();
                        } else {
                            // Prefers the server's msg; a missing reply or an empty msg falls back
                            // to the generic failure text.
                            String msg = bean == null ? null : bean.getMsg();
                            Toast.makeText(IndustryActivity.this, TextUtils.isEmpty(msg) ? "行业列表获取失败" : msg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // onError gets a numeric code instead of a body; the list stays empty or
                        // unchanged.
                        Log.e("cc", "cc" + code);
                        Toast.makeText(IndustryActivity.this, "行业列表获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure gets its own toast text, distinct from a server-side
                        // error.
                        Log.e("ff", "ff----" + e.toString());
                        Toast.makeText(IndustryActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
