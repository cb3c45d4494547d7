/*
 * Shows the signed-in user's own profile page, loaded from the server with the token stored in
 * shared preferences. postData sends the token and parses the JSON reply with Gson into a
 * PersonageMessageBean. It then fills the header views, the activity counters, a zodiac sign
 * worked out from the birthday, the location and up to five labels. It also refills the two lists
 * that loadWork and loadData hand to their RecyclerView adapters. Clicks on the page sections open
 * other screens, and a tap on a work or education row opens its editor with that entry's fields
 * passed as extras. onResume repeats the fetch and the adapter setup, so the page is reloaded
 * whenever it comes back to the front.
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
import com.quaneno.app.bean.PersonageMessageBean;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class MyHomepageActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.three_dots)
    LinearLayout threeDots;
    @BindView(R.id.ll_compile_personage)
    LinearLayout llCompilePersonage;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender)
    ImageView gender;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.dynamic)
    TextView dynamic;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.evaluate)
    TextView evaluate;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.article)
    TextView article;
    @BindView(R.id.ll_influence)
    LinearLayout llInfluence;
    @BindView(R.id.coordination)
    TextView coordination;
    @BindView(R.id.ll_activitys)
    LinearLayout llActivitys;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.ll_cooperate)
    LinearLayout llCooperate;
    @BindView(R.id.profession_score)
    TextView professionScore;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.rv_education)
    RecyclerView rvEducation;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.telephone)
    TextView telephone;
    @BindView(R.id.lable_one)
    TextView lableOne;
    /**
     * The lable_*_view views sit next to the label texts and are switched to GONE by loadLables
     * depending on how many labels arrive.
     */
    @BindView(R.id.lable_one_view)
    View lableOneView;
    @BindView(R.id.lable_two)
    TextView lableTwo;
    @BindView(R.id.lable_two_view)
    View lableTwoView;
    @BindView(R.id.lable_three)
    TextView lableThree;
    @BindView(R.id.lable_three_view)
    View lableThreeView;
    @BindView(R.id.lable_four)
    TextView lableFour;
    @BindView(R.id.lable_four_view)
    View lableFourView;
    @BindView(R.id.lable_five)
    TextView lableFive;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;

    /**
     * adapter feeds rvEducation and adapter_work feeds rvWork; loadData and loadWork replace them
     * with new instances each time they run, and onSuccess notifies whichever instances are
     * current.
     */
    private BaseRecyclerAdapter adapter;
    private BaseRecyclerAdapter adapter_work;
    /**
     * The token read from shared preferences in initData is sent as the only form parameter of the
     * profile request.
     */
    private String token;
    /**
     * datas and datas_work are handed to the adapters once and never reassigned; onSuccess clears
     * and refills these same list objects and then calls notifyDataSetChanged, so the adapters and
     * the response share them.
     */
    private List<PersonageMessageBean.mData.mOthers_education_experience_details> datas=new ArrayList<>();
    private List<PersonageMessageBean.mData.mOthers_work_experience_list> datas_work=new ArrayList<>();
    /**
     * phone_bumber stays null until a response with a non-null telephone arrives, and it is
     * forwarded to the profile edit screen as an extra.
     */
    private String phone_bumber;
    /**
     * lable_data holds the raw comma-separated label string from the last response and is read by
     * loadLables.
     */
    private String lable_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_particulars);
        // bind must come after setContentView because it looks the views up in the inflated
        // layout, and initEvent must come after bind or it would call setOnClickListener on null
        // fields.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        initView();
        initData();
        initEvent();
        // The success callback notifies adapter_work and adapter, which loadWork and loadData
        // assign on the next two lines, so both must be set before a response is handled.
        postData();
        loadWork();
        loadData();
    }

    /**
     * The activity itself is the single listener for every section row, and onClick tells them
     * apart by view id; an id with no case in the switch, such as three_dots, gets no action.
     */
    private void initEvent() {
        llReturn.setOnClickListener(this);
        threeDots.setOnClickListener(this);
        llCompilePersonage.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llWork.setOnClickListener(this);
        llIntroduction.setOnClickListener(this);
        llInfluence.setOnClickListener(this);
        llDynamic.setOnClickListener(this);
        llArticle.setOnClickListener(this);
        llCooperate.setOnClickListener(this);
        llActivitys.setOnClickListener(this);
        llEvaluate.setOnClickListener(this);
        llLabel.setOnClickListener(this);
    }

    private void initData() {
        // getParam is given "" as its default, and String.valueOf turns the returned object into
        // the string that goes into the request.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void initView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_compile_personage:
                // phone_bumber may still be null here if the row is tapped before a successful
                // response has arrived.
                Intent intent=new Intent();
                intent = new Intent(this, CompilePersonlActivity.class);
                intent.putExtra("phone_bumber",phone_bumber);
                startActivity(intent);
                break;
            case R.id.ll_dynamic:
                startActivity(new Intent(this,MyDynamicActivity.class));
                break;
            case R.id.ll_evaluate:
                startActivity(new Intent(this,EvaluateActivity.class));
                break;
            case R.id.ll_article:
                startActivity(new Intent(this,MyArticleActivity.class));
                break;
            case R.id.ll_influence://影响力
                startActivity(new Intent(this, InfluenceActivity.class));
                break;
            case R.id.ll_activitys:
                startActivity(new Intent(this,MyTopicActivity.class));
                break;
            case R.id.ll_cooperate:
                startActivity(new Intent(this,MyCooperateActivity.class));
                break;
            // These rows open blank add screens, while existing work and education entries are
            // edited through the per-row listeners set in loadWork and loadData.
            case R.id.ll_education:
                startActivity(new Intent(this,AddEducationActivity.class));
                break;
            case R.id.ll_introduction:
                startActivity(new Intent(this,IndividualResumeActivity.class));
                break;
            case R.id.ll_work:
                startActivity(new Intent(this,AddWorkActivity.class));
                break;
            case R.id.ll_label:
                startActivity(new Intent(this,MyLabelActivity.class));
                break;
        }
    }

    /**
     * Builds the work-experience adapter over datas_work and attaches it to rvWork with a vertical
     * layout; rows appear only after onSuccess fills the list and notifies.
     */
    private void loadWork() {
        adapter_work=new BaseRecyclerAdapter<PersonageMessageBean.mData.mOthers_work_experience_list>(MyHomepageActivity.this, R.layout.item_work_home_list, datas_work) {
            @Override
            public void convert(BaseViewHolder holder, PersonageMessageBean.mData.mOthers_work_experience_list o, int i) {
                // A null company name or post leaves that text view as the item layout or an
                // earlier bind set it.
                if (o.getCompany_name() != null) {
                    holder.setText(R.id.company_name, o.getCompany_name());
                }
                if (o.getPost() != null) {
                    holder.setText(R.id.position, o.getPost());
                }
                // Given the later end checks, this passes only when start is non-null and end is
                // non-null and non-empty. For example, start "2015" and end "2019" show "2015 ——
                // 2019", start "" and end "2019" show " —— 2019", and any empty end skips the
                // time.
                if (o.getStart_time()!=null&&(!o.getStart_time().isEmpty()||o.getEnd_time()!=null)&&o.getEnd_time()!=null&&!o.getEnd_time().isEmpty()){
                    String time1 = o.getStart_time();
                    String time2 = o.getEnd_time();
                    time1= String.valueOf(time1);
                    time2= String.valueOf(time2);
                    holder.setText(R.id.time, time1+" —— "+time2);
                }
                // The click passes the entry's id, company, post, start, end and content to
                // CompileWorkActivity under the keys id, name, post, start, end and content, which
                // the editor reads back.
                holder.setOnClickListener(R.id.ll_particulars, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        intent = new Intent(MyHomepageActivity.this, CompileWorkActivity.class);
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
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(MyHomepageActivity.this, LinearLayoutManager.VERTICAL, false);
        rvWork.setLayoutManager(layoutManager2);
        rvWork.setNestedScrollingEnabled(false);
        rvWork.setAdapter(adapter_work);
    }

    private void loadData() {
        // Builds the education adapter over datas and attaches it to rvEducation, the same way
        // loadWork does for work entries.
        adapter=new BaseRecyclerAdapter<PersonageMessageBean.mData.mOthers_education_experience_details>(MyHomepageActivity.this, R.layout.item_education_home_list, datas) {
            @Override
            public void convert(BaseViewHolder holder, PersonageMessageBean.mData.mOthers_education_experience_details o, int i) {
                if (o.getSchool() != null) {
                    holder.setText(R.id.name, o.getSchool());
                }
                // Both values must be non-null to show the combined line; for example, education
                // "Master" and major "Law" show "Master | Law".
                if (o.getMajor()!=null&&o.getEducation()!=null) {
                    holder.setText(R.id.education,  o.getEducation()+ " | " + o.getMajor());
                }
                // Uses the same date rule as the work rows, where a non-empty end is required and
                // an empty start is allowed.
                if (o.getStart_time()!=null&&(!o.getStart_time().isEmpty()||o.getEnd_time()!=null)&&o.getEnd_time()!=null&&!o.getEnd_time().isEmpty()){
                    String time1 = o.getStart_time();
                    String time2 = o.getEnd_time();
                    time1= String.valueOf(time1);
                    time2= String.valueOf(time2);
                    holder.setText(R.id.time, time1+" —— "+time2);
                }
                holder.setOnClickListener(R.id.cash_pledge_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent();
                        intent = new Intent(MyHomepageActivity.this, CompileEducationActivity.class);
                        intent.putExtra("id",o.getId());
                        intent.putExtra("education",o.getEducation());
                        intent.putExtra("name",o.getSchool());
                        // The major goes out under the key "post" and the school under "name", the
                        // same keys the work editor receives, so CompileEducationActivity has to
                        // read those keys.
                        intent.putExtra("post",o.getMajor());
                        intent.putExtra("start",o.getStart_time());
                        intent.putExtra("end",o.getEnd_time());
                        intent.putExtra("content",o.getContent());
                        startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyHomepageActivity.this, LinearLayoutManager.VERTICAL, false);
        rvEducation.setLayoutManager(layoutManager);
        rvEducation.setNestedScrollingEnabled(false);
        rvEducation.setAdapter(adapter);
    }

    private void postData() {
        // Sends the token as a form field; the callback either fills the whole page from the reply
        // or only logs the failure.
        BaseOkHttpClient.newBuilder().addParam("token", token).form().
                url("https://xkb.example/index.php/api/"+"user/personal_homepage").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object responseObj) {
                // The reply is turned into text with toString and parsed as a
                // PersonageMessageBean, so the server JSON must match that bean's field names.
                final PersonageMessageBean bean=new Gson().fromJson(responseObj.toString(),PersonageMessageBean.class);
                // Only code "0" updates the screen; any other code leaves every view and list as
                // it was.
                if(bean.getCode().equals("0")){
                    if (bean.getData().getPersonal_homepage().getAvatar() != null) {
                        // Picasso loads the avatar URL, crops it to fill the view and applies the
                        // CircleCornerForm transform; the enlarge-on-tap listener is attached only
                        // when an avatar URL is present.
                        Picasso.with(MyHomepageActivity.this).load(bean.getData().getPersonal_homepage().getAvatar()).transform(
                                new CircleCornerForm()).fit().centerCrop().into(avatar);
                        avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The viewer gets a one-item list and starts at index 0, so it
                                // shows just this avatar.
                                new PhotoShowDialog(MyHomepageActivity.this, Collections.singletonList(bean.getData().getPersonal_homepage().getAvatar()),0).show();
                            }
                        });
                    }
                    if (bean.getData().getPersonal_homepage().getAuthentication_res() != null) {
                        // "1" selects the verified badge and any other non-null value selects the
                        // unverified one; a null value leaves the badge unchanged.
                        if ("1".equals(bean.getData().getPersonal_homepage().getAuthentication_res())) {
                            cardVerify.setBackgroundResource(R.mipmap.authentication);
                        } else {
                            cardVerify.setBackgroundResource(R.mipmap.unverified);
                        }
                    }
                    if (bean.getData().getPersonal_homepage().getName() != null) {
                        name.setText(bean.getData().getPersonal_homepage().getName());
                    }
                    if (bean.getData().getPersonal_homepage().getSex() != null) {
                        // "1" shows the male icon and "2" the female one; any other value leaves
                        // the gender image unchanged.
                        if (bean.getData().getPersonal_homepage().getSex().equals("1")) {
                            gender.setBackgroundResource(R.drawable.man);
                        } else if (bean.getData().getPersonal_homepage().getSex().equals("2")) {
                            gender.setBackgroundResource(R.drawable.woman);
                        }
                    }
                    if (bean.getData().getPersonal_homepage().getCompany_name() != null) {
                        companyName.setText(bean.getData().getPersonal_homepage().getCompany_name());
                    }

                    if (bean.getData().getPersonal_homepage().getScore() != null) {
                        professionScore.setText(bean.getData().getPersonal_homepage().getScore());
                    }

                    if (bean.getData().getPersonal_homepage().getTelephone() != null) {
                        telephone.setText(bean.getData().getPersonal_homepage().getTelephone());
                        phone_bumber=bean.getData().getPersonal_homepage().getTelephone();
                    }
                    // The raw birthday is logged before parsing so malformed values can be seen in
                    // logcat.
                    String date = bean.getData().getPersonal_homepage().getBirthday();
                    Log.e("打印日期",String.valueOf(date));
                    // String.matches requires the whole string to fit: any text without hyphens,
                    // then a month and a day of one or two digits. For "1990-05-21", split gives
                    // ["1990","05","21"], month 5 and day 21, which hits the 5/21–6/21 branch. A
                    // null or differently shaped value such as "1990/05/21" takes the else branch.
                    if(date!=null&&date.matches("[^-]*-\\d{1,2}-\\d{1,2}")){
                        String[] str = String.valueOf(date).split("-");
                        String birthday_m=str[1];
                        String birthday_d = str[2];
                        Integer month=Integer.parseInt(birthday_m);
                        Integer day = Integer.parseInt(birthday_d);
                        // Each sign's date range is tested on its own and the ranges do not
                        // overlap, so for a month of 1–12 at most one branch sets the text.
                        // Capricorn spans the year end and needs both the December and January
                        // parts. The regex does not limit the values, so "1990-02-31" lands in the
                        // 2/19–3/20 branch, and a month like 13 matches nothing and leaves the
                        // previous text.
                        if((month==1&&day>=20 || month==2&&day<=18)){
                            constellation.setText("水瓶座");
                        }
                        if((month==2&&day>=19 || month==3&&day<=20)){
                            constellation.setText("双鱼座");
                        }
                        if((month==3&&day>=21 || month==4&&day<=19)){
                            constellation.setText("白羊座");
                        }
                        if((month==4&&day>=20 || month==5&&day<=20)){
                            constellation.setText("金牛座");
                        }
                        if((month==5&&day>=21 || month==6&&day<=21)){
                            constellation.setText("双子座");
                        }
                        if((month==6&&day>=22 || month==7&&day<=22)){
                            constellation.setText("巨蟹座");
                        }
                        if((month==7&&day>=23 || month==8&&day<=22)){
                            constellation.setText("狮子座");
                        }
                        if((month==8&&day>=23 || month==9&&day<=22)){
                            constellation.setText("处女座");
                        }
                        if((month==9&&day>=23 || month==10&&day<=23)){
                            constellation.setText("天秤座");
                        }
                        if((month==10&&day>=24 || month==11&&day<=22)){
                            constellation.setText("天蝎座");
                        }
                        if((month==11&&day>=23 || month==12&&day<=21)){
                            constellation.setText("射手座");
                        }
                        if((month==12&&day>=22 || month==1&&day<=19)){
                            constellation.setText("摩羯座");
                        }
                    }
                    else{
                        // This fallback text is shown whenever the birthday is missing or does not
                        // fit the pattern.
                        constellation.setText("无");
                    }
                    // A null or empty location shows the placeholder text instead of a blank.
                    if (bean.getData().getPersonal_homepage().getLocation()!=null&&!bean.getData().getPersonal_homepage().getLocation().isEmpty()){
                        locationName.setText(bean.getData().getPersonal_homepage().getLocation());
                    }
                    else{
                        locationName.setText("暂无");
                    }
                    // These counters come from user_data, not personal_homepage; each is set only
                    // when non-null, and the conversation count fills the topic view.
                    if (bean.getData().getUser_data().getEvaluate() != null) {
                        evaluate.setText(bean.getData().getUser_data().getEvaluate());
                    }
                    if (bean.getData().getUser_data().getDynamic() != null) {
                        dynamic.setText(bean.getData().getUser_data().getDynamic());
                    }
                    if (bean.getData().getUser_data().getCoordination() != null) {
                        coordination.setText(bean.getData().getUser_data().getCoordination());
                    }
                    if (bean.getData().getUser_data().getArticle() != null) {
                        article.setText(bean.getData().getUser_data().getArticle());
                    }
                    if (bean.getData().getUser_data().getConversation() != null) {
                        topic.setText(bean.getData().getUser_data().getConversation());
                    }
                    if (bean.getData().getPersonal_homepage().getProfile() != null) {
                        tvProfile.setText(bean.getData().getPersonal_homepage().getProfile());
                    }
                    // The lists are cleared before addAll so a reload after onResume replaces the
                    // old entries instead of appending duplicates.
                    datas_work.clear();
                    datas_work.addAll(bean.getData().getOthers_work_experience_list());
                    adapter_work.notifyDataSetChanged();
                    datas.clear();
                    datas.addAll(bean.getData().getOthers_education_experience_details());
                    adapter.notifyDataSetChanged();
                    // The labels are stored in the field first because loadLables reads lable_data
                    // instead of taking a parameter.
                    lable_data=bean.getData().getPersonal_homepage().getLabels();
                    loadLables();
                }
            }

            @Override
            public void onError(int errorCode) {
                // A failure is only logged, so the page keeps whatever the last successful
                // response showed.
                Log.e("cc","cc"+errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });

    }

    /**
     * Splits lable_data on commas and shows one label view per piece, for one to five pieces,
     * hiding some divider views as the count grows. For "design,java,ui", three pieces fill
     * lableOne to lableThree. A string like "a,b,c,d,e,f" gives six pieces and matches no branch,
     * and an empty string gives one empty piece, which shows lableOne with no text.
     */
    private void loadLables() {
        if (lable_data!=null){
            String[] arr_lable=lable_data.split(",");
            int lable_num = arr_lable.length;
            // Each branch makes its label views VISIBLE but never hides views from a larger
            // earlier count, and arr_lable[0] and the following indexes are safe because each
            // branch checks the exact length first.
            if(lable_num==1) {//只有一个标签
                lableOne.setVisibility(View.VISIBLE);
                for (int i=0;i<arr_lable.length;i++){
                    lableOne.setText(arr_lable[0]);
                }
            }else if(lable_num==2) {//有两个标签
                lableOne.setVisibility(View.VISIBLE);
                lableTwo.setVisibility(View.VISIBLE);
                lableOneView.setVisibility(View.GONE);
                for (int i=0;i<arr_lable.length;i++){
                lableOne.setText(arr_lable[0]);
                lableTwo.setText(arr_lable[1]);
                }
            }else if(lable_num==3) {//有三个标签
                lableOne.setVisibility(View.VISIBLE);
                lableTwo.setVisibility(View.VISIBLE);
                lableThree.setVisibility(View.VISIBLE);
                lableOneView.setVisibility(View.GONE);
                lableThreeView.setVisibility(View.GONE);
                for (int i=0;i<arr_lable.length;i++){
                lableOne.setText(arr_lable[0]);
                lableTwo.setText(arr_lable[1]);
                lableThree.setText(arr_lable[2]);
                }
            }else if(lable_num==4) {//有四个标签
                lableOne.setVisibility(View.VISIBLE);
                lableTwo.setVisibility(View.VISIBLE);
                lableThree.setVisibility(View.VISIBLE);
                lableFour.setVisibility(View.VISIBLE);
                lableOneView.setVisibility(View.GONE);
                lableThreeView.setVisibility(View.GONE);
                lableThreeView.setVisibility(View.GONE);
                for (int i=0;i<arr_lable.length;i++) {
                    lableOne.setText(arr_lable[0]);
                    lableTwo.setText(arr_lable[1]);
                    lableThree.setText(arr_lable[2]);
                    lableFour.setText(arr_lable[3]);
                }
            }else if(lable_num==5){//有五个标签
                lableOne.setVisibility(View.VISIBLE);
                lableTwo.setVisibility(View.VISIBLE);
                lableThree.setVisibility(View.VISIBLE);
                lableFour.setVisibility(View.VISIBLE);
                lableFive.setVisibility(View.VISIBLE);
                lableOneView.setVisibility(View.GONE);
                lableThreeView.setVisibility(View.GONE);
                lableThreeView.setVisibility(View.GONE);
                lableFourView.setVisibility(View.GONE);
                for (int i=0;i<arr_lable.length;i++) {
                    lableOne.setText(arr_lable[0]);
                    lableTwo.setText(arr_lable[1]);
                    lableThree.setText(arr_lable[2]);
                    lableFour.setText(arr_lable[3]);
                    lableFive.setText(arr_lable[4]);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        postData();
        loadWork();
        loadData();
    }
}
