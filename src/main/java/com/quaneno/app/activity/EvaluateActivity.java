/*
 * Lists the evaluations shown to the signed-in user. onCreate binds views, reads token and userid
 * from SharedPreferences, builds the RecyclerView adapter over the shared datas list, and then
 * posts the token to the server. A reply whose code is "0" replaces datas and refreshes the
 * adapter. Tapping a row's avatar opens OthersHomePageActivity with that row's uid.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.EvaluateListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvaluateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.personal_list)
    RecyclerView recyclerView;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    private BaseRecyclerAdapter adapter;
    private String token;
    /**
     * The backing list shared with the adapter; it is changed in place, so the adapter always sees
     * the current rows.
     */
    private List<EvaluateListBean.mData.mUser_evaluate_list> datas = new ArrayList<>();
    private String userid;
    /**
     * Assigned again by each row that convert binds, so it refers to the SeekBar of the row bound
     * last.
     */
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData must run before postData, because the reply callback calls
        // adapter.notifyDataSetChanged and needs adapter to exist.
        loadData();
        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("别人对我的评价");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        userid = String.valueOf(SharedPreferencesUtils.getParam(this, "userid", ""));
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
        adapter = new BaseRecyclerAdapter<EvaluateListBean.mData.mUser_evaluate_list>(this, R.layout.evaluate_other_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final EvaluateListBean.mData.mUser_evaluate_list o, int position) {
                seekBar = holder.getView(R.id.seekBar);
                if (o.getAvatar() != null) {
                    // The avatar is drawn in a circle and center-cropped to fill the row's
                    // ImageView.
                    Picasso.with(EvaluateActivity.this)
                            .load(o.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.imageView));
                }

                if (o.getName() != null) {
                    holder.setText(R.id.name, o.getName());
                }
                // The company line is set only when both name and position are non-empty, joined
                // with no separator, so "A" and "B" give "AB".
                if (o.getCompany_name() != null && !o.getCompany_name().isEmpty()) {
                    if (o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                        holder.setText(R.id.company_name, o.getCompany_name() + o.getCompany_position());
                    }
                }
                if (o.getEvaluate() != null) {
                    holder.setText(R.id.evaluation, o.getEvaluate());
                }
                // o is final so that this listener opens the home page for this row's uid, not the
                // uid of the row bound last.
                holder.setOnClickListener(R.id.imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EvaluateActivity.this, OthersHomePageActivity.class);
                        intent.putExtra("uid",o.getUid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://backend.example/index.php/api/" + "user/user_evaluate_list").build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response text is parsed into EvaluateListBean, and only code "0"
                        // changes the list; any other code leaves it as it was.
                        EvaluateListBean bean = new Gson().fromJson(o.toString(), EvaluateListBean.class);
                        if (bean.getCode().equals("0")) {
                            // clear before addAll replaces the rows instead of appending, so
                            // repeated replies don't duplicate entries.
                            datas.clear();
                            datas.addAll(bean.getData().getUser_evaluate_list());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(int errorCode) {
                        Log.e("cc", "cc" + errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }
}
