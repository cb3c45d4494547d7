/*
 * Lets the user edit basic profile details (working years, email, current position and highest
 * education) and submit them to a server. onCreate binds the views, sets up the title bar and
 * reads the saved token. It then registers this activity as the click listener for the rows, the
 * back and save buttons, and later the email dialog's buttons, so onClick dispatches all of them
 * by view id. The choice rows open action sheets that write the picked label straight into a
 * TextView. The email dialog copies its trimmed input into tvEmail and edt_email. On save, the
 * three TextViews are read into fields, and postData sends them with edt_email and the token as
 * one form.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Implementing View.OnClickListener here lets one switch on view id handle both the bound views
 * and the views inside the email dialog, so ids handled in onClick must not collide between
 * activity_compile_essential and change_email_dialog.
 */
public class CompileEssentialActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The binding class assigns these fields from activity_compile_essential and sets them back to
     * null on unbind; they cannot be private because that class writes them directly.
     */
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_working)
    LinearLayout llWorking;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Email dialog and its views; showEmail recreates all of them on every call, so they always
     * refer to the most recently opened dialog, which the cancel and confirm cases dismiss or
     * read.
     */
    private Dialog dialog;
    private View inflate;
    private EditText edt_add;
    private TextView confirm;
    private TextView cancel;
    /**
     * Read once in initData and sent unchanged with every save.
     */
    private String token;
    /**
     * Values sent by postData: work, position and education are refreshed from their TextViews on
     * each save, but edt_email changes only when the email dialog is confirmed, and is null until
     * the first confirm.
     */
    private String edt_work;
    private String edt_email;
    private String edt_position;
    private String edt_education;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_essential);
        // Binding must come before initView and initEvent, which dereference the bound views;
        // initData runs before initEvent, so the token is loaded before any click can reach
        // postData.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();

    }




    /**
     * Shows the back arrow and the save bar, titles the screen "basic information" and labels the
     * button "save".
     */
    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("基本信息");
        llSave.setVisibility(View.VISIBLE); //保存栏
        btnSave.setText("保存");

    }

    /**
     * Only btnSave gets a listener, not the llSave bar around it; the four rows and the back arrow
     * also route to onClick.
     */
    private void initEvent() {
        backNormal.setOnClickListener(this);
        llWorking.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llPosition.setOnClickListener(this);
        llEducation.setOnClickListener(this);

    }

    private void loadData() {

    }

    /**
     * String.valueOf turns whatever getParam returns into text; when no token is stored, the ""
     * default is what gets sent.
     */
    private void initData() {
        /**
         * token
         */
        token = String.valueOf(SharedPreferencesUtils.getParam(this,"token",""));


    }

    /**
     * The cancel and confirm cases are reached only after showEmail has attached this listener to
     * the dialog's views, so dialog and edt_add are set by then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_normal:
                finish();
                break;
            // Working-years sheet. Back press and outside touch cannot dismiss it, and each item
            // writes its own fixed label into tvWork, which save later reads back. The which index
            // is not used, so the label text itself is the value sent.
            case R.id.ll_working:
                new ActionSheetDialog(this).builder()
                        .setTitle("请选择工作年限")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("应届生", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvWork.setText("应届生");
                                    }
                                })
                        .addSheetItem("1-3年", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvWork.setText("1-3年");
                                    }
                                })
                        .addSheetItem("3-5年", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvWork.setText("3-5年");
                                    }
                                })

                        .addSheetItem("5-10年", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvWork.setText("5-10年");
                                    }
                                })
                        .addSheetItem("10年以上", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvWork.setText("10年以上");
                                    }
                                }).show();


                break;
            case R.id.ll_email:

                showEmail();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.confirm:
                edt_email = edt_add.getText().toString().trim();
                tvEmail.setText(edt_email);
                dialog.dismiss();
                break;
            case R.id.btn_save:
                /**
                 * 保存接口
                 */
                edt_work = tvWork.getText().toString().trim();
                edt_position = tvPosition.getText().toString().trim();
                edt_education = tvEducation.getText().toString().trim();
                postData();
                break;
            case R.id.ll_position:

                // Current-position sheet, following the same pattern: four fixed labels, each
                // written into tvPosition and sent as the position field.
                new ActionSheetDialog(this).builder()
                        .setTitle("请选择当前职位")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("顾问/专员/代表", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvPosition.setText("顾问/专员/代表");
                                    }
                                })
                        .addSheetItem("主管", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvPosition.setText("主管");
                                    }
                                })
                        .addSheetItem("经理", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvPosition.setText("经理");
                                    }
                                })

                        .addSheetItem("总监及以上", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvPosition.setText("总监及以上");
                                    }
                                }).show();
                break;

            case R.id.ll_education:
                // Highest-education sheet with six fixed labels, each written into tvEducation and
                // sent as the education field.
                new ActionSheetDialog(this).builder()
                        .setTitle("请选择最高学历")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("初小", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("初小");
                                    }
                                })
                        .addSheetItem("高中", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("高中");
                                    }
                                })
                        .addSheetItem("专科", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("专科");
                                    }
                                })

                        .addSheetItem("本科", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("本科");
                                    }
                                })
                        .addSheetItem("研究生", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("研究生");
                                    }
                                })
                        .addSheetItem("博士", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("博士");
                                    }
                                }).show();

                break;


            default:
                break;
        }
    }

    /**
     * Posts token, working_life, mailbox, position and education as form fields through
     * BaseOkHttpClient. onSuccess closes the activity. onError and onFailure only log, so the
     * screen stays open with its values unchanged.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .addParam("working_life",edt_work)
                .addParam("mailbox",edt_email)
                .addParam("position",edt_position)
                .addParam("education",edt_education)
                .form()
                .url("https://api.example/index.php/api/" + "Position/update_essential_information")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                finish();
            }

            @Override
            public void onError(int msg) {
                Log.e("cc", "cc" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }

    /**
     * 邮箱
     */
    public void showEmail() {
        // A new dialog is built on each call and replaces the one in the dialog field. The view is
        // inflated without a parent, so its size comes from the window attributes set below.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);   //显示dialog
        inflate = LayoutInflater.from(this).inflate(R.layout.change_email_dialog, null);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);

        // Routes both buttons into onClick, where the cancel and confirm cases use the dialog and
        // edt_add fields set just above.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        dialog.setContentView(inflate);
        // Attributes are read after setContentView, then changed to full width, content height and
        // centred. The decor view padding (17 pixels left and right, 30 at the bottom) keeps the
        // dialog off the screen edges.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().getDecorView().setPadding(17, 0, 17, 30);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
