/*
 * Shows the evaluations other users wrote about the user whose uid arrives in the launching
 * Intent. onCreate binds the views, reads uid and the saved token, and builds the list adapter
 * over datas. It then posts token and uid to the evaluation-list endpoint. A reply with code "0"
 * refills datas and redraws the list, and failures show a toast. Tapping an avatar opens that
 * evaluator's home page.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.OthersEvaluateListBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @desciption 他人对我的评价
 */
public class OthersEvaluateActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.personal_list)
    RecyclerView recyclerView;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Reassigned to each row's SeekBar as rows are bound, so it refers only to the most recently
     * bound row.
     */
    private SeekBar seekBar;
    private BaseRecyclerAdapter adapter;
    /**
     * The network callback clears and refills this same list and then notifies the adapter that
     * was built over it.
     */
    private List<OthersEvaluateListBean.mData.mOthers_user_evaluate_list> datas = new ArrayList<>();
    private String token;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Must run before initView, which uses backNormal and titleName; ButterKnife fills the
        // @BindView fields through OthersEvaluateActivity_ViewBinding.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        // Runs last because the request needs uid from initView and token from initData, and its
        // success path notifies the adapter that loadData creates.
        postData();
    }

    private void initView() {
        // Null if the launching Intent has no "uid" extra.
        uid = getIntent().getStringExtra("uid");
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("别人对我的评价");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // Appending an empty string turns the stored preference value into a String.
        token = SharedPreferencesUtils.getParam(this, "token", "") + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                this.finish();
                break;
        }
    }

    private void loadData() {
        adapter = new BaseRecyclerAdapter<OthersEvaluateListBean.mData.mOthers_user_evaluate_list>(
                this, R.layout.evaluate_other_item, datas) {
            @Override
            public void convert(BaseViewHolder holder, final OthersEvaluateListBean.mData.mOthers_user_evaluate_list o, int position) {
                seekBar = holder.getView(R.id.seekBar);
                if (o.getAvatar() != null) {
                    Picasso.with(OthersEvaluateActivity.this)
                            .load(o.getAvatar())
                            .transform(new CircleCornerForm())
                            .fit()
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.imageView));
                } else {
                    // A recycled row may still have a pending avatar load from an earlier item, so
                    // that load is cancelled and the image cleared.
                    Picasso.with(OthersEvaluateActivity.this).cancelRequest((ImageView) holder.getView(R.id.imageView));
                    ((ImageView) holder.getView(R.id.imageView)).setImageDrawable(null);
                }
                if (o.getName() != null) {
                    holder.setText(R.id.name, o.getName());
                } else {
                    holder.setText(R.id.name, "");
                }
                // Shown if either part is non-empty; defaultString turns a null part into "", so
                // company "X" with a null position gives "X", and "X" with "Y" gives "XY" with no
                // separator.
                if (o.getCompany_name() != null && !o.getCompany_name().isEmpty() || o.getCompany_position() != null && !o.getCompany_position().isEmpty()) {
                    holder.setText(R.id.company_name, StringUtils.defaultString(o.getCompany_name()) + StringUtils.defaultString(o.getCompany_position()));
                } else {
                    holder.setText(R.id.company_name, "");
                }
                if (o.getEvaluate() != null) {
                    holder.setText(R.id.evaluation, o.getEvaluate());
                } else {
                    holder.setText(R.id.evaluation, "");
                }
                // Disabled so the bar only displays and cannot be dragged.
                seekBar.setClickable(false);
                seekBar.setEnabled(false);
                seekBar.setSelected(false);
                seekBar.setFocusable(false);
                holder.setOnClickListener(R.id.imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OthersEvaluateActivity.this, OthersHomePageActivity.class);
                        // Passed under the same "uid" key this screen reads in initView.
                        intent.putExtra("uid", o.getUid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void postData() {
        // Sends token and uid as form fields; the call is queued and its result arrives in one of
        // the three callbacks below.
        BaseOkHttpClient.newBuilder().addParam("token", token).addParam("uid", uid).form().url(
                "https://api.example/index.php/api/" + "user/others_user_evaluate_list"
        ).build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                OthersEvaluateListBean data = gson.fromJson(response.toString(), OthersEvaluateListBean.class);
                // Any other code leaves the current rows as they are and shows nothing.
                if (data.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(data.getData().getOthers_user_evaluate_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
                Toast.makeText(OthersEvaluateActivity.this, "错误编码：" + errorCode, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(OthersEvaluateActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
