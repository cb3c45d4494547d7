/*
 * Binds a phone number to an account that arrives with an openid, nickname, sex and avatar URL in
 * its extras. The user requests an SMS code, which starts a 60-second countdown that locks the
 * request bar, then submits phone and code together with the account data. A code "0" reply fills
 * the login fields, which loginSuccess saves to SharedPreferences before logging in through the
 * NIM SDK and opening the next screen. Leaving this screen by any back path returns to a new
 * LoginActivity.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.MyApplication;
import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 微信账号首次登录：绑定手机号
 * extras（来自 LoginActivity，User/wxlogin 返回 code 5 时）："openid"、"nickname"、"sex"、"headimgurl"
 */
public class RegisteredBindingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String HOST = "https://api.jobapp.example/index.php/api/";

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.edt_phonenumber)
    EditText edtPhonenumber;
    @BindView(R.id.edt_codenumber)
    EditText edtCodenumber;
    @BindView(R.id.ll_getcode)
    LinearLayout llGetcode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_binding)
    Button btnBinding;

    /**
     * Counts 60 000 ms in 1 000 ms steps; it is created once with the activity, restarted for each
     * code request, and cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    /**
     * These four are copied from the intent in initData and sent unchanged with the binding
     * request.
     */
    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;
    /**
     * Read fresh from the input on each tap, so the code request and the binding can carry
     * different numbers if the user edits the field between them.
     */
    private String phone; //手机号
    private String code; //验证码
    /**
     * This and the fields below are filled from the binding reply and read by loginSuccess; they
     * stay null until a code "0" reply arrives.
     */
    private String userID; //用户id
    private String token;
    private String accid; //云信id
    private String acctoken; //云信密钥
    /**
     * loginSuccess treats an empty value or the text "null" as an unfinished profile.
     */
    private String company_position; //判断信息是否完成
    private String name; //用户昵称
    private String avatar; //用户的头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_binding);
        ButterKnife.bind(this);
        // initData must come before initView, which shows the nickname and avatar that initData
        // reads.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        nickname = intent.getStringExtra("nickname");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("绑定手机号");
        if (!TextUtils.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }
        if (!TextUtils.isEmpty(headimgurl)) {
            // The avatar is drawn round by CircleCornerForm and cropped to fill the view; with no
            // URL the image view is left untouched.
            Picasso.with(this).load(headimgurl).transform(new CircleCornerForm()).fit().centerCrop().into(imgAvatar);
        }
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llGetcode.setOnClickListener(this);
        btnBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                onBackPressed();
                break;
            case R.id.ll_getcode:
                // Focus moves to the code box even when the phone check below fails.
                edtCodenumber.requestFocus();
                phone = edtPhonenumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request so the bar locks at once; getCode's
                // failure paths cancel it and restore the bar.
                myCountDownTimer.start();
                getCode();
                break;
            case R.id.btn_binding:
                phone = edtPhonenumber.getText().toString().trim();
                code = edtCodenumber.getText().toString().trim();
                // Only emptiness is checked, phone first, so with both boxes empty only the phone
                // message shows.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                binding();
                break;
            default:
                break;
        }
    }

    /**
     * 放弃绑定：回到登录页（登录页打开本页时已关闭自己）
     */
    @Override
    public void onBackPressed() {
        // Opens a new LoginActivity instead of returning to an earlier one, then closes this
        // screen; the system back key and the title arrow both land here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    //获取验证码
    private void getCode() {
        // Sends the phone number as a form field to the SMS endpoint; the reply body is not
        // inspected, so any onSuccess counts as sent.
        BaseOkHttpClient.newBuilder()
                .addParam("telephone", phone)
                .form()
                .url(HOST + "Sms/single_sms")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(RegisteredBindingActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
                myCountDownTimer.cancel();
                // cancel() alone does not call onFinish(), so it is called by hand to put back the
                // 重新获取 text and make the bar clickable again.
                myCountDownTimer.onFinish();
                Toast.makeText(RegisteredBindingActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
                Toast.makeText(RegisteredBindingActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //绑定手机号并登录
    private void binding() {
        // Disabled while the request is in flight so a second tap cannot send it twice; each of
        // the three callbacks below enables it again.
        btnBinding.setEnabled(false);
        BaseOkHttpClient.newBuilder()
                .addParam("openid", openid)
                .addParam("telephone", phone)
                .addParam("code", code)
                .addParam("nickname", nickname)
                .addParam("sex", sex)
                .addParam("headimgurl", headimgurl)
                .form()
                .url(HOST + "User/wxbinding")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                btnBinding.setEnabled(true);
                try {
                    // The reply is parsed twice: fastjson reads code and msg, then org.json reads
                    // the data object; a missing data key or bad JSON lands in the catch and is
                    // only logged.
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    String recode = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Any code other than "0" shows the reply's msg and leaves the user on this
                    // screen to try again.
                    if ("0".equals(recode)) {
                        org.json.JSONObject jsonObject2 = new org.json.JSONObject(data.toString()).getJSONObject("data");
                        userID = jsonObject2.getString("id"); //用户id
                        token = jsonObject2.getString("token");
                        accid = jsonObject2.getString("yunxin_accid"); //云信id
                        acctoken = jsonObject2.getString("yunxin_token"); //云信密钥
                        company_position = jsonObject2.getString("company_position");
                        name = jsonObject2.getString("name");
                        avatar = jsonObject2.getString("avatar");
                        loginSuccess();
                    } else {
                        Toast.makeText(RegisteredBindingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("wxbinding", "解析失败：" + e);
                }
            }

            @Override
            public void onError(int errorCode) {
                btnBinding.setEnabled(true);
                Log.e("cc", "cc" + errorCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                btnBinding.setEnabled(true);
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    /**
     * 与 LoginActivity.login() 相同：保存登录信息、云信登录，再打开完善资料页或首页
     */
    private void loginSuccess() {
        // An empty company_position or the text "null" opens CompleteInformationActivity; any
        // other value opens MainActivity.
        if (company_position.equals("null") || company_position.isEmpty()) {
            startActivity(new Intent(this, CompleteInformationActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish() only schedules the close, so the saves and the chat login below still run in
        // this method.
        finish();
        SharedPreferencesUtils.setParam(this, "token", token);
        SharedPreferencesUtils.setParam(this, "userid", userID);
        SharedPreferencesUtils.setParam(this, "accid", accid);
        SharedPreferencesUtils.setParam(this, "acctoken", acctoken);
        SharedPreferencesUtils.setParam(this, "avatar", avatar);
        SharedPreferencesUtils.setParam(this, "name", name);
        // The flag is set before the chat login answers, so it stays set whether or not that login
        // succeeds.
        MyApplication.getApplication().setIslogin(true);
        //云信登录
        NIMClient.getService(AuthService.class).login(new LoginInfo(accid, acctoken))
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // After chat login succeeds, the UI kit is told the account, then the name
                        // and, when present, the avatar are pushed to the chat profile.
                        NimUIKit.loginSuccess(accid);
                        //放置个人的头像和昵称
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        if (avatar != null && !avatar.isEmpty()) {
                            fields.put(UserInfoFieldEnum.AVATAR, avatar);
                        }
                        fields.put(UserInfoFieldEnum.Name, name);
                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                        // The result is only logged; a failed profile update does
                                        // not undo the login.
                                        Log.e("onResult", "=========" + exception);
                                    }
                                });
                    }

                    @Override
                    public void onFailed(int i) {
                        // Chat login failures are only logged, and the next screen has already
                        // been opened.
                        Log.e("failed", i + "---");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("exception", String.valueOf(throwable));
                    }
                });
    }

    //验证码倒计时
    private class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the full 60 seconds pass, and is also called by hand from getCode's failure
         * paths.
         */
        @Override
        public void onFinish() {
            tvGetcode.setText("重新获取");
            llGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick locks the bar and shows whole seconds left; for example 42 500 ms left
            // shows "42秒后重发".
            llGetcode.setClickable(false);
            tvGetcode.setText(millisUntilFinished / 1000 + "秒后重发");
            // onFinish does not reset this blue colour, so it stays after the first tick.
            tvGetcode.setTextColor(Color.parseColor("#4D7FFF"));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not touch the views of a destroyed screen.
        myCountDownTimer.cancel();
        super.onDestroy();
    }
}
