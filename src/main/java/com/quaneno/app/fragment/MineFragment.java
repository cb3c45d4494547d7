/*
 * Shows the signed-in user's own profile page. initEvent reads the stored token and gives 13 rows
 * or images a shared click listener, and each one opens its own activity. postData then sends the
 * token to the my/index endpoint asynchronously and fills the avatar, name, company, friend count,
 * score, verification badge and member badge from the parsed reply. Both onActivityCreated and
 * onResume run initEvent and then postData, so each resume re-reads the token and requests the
 * profile again. The phone number from the reply is kept and passed to the feedback screen.
 */
package com.quaneno.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.activity.BlacklistActivity;
import com.quaneno.app.activity.CollectMainActivity;
import com.quaneno.app.activity.FeedbackActivity;
import com.quaneno.app.activity.ChoiceFriendListActivity;
import com.quaneno.app.activity.InfluenceActivity;
import com.quaneno.app.activity.MemberActivity;
import com.quaneno.app.activity.MyHomepageActivity;
import com.quaneno.app.activity.MyPlanActivity;
import com.quaneno.app.activity.NameCardActivity;
import com.quaneno.app.activity.OccupationAuthenticationListActivity;
import com.quaneno.app.activity.ResumeParticularsActivity;
import com.quaneno.app.activity.SettingActivity;
import com.quaneno.app.activity.SignActivity;
import com.quaneno.app.bean.MyHomeBean;
import com.quaneno.app.factory.BaseFragment;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These view fields are filled by MineFragment_ViewBinding and become null after
     * onDestroyView; the response callback checks imgMember to tell whether they are still usable.
     */
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_influence)
    LinearLayout llInfluence;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;
    @BindView(R.id.name_card)
    LinearLayout nameCard;
    @BindView(R.id.ll_myplan)
    LinearLayout llMyplan;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.ll_fragment)
    LinearLayout llFragment;
    @BindView(R.id.article_imageView)
    ImageView articleImageView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.friend_num)
    TextView friendNum;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_black)
    LinearLayout llBlack;
    @BindView(R.id.ll_resume)
    LinearLayout llResume;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.img_member)
    ImageView imgMember;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Read from SharedPreferences by initEvent and sent as the form parameter of the profile
     * request.
     */
    private String token;
    /**
     * Assigned only when a reply with code "0" arrives, so a feedback click made before that
     * passes a null extra.
     */
    private String phonenum;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_personage_oneself, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEvent must run first, because postData sends the token field that initEvent fills.
        initEvent();
        postData();
    }

    /**
     * 初始化
     */
    private void initEvent() {
        // String.valueOf turns whatever object is stored under "token" into text before it is
        // sent.
        token = String.valueOf(SharedPreferencesUtils.getParam(getActivity(), "token", ""));
        llSign.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llInfluence.setOnClickListener(this);
        llAuthentication.setOnClickListener(this);
        nameCard.setOnClickListener(this);
        llMyplan.setOnClickListener(this);
        llFriends.setOnClickListener(this);
        articleImageView.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llBlack.setOnClickListener(this);
        llResume.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llMember.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case builds an explicit intent for one screen; an id not listed starts nothing.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_sign:
                //签到
                intent = new Intent();
                intent.setClass(getActivity(), SignActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_influence:
                intent = new Intent();
                intent.setClass(getActivity(), InfluenceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_authentication:
                intent = new Intent();
                intent.setClass(getActivity(), OccupationAuthenticationListActivity.class);
                startActivity(intent);
                break;
            case R.id.name_card:
                //名片
                intent = new Intent();
                intent.setClass(getActivity(), NameCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_myplan:
                intent = new Intent();
                intent.setClass(getActivity(), MyPlanActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_friends:
                intent = new Intent();
                intent.setClass(getActivity(), ChoiceFriendListActivity.class);
                startActivity(intent);
                break;
            case R.id.article_imageView:
                intent = new Intent();
                intent.setClass(getActivity(), MyHomepageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                intent = new Intent();
                intent.setClass(getActivity(), FeedbackActivity.class);
                // Feedback is the only screen given an extra: the phone number from the last
                // successful reply.
                intent.putExtra("phonenum", phonenum);
                startActivity(intent);
                break;
            case R.id.ll_black:
                intent = new Intent();
                intent.setClass(getActivity(), BlacklistActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_resume:
                intent = new Intent();
                intent.setClass(getActivity(), ResumeParticularsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collect:
                intent = new Intent();
                intent.setClass(getActivity(), CollectMainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_member:
                intent = new Intent();
                intent.setClass(getActivity(), MemberActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求个人主页数据
     */
    private void postData() {
        // Builds a form request carrying the token and enqueues it, so the result arrives later
        // through the callback below rather than on return.
        BaseOkHttpClient
                .newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.example/index.php/api/" + "my/index")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object u) {
                // The reply body is parsed with Gson into MyHomeBean before any other check, using
                // its string form.
                MyHomeBean myHomeBean = new Gson().fromJson(u.toString(), MyHomeBean.class);
                // A null imgMember means unbind has run since the request was sent, so the reply
                // is dropped rather than written into views that are gone.
                if (imgMember == null) {
                    return;
                }
                // Only code "0" updates the page; any other code leaves every view as it was.
                if (myHomeBean.getCode().equals("0")) {
                    phonenum = myHomeBean.getData().getIndex().getTelephone();
                    // Each value below is applied only when it is non-null, so a missing value
                    // keeps whatever the view already showed.
                    if (myHomeBean.getData().getIndex().getAvatar() != null) {
                        // Picasso loads the avatar into articleImageView, resizing it to the
                        // view's bounds, center-cropping it and applying the CircleCornerForm
                        // transform.
                        Picasso.with(getActivity())
                                .load(myHomeBean.getData().getIndex().getAvatar())
                                .transform(new CircleCornerForm())
                                .fit()
                                .centerCrop()
                                .into(articleImageView);
                    }
                    if (myHomeBean.getData().getIndex().getAuthentication_res() != null) {
                        // "1" shows the authentication icon and any other non-null value shows the
                        // unverified icon; for example, "0" gives unverified.
                        if ("1".equals(myHomeBean.getData().getIndex().getAuthentication_res())) {
                            cardVerify.setBackgroundResource(R.mipmap.authentication);
                        } else {
                            cardVerify.setBackgroundResource(R.mipmap.unverified);
                        }
                    }
                    if (myHomeBean.getData().getIndex().getName() != null) {
                        name.setText(myHomeBean.getData().getIndex().getName());
                    }
                    if (myHomeBean.getData().getIndex().getCompany_position() != null) {
                        companyPosition.setText(myHomeBean.getData().getIndex().getCompany_position());
                    }

                    if (myHomeBean.getData().getIndex().getCompany_name() != null) {
                        companyName.setText(myHomeBean.getData().getIndex().getCompany_name());
                    }

                    if (myHomeBean.getData().getIndex().getFriend() != null) {
                        friendNum.setText(myHomeBean.getData().getIndex().getFriend());
                    }

                    if (myHomeBean.getData().getIndex().getScore() != null) {
                        score.setText(myHomeBean.getData().getIndex().getScore());
                    }
                    // "1" selects the yellow member icon; every other value selects the gray one.
                    if (myHomeBean.getData().getIndex().getIs_member().equals("1")) {
                        imgMember.setBackgroundResource(R.mipmap.member_yellow);
                    } else {
                        imgMember.setBackgroundResource(R.mipmap.member_gray);
                    }

                }
            }

            @Override
            public void onError(int errorCode) {
                // A server error code is only logged; the page keeps its previous content.
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failures are only logged and leave the views unchanged.
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this runs the bound views are null, which a reply still in flight detects through
        // imgMember.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeating initEvent re-reads the token and resets the listeners, and postData refreshes
        // the profile every time the fragment resumes.
        initEvent();
        postData();
    }
}
