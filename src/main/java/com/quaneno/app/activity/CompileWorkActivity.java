package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.mypicker.DatePickerDialog;
import com.quaneno.app.mypicker.DateUtil;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑工作经历: the form of AddWorkActivity filled from the entry ResumeParticularsActivity passes
 * (extras "id", "name" = company, "post", "start", "end", "content"), saved with
 * Position/update_work_experience.
 */
public class CompileWorkActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.postionname)
    TextView postionname;
    @BindView(R.id.ll_postionname)
    LinearLayout llPostionname;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.ll_companyname)
    LinearLayout llCompanyname;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.ll_starttime)
    LinearLayout llStarttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;

    private Dialog dialog;
    private EditText edt_add;
    private EditText edt_add_s;
    private Dialog dateDialog;

    private String token;
    private String id;
    private String edt_company;
    private String edt_position;
    /** Start and end month, "yyyy-MM". */
    private String tvdate;
    private String tvdates;
    private String edtcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("编辑工作经历");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
    }

    private void initData() {
        token = SharedPreferencesUtils.getParam(this, "token", "") + "";
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        edt_company = intent.getStringExtra("name");
        edt_position = intent.getStringExtra("post");
        tvdate = intent.getStringExtra("start");
        tvdates = intent.getStringExtra("end");
        String text = intent.getStringExtra("content");

        companyname.setText(edt_company);
        postionname.setText(edt_position);
        starttime.setText(tvdate);
        endtime.setText(tvdates);
        content.setText(text);
        if (text != null) {
            content.setSelection(text.length());
        }
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llCompanyname.setOnClickListener(this);
        llPostionname.setOnClickListener(this);
        llStarttime.setOnClickListener(this);
        llEndtime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_companyname:
                showCompany();
                break;
            case R.id.ll_postionname:
                showPosition();
                break;
            case R.id.ll_starttime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdate) ? "2010-01-01" : tvdate), true);
                break;
            case R.id.ll_endtime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdates) ? "2010-01-01" : tvdates), false);
                break;
            case R.id.confirm:
                edt_company = edt_add.getText().toString().trim();
                companyname.setText(edt_company);
                dialog.dismiss();
                break;
            case R.id.confirm_s:
                edt_position = edt_add_s.getText().toString().trim();
                postionname.setText(edt_position);
                dialog.dismiss();
                break;
            case R.id.cancel:
            case R.id.cancel_s:
                dialog.dismiss();
                break;
            case R.id.btn_save:
                edtcontent = content.getText().toString().trim();
                if (check()) {
                    postData();
                }
                break;
            default:
                break;
        }
    }

    /** Checks the form; shows what is missing and returns false if it is not complete. */
    private boolean check() {
        String msg = null;
        if (TextUtils.isEmpty(edt_company)) {
            msg = "请输入公司名称";
        } else if (TextUtils.isEmpty(edt_position)) {
            msg = "请输入公司职位";
        } else if (TextUtils.isEmpty(tvdate)) {
            msg = "请选择开始时间";
        } else if (TextUtils.isEmpty(tvdates)) {
            msg = "请选择结束时间";
        } else if (tvdate.compareTo(tvdates) > 0) {
            msg = "开始时间不能晚于结束时间";
        }
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("company_name", edt_company)
                .addParam("post", edt_position)
                .addParam("start_time", tvdate)
                .addParam("end_time", tvdates)
                .addParam("content", edtcontent)
                .form()
                .url("http://api.example/index.php/api/" + "Position/update_work_experience")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        String code = null;
                        String msg = null;
                        try {
                            JSONObject json = new JSONObject(response.toString());
                            code = json.optString("code");
                            msg = json.optString("msg");
                        } catch (JSONException e) {
                            Log.e("work", "bad reply", e);
                        }
                        if ("0".equals(code)) {
                            Toast.makeText(CompileWorkActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(CompileWorkActivity.this, TextUtils.isEmpty(msg) ? "提交失败" : msg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                        Toast.makeText(CompileWorkActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                        Toast.makeText(CompileWorkActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showCompany() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_company_dialog, null);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        name.setText("请输入公司名称");
        edt_add.setText(edt_company);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        showInputDialog(inflate);
    }

    private void showPosition() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_position_dialog, null);
        TextView names = (TextView) inflate.findViewById(R.id.names);
        TextView cancel_s = (TextView) inflate.findViewById(R.id.cancel_s);
        TextView confirm_s = (TextView) inflate.findViewById(R.id.confirm_s);
        edt_add_s = (EditText) inflate.findViewById(R.id.edt_add_s);
        names.setText("请输入公司职位");
        edt_add_s.setText(edt_position);
        cancel_s.setOnClickListener(this);
        confirm_s.setOnClickListener(this);
        showInputDialog(inflate);
    }

    private void showInputDialog(View inflate) {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(17, 0, 17, 30);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /** Year-month picker up to this month; start true fills the start month, else the end month. */
    private void showDateDialog(List<Integer> dateList, final boolean start) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSelected(int[] dates) {
                String month = dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]);
                if (start) {
                    tvdate = month;
                    starttime.setText(month);
                } else {
                    tvdates = month;
                    endtime.setText(month);
                }
            }
        }).setSelectYear(dateList.get(0) - 1).setSelectMonth(dateList.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        dateDialog = builder.create();
        dateDialog.show();
    }
}
