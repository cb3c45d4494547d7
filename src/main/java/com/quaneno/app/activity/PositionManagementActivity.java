/*
 * Shows a list of the user's job positions and lets the user change each one's status. onCreate
 * binds the views, reads the saved token, builds the adapter over the shared datas list, and then
 * postData fills that list from a form POST. Row buttons store the row's id and a status code in
 * the id and type fields and call postStatus, which posts them with the token and reloads the list
 * through postData on success. The edit button opens PositionIssueActivity with the row's id
 * instead.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.PositionManagementBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PositionManagementActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    private BaseRecyclerAdapter adapter;
    /**
     * The same list object is given to the adapter in loadData, and postData clears and refills it
     * in place rather than reassigning the field.
     */
    private List<PositionManagementBean.mData.mPosition_administration_list_effective> datas = new ArrayList<>();
    /**
     * Read once in initData and sent with every request.
     */
    private String token;
    /**
     * id and type are shared by all rows: a row button sets both just before calling postStatus,
     * which reads them, so they hold the values of the last button pressed.
     */
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_management);
        // Must follow setContentView so the annotated fields can be found in the inflated layout;
        // the fields stay null until this runs.
        ButterKnife.bind(this);
        // Order matters: initData sets token before postData sends it, and loadData creates the
        // adapter before postData's success callback calls notifyDataSetChanged on it.
        initView();
        initData();
        initEvent();
        loadData();
        postData();
    }



    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("职位管理");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns the stored value into the String form that is sent as the token
        // parameter.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override

    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through to
        // the default.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;

            default:
                break;
        }
    }

    private void loadData() {
        // convert runs for each row as it is bound, filling the item_positionmanagement_list view
        // from one list entry and wiring its buttons to that entry.
        adapter = new BaseRecyclerAdapter<PositionManagementBean.mData.mPosition_administration_list_effective>(
                this, R.layout.item_positionmanagement_list, datas ) {

            @Override
            public void convert(BaseViewHolder holder, final PositionManagementBean.mData.mPosition_administration_list_effective item, int position) {
                // Each text is set only when its field is non-null, so a null field leaves the
                // row's existing text in place.
                if (item.getPosition_name()!=null){
                    holder.setText(R.id.postion_name,item.getPosition_name());
                }
                if (item.getSalary()!=null){
                    holder.setText(R.id.pay,item.getSalary());
                }
                if (item.getCompany_name()!=null){
                    holder.setText(R.id.company_name,item.getCompany_name());
                }
                if (item.getCity_id()!=null){
                    holder.setText(R.id.city,item.getCity_id());
                }
                if (item.getEducation()!=null){
                    holder.setText(R.id.education,item.getEducation());
                }
                if (item.getWorking_hours()!=null){
                    holder.setText(R.id.work_age,item.getWorking_hours());
                }
                // The position status decides the state badge and which actions are offered
                if (item.getStatus().equals("0")) {
                    holder.getView(R.id.state).setBackgroundResource(R.mipmap.out_of_court);
                    holder.getView(R.id.compile).setVisibility(View.VISIBLE);
                    holder.getView(R.id.close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.open).setVisibility(View.GONE);
                    holder.getView(R.id.delete).setVisibility(View.VISIBLE);

                } else if(item.getStatus().equals("1")){
                    holder.getView(R.id.state).setBackgroundResource(R.mipmap.under_review);
                    holder.getView(R.id.compile).setVisibility(View.GONE);
                    holder.getView(R.id.close).setVisibility(View.GONE);
                    holder.getView(R.id.open).setVisibility(View.GONE);
                    holder.getView(R.id.delete).setVisibility(View.GONE);
                }else if(item.getStatus().equals("2")){
                    holder.getView(R.id.state).setBackgroundResource(R.mipmap.already_passed);
                    holder.getView(R.id.compile).setVisibility(View.GONE);
                    holder.getView(R.id.close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.open).setVisibility(View.GONE);
                    holder.getView(R.id.delete).setVisibility(View.GONE);
                }else if(item.getStatus().equals("3")){
                    holder.getView(R.id.state).setBackgroundResource(R.mipmap.closed);
                    holder.getView(R.id.compile).setVisibility(View.VISIBLE);
                    holder.getView(R.id.close).setVisibility(View.GONE);
                    holder.getView(R.id.open).setVisibility(View.VISIBLE);
                    holder.getView(R.id.delete).setVisibility(View.VISIBLE);
                }
                // Edit passes the row's id to PositionIssueActivity and does not change the status
                // here.
                holder.setOnClickListener(R.id.compile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent = new Intent(PositionManagementActivity.this, PositionIssueActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close posts status "3", open posts "2" and delete posts "4". For
                        // example, a row with status "2" shows only close, and once that post
                        // succeeds and the list reloads, the row shows edit, open and delete.
                        id = item.getId();
                        type="3";
                        postStatus();
                    }
                });

                holder.setOnClickListener(R.id.open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = item.getId();
                        type="2";
                        postStatus();
                    }
                });

                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        id = item.getId();
                        type="4";
                        postStatus();
                    }
                });

            }

        };
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void postData() {
        // Posts the token as a form parameter to the list endpoint.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "position/position_administration_list_effective")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object onSuccess) {
                        // The response's string form is parsed as JSON into
                        // PositionManagementBean.
                        PositionManagementBean bean = new Gson().fromJson(onSuccess.toString(), PositionManagementBean.class);
                        // Only code "0" replaces the list; any other code leaves the rows as they
                        // were.
                        if (bean.getCode().equals("0")) {
                            datas.clear();
                            datas.addAll(bean.getData().getPosition_administration_list_effective());

                            // Redraws every row, so each visible row's status buttons are set
                            // again from the new data.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int onError) {
                        // Errors and failures are only logged, and the list keeps its previous
                        // contents.
                        Log.e("cc", "cc" + onError);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    // Sends the chosen status for the selected position, then reloads the list
    private void postStatus() {
        // Posts the id and status code set by the row button that called this method.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("status", type)
                .form()
                .url("https://api.example/index.php/api/" + "position/recruitment_position_state")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object onSuccess) {
                        // Any success response triggers a full reload without reading the body, so
                        // the changed status appears only after postData returns.
                        postData();
                    }

                    @Override
                    public void onError(int onError) {
                        Log.e("cc", "cc" + onError);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

}
