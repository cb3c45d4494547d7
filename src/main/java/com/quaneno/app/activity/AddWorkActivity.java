/*
 * Lets the user enter one work-experience entry and posts it to the server. Position and company
 * name are typed into small pop-up dialogs, start and end month are chosen with a date picker, and
 * the description is read from the content field when save is tapped. Each confirmed value is
 * copied both into its label and into a string field. postData later sends those string fields
 * together with the stored token. One onClick handler serves the screen's views and the buttons of
 * both pop-ups, telling them apart by view id.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AddWorkActivity extends AppCompatActivity implements View.OnClickListener {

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
    /**
     * inflate and dialog are reused by both text-entry pop-ups, so they refer to whichever pop-up
     * was opened last.
     */
    private View inflate;
    private TextView name;
    private TextView cancel;
    private TextView confirm;
    private EditText edt_add;
    private Dialog dialog;
    private TextView names;
    private TextView cancel_s;
    private TextView confirm_s;
    private EditText edt_add_s;
    private String token;
    /**
     * These are the form values sent by postData. Each stays null until its dialog or picker is
     * confirmed, and edtcontent is read only when save is tapped.
     */
    private String edt_company;
    private String edt_position;
    private String tvdate;
    private String tvdates;
    private String edtcontent;
    private Dialog dateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        // Binding must come right after setContentView, because initView and initEvent use the
        // annotated fields and would meet null views without it.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("添加工作经历");
        llSave.setVisibility(View.VISIBLE);
        btnSave.setText("保存");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llCompanyname.setOnClickListener(this);
        llPostionname.setOnClickListener(this);
        llStarttime.setOnClickListener(this);
        llEndtime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    private void initData() {
        // The stored preference comes back as an object, and concatenating an empty string turns
        // it into its text form for the request.
        token = SharedPreferencesUtils.getParam(AddWorkActivity.this, "token", "") + "";
    }

    private void loadData() {


    }

    @Override
    public void onClick(View v) {
        // Ids from both pop-up layouts are handled here as well, because showCompany and
        // showPosition register this activity as their buttons' listener.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_postionname:
                showPosition();
                break;
            case R.id.ll_companyname:
                showCompany();
                break;
            case R.id.ll_starttime:
                // The preselected year and month come from the fixed string timeStart, which
                // DateUtil splits into a list.
                SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
                String currTimes = formats.format(new Date(System.currentTimeMillis()));
                String timeStart = "2010-01-01";
                Log.e("QQQQQQQQQQQ", currTimes);
                List<Integer> dateList = DateUtil.getDateForString(timeStart);
                showDateDialog(dateList);
                break;
            case R.id.ll_endtime:
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String currTime = format.format(new Date(System.currentTimeMillis()));
                String timeStarts = "2010-01-01";
                Log.e("QQQQQQQQQQQ", currTime);
                List<Integer> dateLists = DateUtil.getDateForString(timeStarts);
                // This takes the same input as the start picker, but showDateDialogs writes the
                // result to the end-time label and tvdates.
                showDateDialogs(dateLists);
                break;
            case R.id.confirm_s:
                // Confirming the position pop-up copies the trimmed text into both the label and
                // edt_position before closing it.
                edt_position = edt_add_s.getText().toString().trim();
                postionname.setText(edt_position);
                dialog.dismiss();
                break;
            // Both cancel ids only close the shared dialog, so any earlier value stays in place.
            case R.id.cancel_s:
                dialog.dismiss();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.confirm:
                edt_company = edt_add.getText().toString().trim();
                companyname.setText(edt_company);
                dialog.dismiss();
                break;
            case R.id.btn_save:
                // The content text is captured just before the post, so the request carries its
                // current value.
                edtcontent = content.getText().toString().trim();
                postData();

                break;
        }
    }

    private void postData() {
        // Sends the stored token and the five form values as a form post to the work-experience
        // endpoint.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("company_name", edt_company)
                .addParam("post", edt_position)
                .addParam("start_time", tvdate)
                .addParam("end_time", tvdates)
                .addParam("content", edtcontent)
                .form()
                .url("https://api.example/index.php/api/" + "Position/add_work_experience")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response object is not read here. Reaching onSuccess is enough to
                        // close the screen and show the toast.
                        finish();
                        Toast.makeText(AddWorkActivity.this,"提交成功！",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code) {


                        // Error codes and I/O failures are only logged, so the screen stays open
                        // with the entered values.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());

                    }

                });
    }

    /**
     * Builds a fresh company-name pop-up on each call, replacing the dialog and inflate fields,
     * and wires its buttons back to onClick.
     */
    public void showCompany() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.change_company_dialog, null);
        name = (TextView) inflate.findViewById(R.id.name);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        Log.e("111111", "=============" + edt_add);
        name.setText("请输入公司名称");
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        dialog.setContentView(inflate);
        // The window is centred, stretched to full width and sized to wrap its content. The decor
        // padding, given in pixels, leaves side and bottom margins.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(17, 0, 17, 30);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Mirrors showCompany with the position layout and its _s ids, so the two pop-ups can share
     * one onClick without clashing.
     */
    public void showPosition() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.change_position_dialog, null);
        names = (TextView) inflate.findViewById(R.id.names);
        cancel_s = (TextView) inflate.findViewById(R.id.cancel_s);
        confirm_s = (TextView) inflate.findViewById(R.id.confirm_s);
        edt_add_s = (EditText) inflate.findViewById(R.id.edt_add_s);
        names.setText("请输入公司职位");
        cancel_s.setOnClickListener(this);
        confirm_s.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(17, 0, 17, 30);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Opens the month picker for the start time. On selection, the year and month become a string
     * such as 2015-03.
     */
    private void showDateDialog(List<Integer> dateList) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
                // 取消事件
            }

            @Override
            public void onDateSelected(int[] dates) {
                // 选择日期回调
                starttime.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1])  );
                // Months below ten get a leading zero: dates {2015, 3} gives 2015-03, while {2015,
                // 11} stays 2015-11.
                tvdate= dates[0]+"-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]);
                Log.e("date",tvdate);
            }
        }).setSelectYear(dateList.get(0) - 1).setSelectMonth(dateList.get(1) - 1) // 选中的年月
        ;
        // The caps come from DateUtil's current year and the second entry of today's date split
        // into a list. The preselection above uses the first two entries of dateList, each reduced
        // by one.
        builder.setMaxYear(DateUtil.getYear()); // 最大年
        builder.setMaxMonth((int) DateUtil.getDateForString(DateUtil.getToday()).get(1)); // 最大月

        // The created dialog is kept in dateDialog, which both pickers overwrite.
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Uses the same picker setup as showDateDialog, but the chosen month goes to the end-time
     * label and tvdates.
     */
    private void showDateDialogs(List<Integer> dateList) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
                // 取消事件
            }

            @Override
            public void onDateSelected(int[] dates) {
                // 选择日期回调
                endtime.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1])  );
                // Formatted the same way as the start date, so {2018, 9} gives 2018-09.
                tvdates= dates[0]+"-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]);
                Log.e("date",tvdates);
            }
        }).setSelectYear(dateList.get(0) - 1).setSelectMonth(dateList.get(1) - 1); // 选中的年月
        builder.setMaxYear(DateUtil.getYear()); // 最大年
        builder.setMaxMonth((int) DateUtil.getDateForString(DateUtil.getToday()).get(1)); // 最大月

        dateDialog = builder.create();
        dateDialog.show();
    }
}
