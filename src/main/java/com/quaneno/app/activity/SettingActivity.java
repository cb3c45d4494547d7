/*
 * Runs the settings screen. On creation it reads the saved token, shows the current cache size and
 * the installed version name, and sends taps on the bound views through one onClick switch.
 * Clearing the cache and logging out each wait for a confirmation dialog before acting. Logout
 * posts the token to the server, marks the application as logged out, calls ActivityManager's
 * finishAllActivity and opens the login screen. Both switches share one listener that shows a
 * toast for the new state.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.quaneno.app.MyApplication;
import com.quaneno.app.R;
import com.quaneno.app.application.ActivityManager;
import com.quaneno.app.iosdialog.AlertDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.DataCleanManager;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.suke.widget.SwitchButton;

import java.io.IOException;

import okhttp3.Call;

/**
 * This one object is the click listener for every clickable view and the checked-change listener
 * for both switches, so each handler decides what to do from the view it receives.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener,SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_regard)
    LinearLayout llRegard;
    /**
     * token comes from shared preferences in initData and is posted on logout; get_version holds
     * this app's versionName once getVersion has run.
     */
    private String token, get_version;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.switchButton_one)
    SwitchButton switchButtonOne;
    @BindView(R.id.switchButton_two)
    SwitchButton switchButtonTwo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage_setting);
        // Binding must come before initView, initData and initEvent, because all three use the
        // bound view fields, which are null until then.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postData();
        getVersion();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("设置");
    }

    private void initEvent() {
        clearCache.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        backNormal.setOnClickListener(this);
        llAgreement.setOnClickListener(this);
        llRegard.setOnClickListener(this);
        switchButtonOne.setOnCheckedChangeListener(this);
        switchButtonTwo.setOnCheckedChangeListener(this);

    }

    /**
     * Looks up this app's own package through PackageManager with flags 0 and shows its
     * versionName after a fixed prefix. If the lookup throws NameNotFoundException, the label
     * keeps its layout text.
     */
    private void getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            get_version = info.versionName; // 当前版本 的版本号
            Log.e("当前版本号","========"+get_version);
            tvVersion.setText("版本" +get_version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
    private void initData() {

        // String.valueOf turns the stored value into text; when nothing is stored, the default ""
        // becomes an empty token.
        token =  String.valueOf(SharedPreferencesUtils.getParam(this,"token",""));
        try {
            // Any exception from the size computation is caught and printed, and the label keeps
            // its layout text.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCacheSize.setText(totalCacheSize);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; an id not listed here falls to default and does nothing.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.clear_cache:
                new AlertDialog(this).builder().setTitle("缓存清除")
                        .setMsg("确定清除缓存？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                // The label is set to a fixed zero text rather than measured again
                                // after clearing.
                                tvCacheSize.setText("0.0M");
                                Toast.makeText(SettingActivity.this, "缓存已清理", Toast.LENGTH_SHORT).show();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

                break;
          case R.id.tv_quit:
                new AlertDialog(this).builder().setTitle("退出当前账号")
                        .setMsg("退出后将需要重新登陆，确定退出？")
                        .setPositiveButton("确认退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // log_out only enqueues the request, so the local logout steps
                                // below run without waiting for the server's reply.
                                log_out();
                                MyApplication.getApplication().setIslogin(false);
                                // Activities are asked to finish before the login screen is
                                // started.
                                ActivityManager.getInstance().finishAllActivity();
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();

                break;
              case R.id.ll_agreement:
                  Intent intent = new Intent();
                  intent.setClass(this, RegisterWebViewActivity.class);
                  startActivity(intent);
                  break;
            case R.id.ll_regard:
                Intent intent1 = new Intent();
                intent1.setClass(this, RegardActivity.class);
                startActivity(intent1);
                break;


            default:
                break;
        }

    }

    /**
     * Posts the saved token as a form to the user/unjpush endpoint without blocking. Success does
     * nothing, and error codes or network failures are only logged, so the caller's logout goes
     * ahead either way.
     */
    public void  log_out(){
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://api.app.example/index.php/api/" + "user/unjpush")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {

                    }

                    @Override
                    public void onError(int errorNo) {
                        Log.e("cc", "cc" + errorNo);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });

    }
    private void loadData() {

    }

    private void postData() {

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Reads the state from view.isChecked() rather than the isChecked argument, sets that same
        // state back on the switch and shows a toast saying whether notifications are on or off.
        // Nothing here stores the choice.
        if(view.isChecked()){
            view.setChecked(true);
            Toast.makeText(this, "接收消息通知", Toast.LENGTH_SHORT).show();
        }else{
            view.setChecked(false);
            Toast.makeText(this, "关闭消息通知", Toast.LENGTH_SHORT).show();
        }
    }
}
