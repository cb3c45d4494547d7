/*
 * Lists the job positions the current user has sent a resume to. onCreate shows the back arrow and
 * title, reads the stored token, requests the list and builds an adapter over the shared datas
 * list. A successful reply replaces the list contents and notifies the adapter. Each row shows the
 * position name, salary, a picture and two " | "-joined summary lines, and null fields clear their
 * views so recycled rows keep nothing from earlier rows.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.DeliverRecordBean;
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
 * 我投递的职位
 */
public class DeliverRecordActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * The adapter is handed this same list, so refilling it in place and notifying is how the rows
     * change.
     */
    private List<DeliverRecordBean.mData.mMy_sending_resume> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Read with an empty-string default; postData sends it as is.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_record);
        ButterKnife.bind(this);
        initView();
        // Must run before postData, which sends the token this reads.
        initData();
        initEvent();
        postData();
        loadData();
    }

    private void initView() {
        // The back arrow is visible only because it is set here; initEvent makes it finish the
        // activity.
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("我投递的职位");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(DeliverRecordActivity.this,"token",""));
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
        // Rows come from datas itself rather than a copy, so the adapter sees whatever postData
        // puts in it.
        adapter = new BaseRecyclerAdapter<DeliverRecordBean.mData.mMy_sending_resume>(this, R.layout.item_deliverrecord_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, DeliverRecordBean.mData.mMy_sending_resume mMy_sending_resume, int position) {
                // A null field clears its view for that row.
                if (mMy_sending_resume.getPosition_name() != null) {
                    holder.setText(R.id.postion_name, mMy_sending_resume.getPosition_name());
                } else {
                    holder.setText(R.id.postion_name, "");
                }
                if (mMy_sending_resume.getSalary() != null) {
                    holder.setText(R.id.compensation, mMy_sending_resume.getSalary());
                } else {
                    holder.setText(R.id.compensation, "");
                }
                if (mMy_sending_resume.getPicture() != null) {
                    // fit() and centerCrop() size the image to the view before the
                    // CircleCornerForm transform is applied.
                    Picasso.with(DeliverRecordActivity.this).load(mMy_sending_resume.getPicture()).transform(new CircleCornerForm()).fit().centerCrop().into((ImageView) holder.getView(R.id.avatar));
                } else {
                    // Cancelling first stops an earlier request for this recycled view from
                    // setting the previous row's picture after it has been cleared.
                    Picasso.with(DeliverRecordActivity.this).cancelRequest((ImageView) holder.getView(R.id.avatar));
                    ((ImageView) holder.getView(R.id.avatar)).setImageDrawable(null);
                }
                // The text is set when at least one part is non-null, and cleared otherwise. Null
                // parts are shown as empty, e.g. "a |  | b".
                if (mMy_sending_resume.getCity_id()!=null||mMy_sending_resume.getEducation()!=null||mMy_sending_resume.getWorking_hours()!=null) {
                    holder.setText(R.id.label, StringUtils.joinWith(" | ", mMy_sending_resume.getCity_id(), mMy_sending_resume.getEducation(), mMy_sending_resume.getWorking_hours()));
                } else {
                    holder.setText(R.id.label, "");
                }
                // Same rule as the label line, applied to company name, nature and size.
                if (mMy_sending_resume.getCompany_name()!=null||mMy_sending_resume.getCompany_nature()!=null||mMy_sending_resume.getCompany_size()!=null) {
                    holder.setText(R.id.nature, StringUtils.joinWith(" | ", mMy_sending_resume.getCompany_name(), mMy_sending_resume.getCompany_nature(), mMy_sending_resume.getCompany_size()));
                } else {
                    holder.setText(R.id.nature, "");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
    }
    /**
     * Fetches the list once; on code "0" the whole list is replaced, and on any other code or
     * error it is left as it was and only a log line is written.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("min_id","0")
                .form().url("https://api.example/index.php/api/" + "Position/my_sending_resume")
                .build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                DeliverRecordBean bean = new Gson().fromJson(o.toString(), DeliverRecordBean.class);
                if (bean.getCode().equals("0")) {
                   // Clearing before addAll makes the reply replace the rows rather than add to
                   // them.
                   datas.clear();
                   datas.addAll(bean.getData().getMy_sending_resume());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc","cc"+code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }
}
