/*
 * Lists the recorded visits for the logged-in user in a vertical list. onCreate binds views, reads
 * the token and builds the adapter over datas, then posts the token to the visit-record endpoint.
 * A response with code "0" replaces datas and refreshes the adapter. Each row shows name and
 * position, company, avatar, a verification badge and the creation time of one resume_management
 * entry.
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
import com.quaneno.app.bean.TalentsVisitBean;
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

public class VisitorsRecordActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    private String token;
    /**
     * The same list instance stays attached to the adapter; the callback clears and refills it.
     */
    private List<TalentsVisitBean.mData.mResume_management> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors_record);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // loadData runs before postData, so the adapter that the success callback notifies already
        // exists.
        loadData();
        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("人才来访");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadData() {

        adapter = new BaseRecyclerAdapter<TalentsVisitBean.mData.mResume_management>(this, R.layout.item_visit_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, TalentsVisitBean.mData.mResume_management resume_management, int position) {
                // The joined text is set when at least one of name or position is present, with "
                // · " passed as the separator. If both are null, the view keeps text from a
                // recycled row.
                if (resume_management.getName() != null || resume_management.getCompany_position() != null) {
                    holder.setText(R.id.name_position, StringUtils.joinPresent(" · ", resume_management.getName(), resume_management.getCompany_position()));
                }
                if (resume_management.getCompany_name() != null) {
                    holder.setText(R.id.company_name,resume_management.getCompany_name());
                }
                if (resume_management.getAvatar() != null){
                    Picasso.with(VisitorsRecordActivity.this).load(resume_management.getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into(holder.<ImageView>getView(R.id.avatar));
                }
               // Putting the constant first tolerates a null value. Only the exact string "1"
               // shows the badge. Both branches set visibility because rows are recycled.
               if ("1".equals(resume_management.getAuthentication_res())){
                   holder.getView(R.id.card_verify).setVisibility(View.VISIBLE);
               }else {
                   holder.getView(R.id.card_verify).setVisibility(View.GONE);
               }
                if (resume_management.getCreate_time() != null) {
                    holder.setText(R.id.time, resume_management.getCreate_time());
                }
            }
        };

        // The adapter is attached before the layout manager; the list lays out once both are
        // present.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "Position/personnel_visit_record")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                TalentsVisitBean bean = new Gson().fromJson(response.toString(), TalentsVisitBean.class);
                // Other codes leave the current list unchanged.
                if (bean.getCode().equals("0")) {
                    datas.clear();
                    datas.addAll(bean.getData().getResume_management());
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
