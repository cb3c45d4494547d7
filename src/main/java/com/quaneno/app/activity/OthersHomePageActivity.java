/*
 * Shows another user's profile page. The user id comes from the launching Intent and the login
 * token from shared preferences, and postData sends both to the other-people home page endpoint.
 * When the reply parses with code "0", its fields fill the bound views: avatar, sex icon, score,
 * masked phone, zodiac sign, activity counts, first education and work entries, friend state and
 * up to three labels. Tapping a count section opens a per-user list activity with the same uid,
 * the message button opens a NimUIKit chat, and the add-friend button posts a friend request. Both
 * requests read the uid and token fields, so those must be filled first.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.PersonageMessageBean;
import com.quaneno.app.lookphoto.PhotoShowDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StatusBarUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;

/**
 * Serves as the one click listener for all the views registered in initEvent. onClick switches on
 * the view id, so a registered view with no matching case falls to default and does nothing when
 * tapped.
 */
public class OthersHomePageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Id of the profile owner, read from the Intent extra "uid". It is sent to both endpoints,
     * passed on to each child activity under the same key, and used as the chat account id.
     */
    private String uid;
    @BindView(R.id.ll_returns)
    LinearLayout llReturns;
    @BindView(R.id.ll_three_dots)
    LinearLayout llThreeDots;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    /**
     * Login token loaded in initData with "" as the fallback default, then sent as the "token"
     * form parameter on every request.
     */
    private String token;
    @BindView(R.id.send_message)
    LinearLayout sendMessage;
    @BindView(R.id.add_friend)
    LinearLayout addFriend;
    @BindView(R.id.business_card)
    LinearLayout businessCard;
    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.position_introduce)
    TextView positionIntroduce;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.work_name)
    TextView workName;
    @BindView(R.id.work_position)
    TextView workPosition;
    @BindView(R.id.work_product)
    TextView workProduct;
    @BindView(R.id.begin_and_end)
    TextView beginAndEnd;
    @BindView(R.id.education_name)
    TextView educationName;
    @BindView(R.id.education_education)
    TextView educationEducation;
    @BindView(R.id.education_date)
    TextView educationDate;
    @BindView(R.id.evaluate)
    LinearLayout evaluate;
    @BindView(R.id.dynamic)
    LinearLayout dynamic;
    @BindView(R.id.article)
    LinearLayout article;
    @BindView(R.id.cooperation)
    LinearLayout cooperation;
    @BindView(R.id.topic)
    LinearLayout topic;
    @BindView(R.id.evaluate_count)
    TextView evaluateCount;
    @BindView(R.id.dynamic_count)
    TextView dynamicCount;
    @BindView(R.id.cooperation_count)
    TextView cooperationCount;
    @BindView(R.id.article_count)
    TextView articleCount;
    @BindView(R.id.topic_count)
    TextView topicCount;
    @BindView(R.id.profession_score)
    TextView professionScore;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.lable_one)
    TextView lableOne;
    @BindView(R.id.lable_two)
    TextView lableTwo;
    @BindView(R.id.lable_three)
    TextView lableThree;
    /**
     * Raw comma-separated label string taken from the profile reply, kept here for loadLables to
     * split.
     */
    private String lable_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examine_other_people);
        // Binding has to follow setContentView and come before any @BindView field is used; until
        // then every view field is null.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        initView();
        initData();
        initEvent();
        loadData();
        // Runs last because the request reads uid and token, which initView and initData set just
        // before it.
        postData();

    }
    // 传递uid
    private void initView() {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
    }

    private void initEvent() {
        // onClick has no case for the avatar, so a tap does nothing at first. Once the profile
        // loads, postData replaces this listener with one that opens the photo viewer.
        headPhoto.setOnClickListener(this);
        llReturns.setOnClickListener(this);
        llThreeDots.setOnClickListener(this);
        evaluate.setOnClickListener(this);
        dynamic.setOnClickListener(this);
        article.setOnClickListener(this);
        cooperation.setOnClickListener(this);
        topic.setOnClickListener(this);
        llSchool.setOnClickListener(this);
        llWord.setOnClickListener(this);
        sendMessage.setOnClickListener(this);
        addFriend.setOnClickListener(this);
        businessCard.setOnClickListener(this);
    }

    private void loadData() {
    }

    private void initData() {
        // String.valueOf turns whatever getParam returns into the String the request builder
        // expects.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_returns:
                finish();
                break;
            case R.id.evaluate:
                // Each section tap passes uid under the key "uid", the same key initView reads, so
                // the child screen can show this user's items.
                Intent intent = new Intent(v.getContext(), OthersEvaluateActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.dynamic:
                intent = new Intent(v.getContext(), OthersDynamicActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.article:
                intent = new Intent(v.getContext(), OthersArticleActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.cooperation:
                intent = new Intent(v.getContext(), OthersCooperateActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.topic:
                intent = new Intent(v.getContext(), OthersTopicActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.send_message:
                // Opens a one-to-one chat using uid as the peer account id, with null for the
                // optional third argument.
                NimUIKit.startP2PSession(this, uid, null);
                break;
            case R.id.add_friend:
                postAddfriend();
                break;
            default:

                break;
        }
    }

    // 请求个人主页数据
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("uid", uid)
                .form()
                .url("https://api.example/index.php/api/" + "user/other_peoples_home_page")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data.toString() is parsed as JSON into the bean. The views change only when code
                // equals "0"; any other code leaves the page as the layout drew it.
                Gson apiGSON = new Gson();
                PersonageMessageBean bean = apiGSON
                        .fromJson(data.toString(),
                                PersonageMessageBean.class);
                if (bean.getCode().equals("0")) {
                    // A null avatar skips Picasso and keeps the layout's default image.
                    // fit().centerCrop() scales the picture to the view's measured size.
                    if (bean.getData().getPersonal_homepage().getAvatar() != null) {
                        Picasso.with(OthersHomePageActivity.this).load(bean.getData().getPersonal_homepage().getAvatar()).fit().centerCrop().into(headPhoto);
                    }
                    // 点击头像放大查看
                    headPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PhotoShowDialog(OthersHomePageActivity.this, Collections.singletonList(bean.getData().getPersonal_homepage().getAvatar()), 0).show();
                        }
                    });
                    // "1" selects the man icon and "2" the woman icon. Any other value, or null,
                    // leaves the icon unchanged.
                    if (bean.getData().getPersonal_homepage().getSex() != null) {
                        if (bean.getData().getPersonal_homepage().getSex().equals("1")) {
                            imgSex.setBackgroundResource(R.drawable.man);
                        } else if (bean.getData().getPersonal_homepage().getSex().equals("2")) {
                            imgSex.setBackgroundResource(R.drawable.woman);
                        }
                    }

                    if (bean.getData().getPersonal_homepage().getScore() != null) {
                        professionScore.setText(bean.getData().getPersonal_homepage().getScore());
                    }

                    if (bean.getData().getPersonal_homepage().getName() != null) {
                        tvName.setText(bean.getData().getPersonal_homepage().getName());
                    }

                    // "1".equals is used so a null result simply hides the verified badge.
                    if ("1".equals(bean.getData().getPersonal_homepage().getAuthentication_res())) {
                        cardVerify.setVisibility(View.VISIBLE);
                    } else {
                        cardVerify.setVisibility(View.GONE);
                    }

                    // The line is filled when either part is present. StringUtils.joinWith writes
                    // a null part as empty, so name "Acme" with a null position shows "Acme | ".
                    if (bean.getData().getPersonal_homepage().getCompany_name() != null || bean.getData().getPersonal_homepage().getCompany_position() != null) {
                        positionIntroduce.setText(StringUtils.joinWith(" | ", bean.getData().getPersonal_homepage().getCompany_name(), bean.getData().getPersonal_homepage().getCompany_position()));
                    }

                    // Masks the middle of the number. StringUtils.length counts null as 0, so only
                    // strings of at least 11 characters get here. For "13812345678" the code keeps
                    // characters 0–2 and 7–10, giving "138****5678". Characters after index 10 are
                    // dropped.
                    if (StringUtils.length(bean.getData().getPersonal_homepage().getTelephone()) >= 11) {
                        String phone = bean.getData().getPersonal_homepage().getTelephone();
                        String phoneNum = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                        phoneNumber.setText(phoneNum);
                    }

                    String birthday = bean.getData().getPersonal_homepage().getBirthday();
                    Log.e("打印日期", String.valueOf(birthday));
                    //   判断星座
                    if (StringUtils.isNotEmpty(birthday)) {
                        String s = String.valueOf(birthday);
                        String[] s1 = s.split("-");
                        String s11 = s1[1];
                        String s22 = s1[2];
                        Integer month = Integer.parseInt(s11);
                        Integer day = Integer.parseInt(s22);

                        // Each of the twelve checks covers a date range that overlaps no other, so
                        // at most one sign is set. For example, 2/19 fails the first check (day ≤
                        // 18) and matches the second, Pisces. A month outside 1–12 matches nothing
                        // and leaves the previous text.
                        if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
                            constellation.setText("水瓶座");
                        }

                        if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
                            constellation.setText("双鱼座");
                        }
                        if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
                            constellation.setText("白羊座");
                        }

                        if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
                            constellation.setText("金牛座");
                        }

                        if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
                            constellation.setText("双子座");
                        }
                        if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
                            constellation.setText("巨蟹座");
                        }
                        if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
                            constellation.setText("狮子座");
                        }
                        if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
                            constellation.setText("处女座");
                        }
                        if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
                            constellation.setText("天秤座");
                        }
                        if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
                            constellation.setText("天蝎座");
                        }
                        if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
                            constellation.setText("射手座");
                        }
                        if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
                            constellation.setText("摩羯座");
                        }

                    } else {
                        // A null or empty birthday shows the "none" placeholder instead of a sign.
                        constellation.setText("无");
                    }

                    // An empty location string counts as missing, like null, and shows the "not
                    // yet available" placeholder.
                    if (bean.getData().getPersonal_homepage().getLocation() != null && !bean.getData().getPersonal_homepage().getLocation().isEmpty()) {
                        location.setText(bean.getData().getPersonal_homepage().getLocation());
                    } else {
                        location.setText("暂无");
                    }

                    if (bean.getData().getPersonal_homepage().getProfile() != null) {
                        tvProfile.setText(bean.getData().getPersonal_homepage().getProfile());
                    }

                    // The five counts arrive as strings and are shown as they are. A null count
                    // keeps the layout's default text.
                    if (bean.getData().getUser_data().getEvaluate() != null) {
                        evaluateCount.setText(bean.getData().getUser_data().getEvaluate());
                    }

                    if (bean.getData().getUser_data().getDynamic() != null) {
                        dynamicCount.setText(bean.getData().getUser_data().getDynamic());
                    }

                    if (bean.getData().getUser_data().getCoordination() != null) {
                        cooperationCount.setText(bean.getData().getUser_data().getCoordination());
                    }

                    if (bean.getData().getUser_data().getArticle() != null) {
                        articleCount.setText(bean.getData().getUser_data().getArticle());
                    }

                    if (bean.getData().getUser_data().getConversation() != null) {
                        topicCount.setText(bean.getData().getUser_data().getConversation());
                    }
                    // 教育经历
                    if (!bean.getData().getOthers_education_experience_details().isEmpty()) {
                        educationName.setText(bean.getData().getOthers_education_experience_details().get(0).getSchool());
                        educationEducation.setText(bean.getData().getOthers_education_experience_details().get(0).getEducation());
                        String beginTime = bean.getData().getOthers_education_experience_details().get(0).getStart_time();
                        String endTime = bean.getData().getOthers_education_experience_details().get(0).getEnd_time();
                        educationDate.setText(beginTime + " —— " + endTime);
                    } else {
                        educationDate.setText("资料尚未完善");
                    }
                    // 工作经历
                    if (!bean.getData().getOthers_work_experience_list().isEmpty()) {
                        workName.setText(bean.getData().getOthers_work_experience_list().get(0).getCompany_name());
                        workPosition.setText(bean.getData().getOthers_work_experience_list().get(0).getPost());
                        workProduct.setText(bean.getData().getOthers_work_experience_list().get(0).getContent());
                        String workBeginTime = bean.getData().getOthers_work_experience_list().get(0).getStart_time();
                        String workEndTime = bean.getData().getOthers_work_experience_list().get(0).getEnd_time();
                        beginAndEnd.setText(workBeginTime + " —— " + workEndTime);
                    } else {
                        beginAndEnd.setText("资料尚未完善");
                    }
                    // 判断此人是否是好友
                    if (bean.getData().getPersonal_homepage().getIs_friend().equals("1")) {
                        addFriend.setVisibility(View.GONE);
                    } else {
                        addFriend.setVisibility(View.VISIBLE);
                    }
                    // Labels are stored and handed to loadLables only at the end of a successful
                    // load. A failed or non-"0" reply leaves all three label views as the layout
                    // set them.
                    lable_data = bean.getData().getPersonal_homepage().getLabels();
                    loadLables();
                }
            }

            @Override
            public void onError(int code) {
                // Failures are only logged. The page keeps whatever the layout or an earlier load
                // put there, and the user sees no message.
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }
//发送添加好友请求
    private void postAddfriend() {
        // Sends this profile's uid as "touid", the target of the request. The reply body is not
        // read: any onSuccess shows the "friend request sent" toast.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("touid", uid)
                .form()
                .url("https://api.example/index.php/api/" + "Friend/to_friend")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(OthersHomePageActivity.this, "已发送好友请求", Toast.LENGTH_SHORT).show();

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

    private void loadLables() {
        // Labels are split on commas, and at most the first three are shown, one per view, each
        // made visible as it is filled. For example, "design,product" fills and shows lableOne and
        // lableTwo. "a,b,c,d" fills all three, and "d" is not shown. Views with no label keep
        // their layout visibility.
        if(lable_data !=null){
            String[] s1 = lable_data.split(",");
            if (s1.length==1) {

                lableOne.setVisibility(View.VISIBLE);

                for (int i = 0; i < s1.length; i++) {
                    lableOne.setText(s1[0]);
                }
            }else if (s1.length==2){

                lableOne.setVisibility(View.VISIBLE);

                lableTwo.setVisibility(View.VISIBLE);

                for (int i = 0; i < s1.length; i++) {
                    lableOne.setText(s1[0]);
                    lableTwo.setText(s1[1]);
                }
            }else if (s1.length>=3){

                lableOne.setVisibility(View.VISIBLE);

                lableTwo.setVisibility(View.VISIBLE);

                lableThree.setVisibility(View.VISIBLE);

                for (int i = 0; i < s1.length; i++) {
                    lableOne.setText(s1[0]);
                    lableTwo.setText(s1[1]);
                    lableThree.setText(s1[2]);
                }
            }
        }
    }
}
