/*
 * Form for creating a plan from text content and a deadline date. Tapping the time row opens a
 * date picker seeded with today, and the chosen date is written into offTime as year-MM-dd.
 * Pressing create trims both values and stops with a toast if either is empty. Otherwise it posts
 * the token, content and remindtime, and on the success callback it shows a toast and closes
 * without reading the response.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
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

import com.quaneno.app.R;
import com.quaneno.app.mypicker.DatePickersDialog;
import com.quaneno.app.mypicker.DateUtil;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 创建新的计划
 */
public class AddPlanActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.off_time)
    TextView offTime;

    private Dialog dateDialog;
    private String token;
    /**
     * Set from the form only when create is pressed, then read by postData.
     */
    private String edt_content;
    private String tv_date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_newplan);
        ButterKnife.bind(this);

        initView();
        initEvent();
        initData();

    }

    private void initView() {
        titleName.setText("创建新的计划");
        btnSave.setText("创建");
        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // The token is read in onCreate, before any click can reach postData.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_time:
                // Formats today's date so that DateUtil.getDateForString can split it into the
                // year, month and day used to seed the picker.
                String string_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                Log.e("QQQQQQQQQQQ",string_date);
                showDateDialog(DateUtil.getDateForString(string_date));
                break;
            case R.id.btn_save:
                edt_content = content.getText().toString().trim();
                tv_date = offTime.getText().toString().trim();
                // content is trimmed, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(edt_content)) {
                    Toast.makeText(this, "请输入计划内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks that offTime holds text, which onDateSelected fills in.
                if (TextUtils.isEmpty(tv_date)) {
                    Toast.makeText(this, "请选择则截止时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData();
                break;
        }
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()        //创建BaseOKhttpClient对象
                .addParam("token", token)
                .addParam("content", edt_content)
                .addParam("remindtime", tv_date)
                .form()
                .url("https://xkb.example/index.php/api/" + "My/add_plan")
                .build()
                .enqueue(new BaseCallBack() {
                    // Any success callback finishes the screen; errors and failures are only
                    // logged, and the form stays open.
                    @Override
                    public void onSuccess(Object response) {
                        Toast.makeText(AddPlanActivity.this, "已创建计划", Toast.LENGTH_SHORT).show();
                        finish();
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

    private void showDateDialog(List<Integer> today_date) {
        // The picker's initial year, month and day are today's values, each passed minus one to
        // the builder.
        DatePickersDialog.Builder builder = new DatePickersDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickersDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // A month or day below 10 gets a leading zero, so month 3 and day 12 give -03-12,
                // while month 10 stays 10.
                offTime.setText(date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) +
                        "-" + (date[2] > 9 ? date[2] : "0" + date[2]));
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(today_date.get(0) - 1)
                .setSelectMonth(today_date.get(1) - 1)
                .setSelectDay(today_date.get(2) - 1);

        // Lower limits for year, month and day come from today's date through DateUtil, and the
        // built dialog is kept in dateDialog.
        builder.setMinYear(DateUtil.getYear());
        builder.setMinMonth((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMinDay((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }
}
