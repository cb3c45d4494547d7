/*
 * Shows a user's resume: a header, completion progress, basic details and lists of work and
 * education entries, all filled from one form request that carries the stored token. onCreate
 * binds the views, reads the token, wires the clicks and builds both adapters over shared lists
 * before it sends the request. onResume and the refresh row send the request again and rebuild the
 * adapters. The response callback writes into the views, refills the two lists in place and then
 * notifies the adapters. Clicks open the preview, edit and add screens, and tapping a list entry
 * opens its edit screen with that entry's fields as extras.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.adapter.BaseRecyclerAdapter;
import com.quaneno.app.adapter.BaseViewHolder;
import com.quaneno.app.bean.ResumeParticularsBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.BirthdayToAgeUtil;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own click listener, and onClick dispatches on the view id.
 */
public class ResumeParticularsActivity extends AppCompatActivity implements View.OnClickListener{
    private String token;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.ll_compile)
    LinearLayout llCompile;
    @BindView(R.id.ll_essential_information)
    LinearLayout llEssentialInformation;
    @BindView(R.id.ll_addwork)
    LinearLayout llAddwork;
    @BindView(R.id.ll_addworks)
    LinearLayout llAddworks;
    @BindView(R.id.ll_add_education)
    LinearLayout llAddEducation;
    @BindView(R.id.ll_add_educations)
    LinearLayout llAddEducations;
    @BindView(R.id.woking_year)
    TextView wokingYear;        //工作年限
    @BindView(R.id.year)
    TextView year;      //年龄
    @BindView(R.id.phone_number)
    TextView phoneNumber;       //手机号
    @BindView(R.id.email)
    TextView email;     //邮箱


    @BindView(R.id.recyclerview_work)
    RecyclerView recyclerviewWork;  //工作经验
    @BindView(R.id.recyclerview_education)
    RecyclerView recyclerviewEducation; //教育经历

    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.name)
    TextView name;  //名字
    @BindView(R.id.position)
    TextView position;  //职位
    @BindView(R.id.company_name)
    TextView companyName;   //工作单位

    /**
     * adapter serves the education list and adapter_work serves the work list. Both are replaced
     * each time loadData and loadWork run, and postData notifies whichever instances are current
     * when its response arrives.
     */
    private BaseRecyclerAdapter adapter,adapter_work; //教育经历  工作
    /**
     * The adapters hold these lists by reference and postData refills them in place, so they must
     * stay the same objects. Replacing them would leave the adapters showing the old lists.
     */
    private List<ResumeParticularsBean.mData.mResume_details.mEducation_list> datas = new ArrayList<>();
    private List<ResumeParticularsBean.mData.mResume_details.mWork_list> datas_work = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_particulars);

        // Binding must follow setContentView, because the view fields are looked up in the window
        // that this layout fills.
        ButterKnife.bind(this);

        // Order matters here: the token must be read before postData sends it, and the adapters
        // must exist before the response calls notifyDataSetChanged on them.
        initView();
        initData();
        initEvent();
        loadWork(); //工作经验
        loadData(); //教育经历

        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("简历详情");
    }

    /**
     * This activity handles every clickable row, so any new row also needs a case in onClick.
     */
    private void initEvent() {
        backNormal.setOnClickListener(this);
        llPreview.setOnClickListener(this);
        llCompile.setOnClickListener(this);
        llEssentialInformation.setOnClickListener(this);

        llAddwork.setOnClickListener(this);
        llAddworks.setOnClickListener(this);

        llAddEducation.setOnClickListener(this);
        llAddEducations.setOnClickListener(this);

        llRefresh.setOnClickListener(this);
    }

    private void initData() {

        // getParam returns an Object, so String.valueOf turns it into text. The request then sends
        // that text as the token form field.
        token =  String.valueOf(SharedPreferencesUtils.getParam(this,"token",""));
    }

    @Override
    public void onClick(View v) {
        // Back closes this screen and refresh reloads in place. Every other case starts another
        // screen without extras.
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;

            case R.id.ll_preview:   //预览
                Intent intent = new Intent();
                intent.setClass(ResumeParticularsActivity.this,PreviewResumeActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_compile:   //编辑单位职位
                Intent intent1 = new Intent(this,CompileEssentialActivity.class);
                startActivity(intent1);
                break;

            case R.id.ll_essential_information: //编辑基本信息
                Intent intent2 = new Intent(this,CompilePersonlActivity.class);
                startActivity(intent2);
                break;

            // The first-entry row and the later add row both open AddWorkActivity the same way,
            // with no extras.
            case R.id.ll_addwork:   //第一次添加工作经验
                Intent intent3 = new Intent(this,AddWorkActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_addworks:  //第n次添加工作经验
                Intent intent4 = new Intent(this,AddWorkActivity.class);
                startActivity(intent4);
                break;

            case R.id.ll_add_education: //第一次添加教育经历
                Intent intent5 = new Intent(this,AddEducationActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_add_educations:    //第n次添加教育经历
                Intent intent6 = new Intent(this,AddEducationActivity.class);
                startActivity(intent6);
                break;

            // Sends the request again and rebuilds both adapters. The toast appears right after
            // these calls and does not wait for a response, so it does not mean new data has
            // arrived.
            case R.id.ll_refresh:   //刷新
                postData();
                loadWork();
                loadData();

                Toast.makeText(ResumeParticularsActivity.this,"已刷新",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds a fresh work adapter over datas_work and attaches it with a vertical layout manager.
     * It is called from onCreate, onResume and refresh, and each time it keeps whatever the list
     * currently holds.
     */
    private void loadWork() {
        adapter_work = new BaseRecyclerAdapter<ResumeParticularsBean.mData.mResume_details.mWork_list >(this, R.layout.item_work_list, datas_work) {
            @Override
            public void convert(BaseViewHolder holder, final ResumeParticularsBean.mData.mResume_details.mWork_list o, int position) {

                // Each text is set only when its value is present, so a missing company or post
                // leaves that TextView as it was.
                if (o.getCompany_name()!=null){
                    holder.setText(R.id.company_name,o.getCompany_name());
                }
                if (o.getPost()!=null){
                    holder.setText(R.id.position,o.getPost());
                }
                // The time range shows only when start is non-null and end is non-empty. With
                // start A and end B the row reads "A —— B".
                if (o.getStart_time()!=null && o.getEnd_time()!=null && !o.getEnd_time().isEmpty()){
                    String start = o.getStart_time();
                    String end = o.getEnd_time();

                    holder.setText(R.id.time,start+" —— "+end);     //持续时间
                }

                // Tapping the whole entry row opens CompileWorkActivity. o is final so the
                // listener can read this entry's fields when it is tapped.
                holder.setOnClickListener(R.id.ll_particulars, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ResumeParticularsActivity.this,CompileWorkActivity.class);
                        // The education handler uses the same keys, but there "name" and "post"
                        // carry the school and major instead of the company and post.
                        intent.putExtra("id",o.getId());
                        intent.putExtra("name",o.getCompany_name());
                        intent.putExtra("post",o.getPost());
                        intent.putExtra("start",o.getStart_time());
                        intent.putExtra("end",o.getEnd_time());
                        intent.putExtra("content",o.getContent());


                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewWork.setLayoutManager(layoutManager);
        recyclerviewWork.setAdapter(adapter_work);
    }

    /**
     * Follows the same pattern as loadWork, for the education list, using item_education_list and
     * the datas list.
     */
    private void loadData() {
        //教育经历
        adapter = new BaseRecyclerAdapter<ResumeParticularsBean.mData.mResume_details.mEducation_list>(ResumeParticularsActivity.this, R.layout.item_education_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, final ResumeParticularsBean.mData.mResume_details.mEducation_list o, int position) {
                if (o.getSchool()!=null){
                    holder.setText(R.id.name,o.getSchool());
                }
                // The row is set when either the major or the education is present, joined by " ·
                // " through StringUtils.joinPresent.
                if (o.getMajor()!=null || o.getEducation()!=null){
                    holder.setText(R.id.education, StringUtils.joinPresent(" · ", o.getMajor(), o.getEducation()));
                }
                if (o.getStart_time()!=null && o.getEnd_time()!=null && !o.getEnd_time().isEmpty()){
                    String start = o.getStart_time();
                    String end = o.getEnd_time();

                    holder.setText(R.id.time,start+" —— "+end);     //持续时间
                }

                // The tap target here is cash_pledge_item in the education item layout, not
                // ll_particulars as in the work list.
                holder.setOnClickListener(R.id.cash_pledge_item   , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ResumeParticularsActivity.this, CompileEducationActivity.class);
                        intent.putExtra("id",o.getId());    //id
                        intent.putExtra("education",o.getEducation());  //学历
                        intent.putExtra("name",o.getSchool());  //名字
                        intent.putExtra("post",o.getMajor());   //专业
                        intent.putExtra("start",o.getStart_time());
                        intent.putExtra("end",o.getEnd_time());
                        intent.putExtra("content",o.getContent());

                        startActivity(intent);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeParticularsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerviewEducation.setLayoutManager(layoutManager);
        recyclerviewEducation.setAdapter(adapter);

    }

    /**
     * Sends the token as a form field to the resume_details endpoint and fills the screen from the
     * JSON reply, which Gson parses into a ResumeParticularsBean.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "Position/resume_details")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        ResumeParticularsBean resumeParticularsBean = new Gson().fromJson(response.toString(), ResumeParticularsBean.class);
                        // Only a code of "0" updates the screen. Any other code leaves every view
                        // and both lists untouched.
                        if (resumeParticularsBean.getCode().equals("0")) {
                           // The proportion string is parsed as a whole percentage. For example,
                           // "75" sets the bar to 75 and the label to 完成度75%.
                           if (resumeParticularsBean.getData().getResume_details().getUser_arr().getProportion() != null){  //百分比进度
                                progressbar.setProgress(Integer.parseInt(resumeParticularsBean.getData().getResume_details().getUser_arr().getProportion()));
                                percentage.setText("完成度"+resumeParticularsBean.getData().getResume_details().getUser_arr().getProportion()+"%");
                            }
                            // Picasso loads the avatar URL and shapes it with CircleCornerForm,
                            // then scales it to fill the ImageView and crops it at the centre.
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getAvatar() != null) {  //头像
                                Picasso.with(ResumeParticularsActivity.this)
                                        .load(resumeParticularsBean.getData().getResume_details().getUser_arr().getAvatar())
                                        .transform(new CircleCornerForm())
                                        .fit()
                                        .centerCrop()
                                        .into(avatar);
                            }
                           // The badge is hidden when authentication is null or "0" and shown for
                           // any other value. Both branches set the visibility explicitly.
                           if (resumeParticularsBean.getData().getResume_details().getUser_arr().getAuthentication() == null || resumeParticularsBean.getData().getResume_details().getUser_arr().getAuthentication().equals("0")){   //是否已认证证
                               cardVerify.setVisibility(View.GONE);
                           }else {
                               cardVerify.setVisibility(View.VISIBLE);
                           }

                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getName() != null) {      //名字
                                name.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getName());
                            }
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_position() != null) { //职位
                                position.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_position());
                            }
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_name() != null) {     //工作单位
                                companyName.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getCompany_name());
                            }
                            if (resumeParticularsBean.getData().getResume_details().getEssential_information().getWorking_life() != null) {        //工作年限
                                wokingYear.setText(resumeParticularsBean.getData().getResume_details().getEssential_information().getWorking_life());
                            }
                            // The year value passes through BirthdayToAgeUtil.BirthdayToAge before
                            // display, unlike the other details, which are shown as they arrive.
                            if (resumeParticularsBean.getData().getResume_details().getEssential_information().getYear() != null) {   //年龄
                                year.setText(BirthdayToAgeUtil.BirthdayToAge(resumeParticularsBean.getData().getResume_details().getEssential_information().getYear()));
                            }

                            if (resumeParticularsBean.getData().getResume_details().getEssential_information().getMailbox() != null) {        //邮箱
                                email.setText(resumeParticularsBean.getData().getResume_details().getEssential_information().getMailbox());
                            }
                            if (resumeParticularsBean.getData().getResume_details().getUser_arr().getTelephone() != null) {     //电话号码
                                phoneNumber.setText(resumeParticularsBean.getData().getResume_details().getUser_arr().getTelephone());
                            }

                            // Clearing before addAll replaces the entries instead of appending, so
                            // repeated requests from onResume and refresh do not duplicate them.
                            // notifyDataSetChanged then redraws the list.
                            datas_work.clear();     //工作经验
                            datas_work.addAll(resumeParticularsBean.getData().getResume_details().getWork_experience());
                            adapter_work.notifyDataSetChanged();

                            // Does the same replace-and-notify step for education, using the
                            // adapter most recently built by loadData.
                            datas.clear();  //教育经历
                            datas.addAll(resumeParticularsBean.getData().getResume_details().getEducation_experience());
                            adapter.notifyDataSetChanged();

                        }
                    }

                    // Errors and network failures are only logged, and the views keep their
                    // earlier contents.
                    @Override
                    public void onError(int error) {
                        Log.e("cc","cc"+error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }

    /**
     * Runs after onCreate and again whenever the user comes back from the preview, edit or add
     * screens, so changes made there are fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();

        postData();
        loadWork(); //工作经验
        loadData(); //教育经历
    }
}
