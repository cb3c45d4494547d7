package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.quaneno.app.callback.SaveCallBack;
import com.quaneno.app.mypicker.DatePickerDialog;
import com.quaneno.app.mypicker.DateUtil;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.util.List;

/**
 * The form of a résumé entry, shared by AddEducationActivity (and so CompileEducationActivity) and
 * CompileWorkActivity: two texts typed in dialogs (the first in change_company_dialog, the second in
 * change_position_dialog), a start and an end month and a description; btn_save checks the form
 * and posts it, and the activity closes when the reply's code is "0".
 */
public abstract class ExperienceFormActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;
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

    protected String token;
    /** The entry edited (extra "id"); null on a new one. */
    protected String id;
    /** Start and end month, "yyyy-MM". */
    protected String tvdate;
    protected String tvdates;
    protected String edtcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    protected abstract int getLayoutId();

    /** Puts the text confirmed in the first dialog into the form. */
    protected abstract void setFirst(String text);

    /** Puts the text confirmed in the second dialog into the form. */
    protected abstract void setSecond(String text);

    /** Posts the checked form, with {@link #saveCallBack()}. */
    protected abstract void postData();

    private void initData() {
        token = SharedPreferencesUtils.getParam(this, "token", "") + "";
    }

    /** The title bar with its 保存 button; subclasses set the title and fill the form. */
    protected void initView() {
        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
    }

    /** Subclasses add the rows of their own fields. */
    protected void initEvent() {
        backNormal.setOnClickListener(this);
        llStarttime.setOnClickListener(this);
        llEndtime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    /**
     * Fills the form from the entry being edited: extras "id", "name" (the first text), "post"
     * (the second), "start", "end" and "content".
     */
    protected void fillFromIntent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        setFirst(intent.getStringExtra("name"));
        setSecond(intent.getStringExtra("post"));
        tvdate = intent.getStringExtra("start");
        tvdates = intent.getStringExtra("end");
        String text = intent.getStringExtra("content");

        starttime.setText(tvdate);
        endtime.setText(tvdates);
        content.setText(text);
        if (text != null) {
            content.setSelection(text.length());
        }
    }

    /** Subclasses handle the rows of their own fields and pass the other clicks here. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_starttime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdate) ? "2010-01-01" : tvdate), true);
                break;
            case R.id.ll_endtime:
                showDateDialog(DateUtil.getDateForString(TextUtils.isEmpty(tvdates) ? "2010-01-01" : tvdates), false);
                break;
            case R.id.confirm:
                setFirst(edt_add.getText().toString().trim());
                dialog.dismiss();
                break;
            case R.id.confirm_s:
                setSecond(edt_add_s.getText().toString().trim());
                dialog.dismiss();
                break;
            case R.id.cancel:
            case R.id.cancel_s:
                dialog.dismiss();
                break;
            case R.id.btn_save:
                edtcontent = content.getText().toString().trim();
                String msg = missing();
                if (msg != null) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    postData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * What the form still lacks, as the message to show; null when it is complete. Subclasses
     * check their own fields first.
     */
    protected String missing() {
        if (TextUtils.isEmpty(tvdate)) {
            return "请选择开始时间";
        }
        if (TextUtils.isEmpty(tvdates)) {
            return "请选择结束时间";
        }
        if (tvdate.compareTo(tvdates) > 0) {
            return "开始时间不能晚于结束时间";
        }
        return null;
    }

    /** Finishes with "提交成功！" when the reply's code is "0", else shows the reply's message. */
    protected BaseCallBack saveCallBack() {
        return new SaveCallBack(this, "提交成功！", "提交失败");
    }

    /** Asks for the first text in change_company_dialog; confirm gives it to {@link #setFirst}. */
    protected void showFirstDialog(String title, String hint, String text) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_company_dialog, null);
        TextView name = (TextView) inflate.findViewById(R.id.name);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        name.setText(title);
        edt_add.setHint(hint);
        edt_add.setText(text);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        showInputDialog(inflate);
    }

    /** Asks for the second text in change_position_dialog; confirm gives it to {@link #setSecond}. */
    protected void showSecondDialog(String title, String hint, String text) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.change_position_dialog, null);
        TextView names = (TextView) inflate.findViewById(R.id.names);
        TextView cancel_s = (TextView) inflate.findViewById(R.id.cancel_s);
        TextView confirm_s = (TextView) inflate.findViewById(R.id.confirm_s);
        edt_add_s = (EditText) inflate.findViewById(R.id.edt_add_s);
        names.setText(title);
        edt_add_s.setHint(hint);
        edt_add_s.setText(text);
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
        builder.create().show();
    }
}
