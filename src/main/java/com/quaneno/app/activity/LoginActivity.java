/*
 * Signs a user in either with an SMS code or through WeChat, then saves the returned session and
 * logs into the NIM messaging service. In the phone flow, onClick checks the inputs and starts the
 * 60-second timer before getCode asks for a code. login then posts the phone and code, reads the
 * data object into the shared fields, routes to the next screen, saves those values with
 * SharedPreferencesUtils and logs into NIM. In the WeChat flow, weChatAuth sends an authorization
 * request, and a broadcast with action "authlogin" starts getAccessToken, which chains into
 * getPersonMessage and the wxlogin call. The session fields are written by the network callbacks
 * and read later by the NIM callbacks, so they act as state shared between these steps.
 */
package com.quaneno.app.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.Base.BaseActivity;
import com.quaneno.app.MyApplication;
import com.quaneno.app.R;
import com.quaneno.app.databinding.LoginActivityBinding;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.permissions.PermissionsActivity;
import com.quaneno.app.permissions.PermissionsChecker;
import com.quaneno.app.util.CollectActivity;
import com.quaneno.app.util.HttpCallBackListener;
import com.quaneno.app.util.HttpUtil;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Login screen whose views are all reached through loginActivityBinding; its click handler is
 * attached by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity {

    LoginActivityBinding loginActivityBinding;
    /**
     * 60000 ms in total with one tick per 1000 ms, so the get-code label counts down in whole
     * seconds before onFinish re-enables it.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private String phone; //手机号
    private String code; //验证码
    private String userID; //用户id
    private String token; //token
    private String accid; //云信id
    private String acctoken; //云信密钥
    private ReceiveBroadCast receiveBroadCast;
    private final static String TAG = "LoginActivity";
    private IWXAPI api;
    /**
     * Set on a successful phone login; when it is empty or the text "null", the user is sent to
     * CompleteInformationActivity instead of MainActivity.
     */
    private String company_position; //判断信息是否完成
    /**
     * Holds "1" while the user-agreement checkbox is ticked and "2" otherwise; it starts at "2",
     * so a login stays blocked until the box is ticked.
     */
    private String largeType = "2";
    private String name; //用户昵称
    private String avatar; //用户的头像
    /**
     * Ties startPermissionsActivity to the matching branch in onActivityResult.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    private static final String WX_APPID = "YOUR_WECHAT_APP_ID";
    private static final String WX_SECRET = "YOUR_WECHAT_APP_SECRET";

    // 所需的所有权限信息
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @Override
    protected void beforeSetContentView() {
        // Other methods read and write views only through this binding, so it stays null until
        // this call has run.
        loginActivityBinding = DataBindingUtil.setContentView(this, getLayoutResID());
    }

    @Override
    protected void afterSetContentView(Bundle savedInstanceState) {
        // 绑定依赖注入的控件
        ButterKnife.bind(this);
        //加入到集合中
        CollectActivity.addActivity(this);
        // Attaches the agreement checkbox listener, then opens the permissions screen if storage
        // or camera permission is missing.
        intView();
        showLoc();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.login_activity;
    }

    private void intView() {
        //勾选用户协议
        loginActivityBinding.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The login button checks this value, so unticking the box after ticking it blocks
                // login again.
                if (isChecked) {
                    largeType = "1";
                } else {
                    largeType = "2";
                }
            }
        });

    }

    //获取验证码
    private void getCode() {
        // Posts only the trimmed phone number; onClick has already started the countdown, so the
        // button is disabled while this request is in flight.
        BaseOkHttpClient.BaseOkHttpClientBuilder savePaymentParams = BaseOkHttpClient.newBuilder();
        savePaymentParams.addParam("telephone", phone);
        savePaymentParams.form().url("https://api.jobapp.example/index.php/api/" + "Sms/single_sms").build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(Object data) {
                Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int errorCode) {
                Log.e("cc", "cc" + errorCode);
                // CountDownTimer.cancel does not call onFinish, so it is called by hand to restore
                // the "重新获取" label and make the button clickable again after a failed send.
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
                Toast.makeText(LoginActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
                Toast.makeText(LoginActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //登录
    public void login() {
        // Posts a fixed prefix "86" together with the phone and code that onClick read from the
        // inputs.
        BaseOkHttpClient.BaseOkHttpClientBuilder savePaymentParams = BaseOkHttpClient.newBuilder();
        savePaymentParams.addParam("telephone_prefix", "86");
        savePaymentParams.addParam("telephone", phone);
        savePaymentParams.addParam("code", code);
        savePaymentParams.form().url("https://api.jobapp.example/index.php/api/" + "User/login").build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // fastjson reads the top-level code and msg. Any code other than "0" shows the
                    // server's msg. If code is missing, recode is null, and the resulting
                    // exception lands in the catch that shows "登录失败".
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    String recode = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (recode.equals("0")) {
                        org.json.JSONObject jsonObject1 = new org.json.JSONObject(data.toString());
                        org.json.JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        userID = jsonObject2.getString("id"); //用户id
                        token = jsonObject2.getString("token"); //token
                        accid = jsonObject2.getString("yunxin_accid"); //云信id
                        acctoken = jsonObject2.getString("yunxin_token"); //云信密钥
                        company_position = jsonObject2.getString("company_position"); //判断是否信息是否补充完整
                        name = jsonObject2.getString("name"); // 用户名
                        avatar = jsonObject2.getString("avatar"); // 用户头像
                        Log.e("company_position", "==========" + company_position);

                        // Chooses the next screen; finish only schedules the close, so the saves
                        // and the NIM login below still run after startActivity.
                        if (company_position.equals("null") || company_position.isEmpty()) {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, CompleteInformationActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        // Stores the session under the keys "token", "userid", "accid",
                        // "acctoken", "avatar" and "name"; the WeChat path writes the same keys.
                        SharedPreferencesUtils.setParam(LoginActivity.this, "token", token);
                        SharedPreferencesUtils.setParam(LoginActivity.this, "userid", userID);
                        SharedPreferencesUtils.setParam(LoginActivity.this, "accid", accid);
                        SharedPreferencesUtils.setParam(LoginActivity.this, "acctoken", acctoken);
                        SharedPreferencesUtils.setParam(LoginActivity.this, "avatar", avatar);
                        SharedPreferencesUtils.setParam(LoginActivity.this, "name", name);
                        // The app is marked as logged in before the NIM login result is known; a
                        // NIM failure below is only logged and does not undo this.
                        MyApplication.getApplication().setIslogin(true);
                        //云信登录
                        NIMClient.getService(AuthService.class).login(new LoginInfo(accid, acctoken))
                                .setCallback(new RequestCallback() {
                                    // Runs once NIM accepts accid and acctoken; it then copies the
                                    // saved name and avatar into the NIM profile.
                                    @Override
                                    public void onSuccess(Object o) {
                                        Log.e("success", o.toString());
                                        NimUIKit.loginSuccess(accid);
                                        //放置个人的头像和昵称
                                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                                        // The avatar is sent only when it is non-null and
                                        // non-empty, while the name is always put, even when it is
                                        // null.
                                        String avatarurl = LoginActivity.this.avatar;
                                        if (avatarurl != null && !avatarurl.isEmpty()) {
                                            fields.put(UserInfoFieldEnum.AVATAR, avatarurl);
                                        }
                                        fields.put(UserInfoFieldEnum.Name, LoginActivity.this.name);
                                        // The result of the profile update is only logged, and it
                                        // does not affect navigation.
                                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                                .setCallback(new RequestCallbackWrapper<Void>() {
                                                    @Override
                                                    public void onResult(int code, Void result, Throwable exception) {
                                                        Log.e("onResult", "=========" + exception);
                                                    }
                                                });
                                    }

                                    // A NIM failure or exception is only logged, and by this point
                                    // the user has already been sent to the next screen.
                                    @Override
                                    public void onFailed(int i) {
                                        Log.e("failed", i + "---");
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        Log.e("exception", throwable.toString());
                                    }
                                });
                    } else {
                        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing, saving or navigating ends here with one
                    // generic failure toast.
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int message) {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //点击事件
    @OnClick({R.id.btn_login, R.id.ll_getcode, R.id.wechat, R.id.user_agreement})
    public void onClick(View view) {
        // Only the four ids bound in LoginActivity_ViewBinding reach this switch.
        switch (view.getId()) {
            case R.id.ll_getcode:
                //获取焦点
                loginActivityBinding.edtCodenumber.requestFocus();
                // The phone number is trimmed, so input of only spaces counts as empty and neither
                // the timer nor the request starts.
                phone = loginActivityBinding.edtPhonenumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The timer starts before the request so that its first tick disables the
                    // button; getCode's failure callbacks stop it and reset the button.
                    myCountDownTimer.start();
                    getCode();
                }
                break;
            // The phone is checked first, then the code, then the agreement; the first failing
            // check shows its toast and stops.
            case R.id.btn_login:
                phone = loginActivityBinding.edtPhonenumber.getText().toString().trim();
                code = loginActivityBinding.edtCodenumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // login runs only while largeType holds "1", which the checkbox listener sets.
                if (largeType != "1") {
                    Toast.makeText(LoginActivity.this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                } else {
                    // 登录
                    login();
                }

                break;
            // Only sends the WeChat request; the rest of the flow resumes when the "authlogin"
            // broadcast arrives.
            case R.id.wechat:
                weChatAuth();
                break;
            // Opens the agreement page at RegisterWebViewActivity.AGREEMENT_URL, passing
            // isOpenFile as false.
            case R.id.user_agreement:
                Intent intent = new Intent();
                intent.setClass(this, RegisterWebViewActivity.class);
                intent.putExtra("url", RegisterWebViewActivity.AGREEMENT_URL);
                intent.putExtra("isOpenFile", false);
                startActivity(intent);
                break;
        }
    }

    //定义CountDownTimer
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * Controls the get-code button: while ticking the button is disabled and shows the seconds
         * left, and when done it is clickable again.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            loginActivityBinding.tvGetcode.setText("重新获取");
            loginActivityBinding.llGetcode.setClickable(true);
        }

        /**
         * Seconds are found by integer division, so 45300 ms left shows "45秒后重发"; clickability is
         * turned off again on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            loginActivityBinding.llGetcode.setClickable(false);
            loginActivityBinding.tvGetcode.setText(millisUntilFinished / 1000 + "秒后重发");
            loginActivityBinding.tvGetcode.setTextColor(Color.parseColor("#4D7FFF"));
        }
    }

    //setOnResume 注册广播
    @Override
    public void onResume() {
        super.onResume();
        // The null check means the receiver is registered only once, however often the screen
        // resumes; it stays registered until onDestroy.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("authlogin");
            this.registerReceiver(receiveBroadCast, filter);
        }
    }

    //微信注册广播
    class ReceiveBroadCast extends BroadcastReceiver {
        /**
         * Any broadcast with action "authlogin" starts the token exchange, whatever extras the
         * intent carries.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            getAccessToken();
        }
    }

    // 广播onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onResume registered.
        unregisterReceiver(receiveBroadCast);
    }

    /**
     * The API object is created on first use and reused after that; scope "snsapi_userinfo" is
     * what lets getPersonMessage read the profile with the token it gets back.
     */
    private void weChatAuth() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        api.sendReq(req);
    }

    //通过code获取access_token并请求 http://api.weixin.qq.com/sns/oauth2/access_token?
    public void getAccessToken() {
        // Reads the authorization code stored under "code" in the "WX_SP" preferences, which is an
        // empty string if nothing is stored there, and exchanges it for tokens.
        Log.e("走到了这个方法", "===============000000000000");
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("WX_SP", Context.MODE_PRIVATE);
        String code = sharedPreferences.getString("code", "");
        final SharedPreferences.Editor WxSpEditor = sharedPreferences.edit();
        Log.e(TAG, "-----获取到的code----" + code);
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WX_APPID + "&secret=" + WX_SECRET + "&code=" + code + "&grant_type=authorization_code";
        Log.e(TAG, "--------即将获取到的access_token的地址--------");
        HttpUtil.sendHttpRequest(path, new HttpCallBackListener() {
            // getString throws if access_token, openid or refresh_token is missing; the
            // JSONException is then only printed, with no toast, and the flow stops.
            @Override
            public void onFinish(String response) {
                org.json.JSONObject jsonObject = null;
                try {
                    jsonObject = new org.json.JSONObject(response);
                    Log.e(TAG, "-----获取到的json数据1-----");
                    String access_token = jsonObject.getString("access_token");
                    Log.e(TAG, "--------获取到的access_token的地址--------");
                    String openid = jsonObject.getString("openid");
                    String refresh_token = jsonObject.getString("refresh_token");
                    // Each non-empty value is saved to "WX_SP" on its own; the profile request
                    // runs only when openid is non-empty.
                    if (!access_token.equals("")) {
                        WxSpEditor.putString("access_token", access_token);
                        WxSpEditor.apply();
                    }
                    if (!refresh_token.equals("")) {
                        WxSpEditor.putString("refresh_token", refresh_token);
                        WxSpEditor.apply();
                    }
                    if (!openid.equals("")) {
                        WxSpEditor.putString("wxopenid", openid);
                        WxSpEditor.apply();
                        getPersonMessage(access_token, openid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(LoginActivity.this, "通过code获取数据没有成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //得到个人信息的方法
    private void getPersonMessage(String access_token, String openid) {
        // 例如：https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
        String path_href = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        // Fetches the WeChat profile with the token and openid from getAccessToken, then posts the
        // openid to the app's wxlogin endpoint.
        HttpUtil.sendHttpRequest(path_href, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                org.json.JSONObject jsonObject = null;
                try {
                    jsonObject = new org.json.JSONObject(response);
                    Log.e(TAG, "------获取到的个人信息------" + jsonObject.toString());
                    // These values are final so the wxlogin callback can pass them to the
                    // registration screen when code "5" comes back.
                    final String openid = jsonObject.getString("openid");
                    final String nickname = jsonObject.getString("nickname");
                    final String sex = jsonObject.getString("sex");
                    final String headimgurl = jsonObject.getString("headimgurl");


                    //微信登录
                    BaseOkHttpClient.BaseOkHttpClientBuilder savePaymentParams = BaseOkHttpClient.newBuilder();
                    savePaymentParams.addParam("openid", openid);
                    // Only the openid is sent; the server's code decides between logging in ("0"),
                    // binding a new account ("5") and failure (anything else).
                    savePaymentParams.form().url("https://api.jobapp.example/index.php/api/" + "User/wxlogin").build().enqueue(new BaseCallBack() {
                        @Override
                        public void onSuccess(final Object data) {
                            try {
                                Log.e("打印oooooo", "================");
                                org.json.JSONObject jsonObject = new org.json.JSONObject(data.toString());
                                String reCode = jsonObject.getString("code");
                                Log.e("code", "================" + reCode);
                                // Saves the same session keys as the phone login, but unlike that
                                // path it waits for NIM to accept the login before opening
                                // MainActivity. It never checks company_position.
                                if (reCode.equals("0")) {
                                    org.json.JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    userID = jsonObject1.getString("id"); //用户id
                                    token = jsonObject1.getString("token"); //token
                                    avatar = jsonObject1.getString("avatar");
                                    name = jsonObject1.getString("name");
                                    accid = jsonObject1.getString("yunxin_accid"); //云信id
                                    acctoken = jsonObject1.getString("yunxin_token"); //云信密钥
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "token", token);
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "userid", userID);
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "accid", accid);
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "acctoken", acctoken);
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "avatar", avatar);
                                    SharedPreferencesUtils.setParam(LoginActivity.this, "name", name);
                                    MyApplication.getApplication().setIslogin(true);
                                    //云信登录
                                    NIMClient.getService(AuthService.class).login(new LoginInfo(accid, acctoken))
                                            .setCallback(new RequestCallback() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    Log.e("success", o.toString());
                                                    NimUIKit.loginSuccess(accid);
                                                    //放置个人的头像和昵称
                                                    Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                                                    // The name and avatar are read from the activity
                                                    // fields at the time of the callback, which were set
                                                    // from the wxlogin data above.
                                                    String avatarurl = avatar;
                                                    if (avatarurl != null && !avatarurl.isEmpty()) {
                                                        fields.put(UserInfoFieldEnum.AVATAR, avatarurl);
                                                    }
                                                    fields.put(UserInfoFieldEnum.Name, name);
                                                    // The profile update is sent without a callback, so
                                                    // its result is not observed.
                                                    NIMClient.getService(UserService.class).updateUserInfo(fields);
                                                    Intent intent = new Intent();
                                                    intent.setClass(LoginActivity.this, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                                @Override
                                                public void onFailed(int i) {
                                                    Log.e("failed", i + "---");
                                                }

                                                @Override
                                                public void onException(Throwable throwable) {
                                                    Log.e("exception", throwable.toString());
                                                }
                                            });
                                } else if (reCode.equals("5")) {
                                    // Code "5" hands the WeChat openid, nickname, sex and
                                    // headimgurl to RegisteredBindingActivity and closes this
                                    // screen.
                                    Intent intent = new Intent();
                                    intent.setClass(LoginActivity.this, RegisteredBindingActivity.class);
                                    intent.putExtra("openid", openid);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("sex", sex);
                                    intent.putExtra("headimgurl", headimgurl);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any code other than "0" or "5" shows the same failure toast
                                    // as network and parse errors.
                                    Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int erroeCode) {
                            Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException e) {
                    // This is reached when the profile response is missing openid, nickname, sex
                    // or headimgurl.
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //*****************************************************动态获取权限
    public void showLoc() {
        // 缺少权限时, 进入权限配置页面
        if (new PermissionsChecker(this).lacksPermissions(PERMISSIONS)) {
            // Launched for result with REQUEST_CODE, so the outcome comes back to
            // onActivityResult.
            startPermissionsActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // When the permissions screen returns result code 1 for this request, the login screen
        // closes as well; any other result leaves it open.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    /**
     * Asks for storage write and camera permissions.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }
}
