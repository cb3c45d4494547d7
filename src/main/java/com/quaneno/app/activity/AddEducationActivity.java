package com.quaneno.app.activity;

import android.app.Dialog;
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
import com.quaneno.app.iosdialog.ActionSheetDialog;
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
 * 添加教育经历: school, major, education level, start and end month and a description, posted to
 * Position/add_education_experience. CompileEducationActivity edits an existing entry with the
 * same form.
 */
public class AddEducationActivity extends AppCompatActivity implements View.OnClickListener {

    /** Education levels offered, the same labels as the résumé's highest education. */
    static final String[] EDUCATIONS = {"初小", "高中", "专科", "本科", "研究生", "博士"};

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.major)
    TextView major;
    @BindView(R.id.ll_major)
    LinearLayout llMajor;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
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

    private Dialog dialog;
    private EditText edt_add;
    private EditText edt_add_s;
    private Dialog dateDialog;

    protected String token;
    protected String edt_school;
    protected String edt_major;
    protected String tv_education;
    /** Start and end month, "yyyy-MM". */
    protected String tvdate;
    protected String tvdates;
    protected String edtcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_education);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    protected void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("添加教育经历");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llSchool.setOnClickListener(this);
        llMajor.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llStarttime.setOnClickListener(this);
        llEndtime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void initData() {
        token = SharedPreferencesUtils.getParam(this, "token", "") + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_school:
                showSchool();
                break;
            case R.id.ll_major:
                showMajor();
                break;
            case R.id.ll_education:
                showEducation();
                break;
            case R.id.ll_starttime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdate) ? "2010-01-01" : tvdate), true);
                break;
            case R.id.ll_endtime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdates) ? "2010-01-01" : tvdates), false);
                break;
            case R.id.confirm:
                edt_school = edt_add.getText().toString().trim();
                school.setText(edt_school);
                dialog.dismiss();
                break;
            case R.id.confirm_s:
                edt_major = edt_add_s.getText().toString().trim();
                major.setText(edt_major);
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
    protected boolean check() {
        String msg = null;
        if (TextUtils.isEmpty(edt_school)) {
            msg = "请输入学校名称";
        } else if (TextUtils.isEmpty(edt_major)) {
            msg = "请输入所学专业";
        } else if (TextUtils.isEmpty(tv_education)) {
            msg = "请选择学历";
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

    protected void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("school", edt_school)
                .addParam("major", edt_major)
                .addParam("education", tv_education)
                .addParam("start_time", tvdate)
                .addParam("end_time", tvdates)
                .addParam("content", edtcontent)
                .form()
                .url("http://api.example/index.php/api/" + "Position/add_education_experience")
                .build()
                .enqueue(saveCallBack());
    }

    /** Finishes with "提交成功！" when the reply's code is "0", else shows the reply's message. */
    protected BaseCallBack saveCallBack() {
        return new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                String code = null;
                String msg = null;
                try {
                    JSONObject json = new JSONObject(response.toString());
                    code = json.optString("code");
                    msg = json.optString("msg");
                } catch (JSONException e) {
                    Log.e("education", "bad reply", e);
                }
                if ("0".equals(code)) {
                    Toast.makeText(AddEducationActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddEducationActivity.this, TextUtils.isEmpty(msg) ? "提交失败" : msg,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(AddEducationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(AddEducationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void showEducation() {
        ActionSheetDialog sheet = new ActionSheetDialog(this).builder()
                .setTitle("选择学历")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (final String label : EDUCATIONS) {
            sheet.addSheetItem(label, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            tv_education = label;
                            education.setText(label);
                        }
                    });
        }
        sheet.show();
    }

    /** The school name, in the company-name dialog of AddWorkActivity. */
    private void showSchool() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_company_dialog, null);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        name.setText("请输入学校名称");
        edt_add.setHint("学校名称");
        edt_add.setText(edt_school);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        showInputDialog(inflate);
    }

    /** The major, in the position dialog of AddWorkActivity. */
    private void showMajor() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_position_dialog, null);
        TextView names = (TextView) inflate.findViewById(R.id.names);
        TextView cancel_s = (TextView) inflate.findViewById(R.id.cancel_s);
        TextView confirm_s = (TextView) inflate.findViewById(R.id.confirm_s);
        edt_add_s = (EditText) inflate.findViewById(R.id.edt_add_s);
        names.setText("请输入所学专业");
        edt_add_s.setHint("专业名称");
        edt_add_s.setText(edt_major);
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
