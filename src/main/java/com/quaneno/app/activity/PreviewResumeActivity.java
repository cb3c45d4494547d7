/*
 * Shows a preview of the signed-in user's resume: a header with avatar, name, position, company,
 * phone and email, followed by two vertical lists of work and education entries. onCreate binds
 * the views, sets the title and back button, and reads the saved token. It then enqueues one form
 * POST with that token and builds both list adapters over the field lists. When the response code
 * is "0", the callback refills those lists in place, notifies the adapters and fills the header
 * from the user and essential-information sections. Error codes and transport failures are only
 * written to the log.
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
import com.quaneno.app.bean.ResumeParticularsBean;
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

/**
 * Screen whose only interaction is the back arrow; every other view is filled from the one resume
 * response.
 */
public class PreviewResumeActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recyclerview_work)
    RecyclerView recyclerviewWork;
    @BindView(R.id.recyclerview_education)
    RecyclerView recyclerviewEducation;
    @BindView(R.id.article_imageView)
    ImageView articleImageView;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    private String token;
    private BaseRecyclerAdapter adapter;
    /**
     * Rows for the education list; the response callback clears and refills this same list object
     * rather than assigning a new one, then notifies the adapter built in loadData.
     */
    private List<ResumeParticularsBean.mData.mResume_details.mEducation_list> datas = new ArrayList<>();
    private BaseRecyclerAdapter adapter_work;
    /**
     * Rows for the work list, kept in step with adapter_work the same way as datas is with
     * adapter.
     */
    private List<ResumeParticularsBean.mData.mResume_details.mWork_list> datas_work = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: views are bound before initView touches them, and the
        // token is read before postData sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_resume);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // postData only enqueues the request; its callback notifies adapter and adapter_work,
        // which the next two calls create.
        postData();
        loadData();
        loadWork();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("简历预览");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // The stored value is turned into a String with String.valueOf before it is sent as the
        // token parameter.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow is the only view registered with this listener, so this is the only
            // case handled.
            case R.id.back_normal:
                finish();
                break;
        }
    }

    private void loadWork() {
        // Each work row fills a view only when its field is non-null; for a null field that view
        // is left as it is.
        adapter_work = new BaseRecyclerAdapter<ResumeParticularsBean.mData.mResume_details.mWork_list>(this, R.layout.item_works_list, datas_work) {
            @Override
            public void convert(BaseViewHolder holder, final ResumeParticularsBean.mData.mResume_details.mWork_list resumeInfresumeDeatils, int position) {
                if (resumeInfresumeDeatils.getCompany_name() != null) {
                    holder.setText(R.id.name, resumeInfresumeDeatils.getCompany_name());
                }
                if (resumeInfresumeDeatils.getPost() != null) {
                    holder.setText(R.id.position, resumeInfresumeDeatils.getPost());
                }
                // dates arrive as "yyyy-MM..." and are shown as "yyyy.MM —— yyyy.MM"
                if (resumeInfresumeDeatils.getStart_time() != null &&
                        !resumeInfresumeDeatils.getStart_time().isEmpty() &&
                        resumeInfresumeDeatils.getEnd_time() != null &&
                        !resumeInfresumeDeatils.getEnd_time().isEmpty()) {
                    // Reached only when both dates are non-null and non-empty, so a row with one
                    // date missing shows no time range at all.
                    String startTime = resumeInfresumeDeatils.getStart_time();
                    String endTime = resumeInfresumeDeatils.getEnd_time();
                    String start = String.valueOf(startTime);
                    String end = String.valueOf(endTime);
                    // For start "2016-07" and end "2019-03" the splits give ["2016","07"] and
                    // ["2019","03"], and the row reads "2016.07 —— 2019.03". Each date needs at
                    // least one '-' so that index 1 exists.
                    String[] starts = start.split("-");
                    String[] ends = end.split("-");
                    holder.setText(R.id.time, starts[0] + "." + starts[1] + " —— " + ends[0] + "." + ends[1]);
                }


                if (resumeInfresumeDeatils.getContent() != null) {
                    holder.setText(R.id.content, resumeInfresumeDeatils.getContent() );
                }

            }
        };
        // A vertical, non-reversed layout, so entries appear in the order the server sent them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewWork.setLayoutManager(linearLayoutManager);
        recyclerviewWork.setAdapter(adapter_work);
    }



    private void loadData() {
        // Binds education rows with the same null-skipping rule and date formatting as the work
        // rows.
        adapter = new BaseRecyclerAdapter<ResumeParticularsBean.mData.mResume_details.mEducation_list>(this, R.layout.item_educations_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, final ResumeParticularsBean.mData.mResume_details.mEducation_list resumeInfresumeDeatils, int position) {
                if (resumeInfresumeDeatils.getSchool() != null) {
                    holder.setText(R.id.school, resumeInfresumeDeatils.getSchool() );
                }

                // Entered when either major or education is non-null; both values go to
                // StringUtils.joinPresent with " · " as the separator to form one line.
                if (resumeInfresumeDeatils.getMajor() != null || resumeInfresumeDeatils.getEducation() != null) {
                    holder.setText(R.id.education, StringUtils.joinPresent(" · ", resumeInfresumeDeatils.getMajor(), resumeInfresumeDeatils.getEducation()));
                }


                // dates arrive as "yyyy-MM..." and are shown as "yyyy.MM —— yyyy.MM"
                if (resumeInfresumeDeatils.getStart_time() != null &&
                        !resumeInfresumeDeatils.getStart_time().isEmpty() &&
                        resumeInfresumeDeatils.getEnd_time() != null &&
                        !resumeInfresumeDeatils.getEnd_time().isEmpty()) {
                    String startTime = resumeInfresumeDeatils.getStart_time();
                    String endTime = resumeInfresumeDeatils.getEnd_time();
                    String start = String.valueOf(startTime);
                    String end = String.valueOf(endTime);
                    // Same split as the work rows: a start of "2012-09" and an end of "2016-06"
                    // display as "2012.09 —— 2016.06".
                    String[] starts = start.split("-");
                    String[] ends = end.split("-");
                    holder.setText(R.id.time, starts[0] + "." + starts[1] + " —— " + ends[0] + "." + ends[1]);
                }


                if (resumeInfresumeDeatils.getContent() != null) {
                    holder.setText(R.id.content, resumeInfresumeDeatils.getContent());
                }

            }
        };
        // Sets the layout manager and adapter for the education list, which is still empty until
        // the response arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewEducation.setLayoutManager(linearLayoutManager);
        recyclerviewEducation.setAdapter(adapter);
    }

    private void postData() {
        // Sends the token as a form field; the response body decides what is shown, and no local
        // copy of the resume is kept.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "Position/resume_details")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Gson gson = new Gson();
                        // The raw response is turned into a String and parsed with Gson into
                        // ResumeParticularsBean.
                        ResumeParticularsBean resumeParticularsBean = gson.fromJson(response.toString(), ResumeParticularsBean.class);
                        // Only code "0" updates the screen; any other code leaves every view and
                        // list unchanged, with no message.
                        if (resumeParticularsBean.getCode().equals("0")) {
                            Log.e("返回的数据1111", "==============" + resumeParticularsBean.getData().getResume_details().getEssential_information().getWorking_life());
                            // Clear-then-add replaces the rows instead of appending, so a repeated
                            // response does not duplicate entries.
                            datas_work.clear();
                            datas_work.addAll(resumeParticularsBean.getData().getResume_details().getWork_experience());
                            adapter_work.notifyDataSetChanged();
                            datas.clear();
                            datas.addAll(resumeParticularsBean.getData().getResume_details().getEducation_experience());
                            adapter.notifyDataSetChanged();


                            // The header fields come from user_arr and are set only when that
                            // section is present; inside it, each text view is set only for a
                            // non-null value.
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr() != null) {
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getAvatar() != null) {
                                // Picasso loads the avatar URL, applies the CircleCornerForm
                                // transform, and uses fit with centerCrop to scale the image to
                                // the ImageView's measured bounds.
                                Picasso.with(PreviewResumeActivity.this)
                                        .load(resumeParticularsBean.getData().getResume_details().getUser_arr().getAvatar())
                                        .transform(new CircleCornerForm())
                                        .fit()
                                        .centerCrop()
                                        .into(articleImageView);
                            }


                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getName() != null) {
                                name.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getName());
                            }

                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_position() != null) {
                                companyPosition.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_position());
                            }

                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_name() != null) {
                                companyName.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_name());
                            }

                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getTelephone() != null) {
                                phoneNumber.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getTelephone());
                            }
                            }


                            // Email is read from essential_information, not user_arr, so it is set
                            // whether or not the user section is present.
                            if (resumeParticularsBean.getData().getResume_details().getEssential_information().getMailbox() != null) {
                                email.setText(resumeParticularsBean.getData().getResume_details().getEssential_information().getMailbox());
                            }


                            if (resumeParticularsBean.getData().getResume_details().getUser_arr() != null) {
                            }


                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Non-success HTTP results are only logged; the screen keeps whatever it
                        // already shows.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network or IO failures are logged with the exception text and nothing
                        // else happens.
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }


}
