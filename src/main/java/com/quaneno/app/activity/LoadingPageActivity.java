/*
 * Splash screen that reads the stored session values and logs into the NIM IM service with the
 * saved accid and acctoken. It then moves on to MainActivity. Two paths can lead there: a login
 * success, or a handler runnable first posted 3000 ms after onCreate. Whichever runs first removes
 * the pending runnable and finishes the activity, and onDestroy also removes it. onCreate also
 * writes "FIRST" = false into the "headlines" preferences, synchronously, before the timer starts.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

public class LoadingPageActivity extends BaseActivity {

    TextView timmer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loding_page);

        // All six values must be read here, before the login call below uses accid and acctoken
        // and the callback uses userID, avatar and name.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
        userID = String.valueOf(SharedPreferencesUtils.getParam(this, "userid", ""));
        accid = String.valueOf(SharedPreferencesUtils.getParam(this, "accid", ""));
        acctoken = String.valueOf(SharedPreferencesUtils.getParam(this, "acctoken", ""));
        avatar = String.valueOf(SharedPreferencesUtils.getParam(this, "avatar", ""));
        name = String.valueOf(SharedPreferencesUtils.getParam(this, "name", ""));

        // 登录网易云信IM账号
        NIMClient.getService(AuthService.class).login(new LoginInfo(accid, acctoken))
                .setCallback(new RequestCallback() {
                    // Login success starts MainActivity and cancels the pending timer, so the
                    // timer path cannot start MainActivity a second time; a login that ends after
                    // the timer already left starts nothing.
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("success", o.toString());
                        // The UI kit is told the account is userID, not the accid used for the
                        // login itself.
                        NimUIKit.loginSuccess(userID);
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        String avatarUrl = avatar;
                        // An empty avatar is left out of the profile update, while name is always
                        // sent, even when empty.
                        if (avatarUrl != null && !avatarUrl.isEmpty()){
                            fields.put(UserInfoFieldEnum.AVATAR, avatarUrl);
                        }
                        fields.put(UserInfoFieldEnum.Name, name);
                        NIMClient.getService(UserService.class).updateUserInfo(fields);
                        Intent intent = new Intent(LoadingPageActivity.this, MainActivity.class);
                        if (!isFinishing()) {
                            startActivity(intent);
                        }
                        handler.removeCallbacks(runnable);
                        finish();
                    }

                    @Override
                    public void onFailed(int i) {
                        // A failed or thrown login only logs; the timer still carries the user on
                        // to MainActivity after 3 seconds.
                        Log.e("failed", i + "---");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("exception", throwable.toString());
                    }
                });

        SharedPreferences preferences=getSharedPreferences("headlines",MODE_PRIVATE);
        // commit writes to disk on the main thread before onCreate continues.
        preferences.edit().putBoolean("FIRST", false).commit();
        initData();
        // The first run comes 3 seconds after onCreate, and by then the login callback may already
        // have finished the activity.
        handler.postDelayed(runnable,3000);
    }

    private String token;
    private String userID;
    private String accid;
    private String acctoken;
    private String avatar;
    private String name;

    private void initData() {
        timmer = (TextView) findViewById(R.id.timmer);
        timmer.setVisibility(View.GONE);//隐藏跳过按钮
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable here stops a pending timer from starting MainActivity after the
        // activity is gone, for example after a back press.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Starting at 1 means the first run decrements to 0 and navigates at once. The else branch
     * below only runs when time starts above 1.
     */
    int time = 1;
    /**
     * Created during construction on the main thread, so the runnable runs on the UI thread where
     * it may touch views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            //每3秒执行该功能
            handler.postDelayed(this, 3000);
            timmer.setText("跳转：" + time + "秒");
            if (time == 0) {
                final Intent intent = new Intent(LoadingPageActivity.this, MainActivity.class);
                startActivity(intent);
                handler.removeCallbacks(this);
                finish();
            } else {
                timmer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(LoadingPageActivity.this, MainActivity.class);
                        startActivity(intent);
                        handler.removeCallbacks(runnable);
                        finish();
                    }
                });
            }
        }
    };
}
