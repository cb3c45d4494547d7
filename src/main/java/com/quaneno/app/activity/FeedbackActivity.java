/*
 * Collects a feedback text and a contact phone number and posts them, with the stored login token,
 * as a form to a feedback endpoint. onCreate binds the views, copies an optional "phonenum" extra
 * into the phone label, loads the token from shared preferences and makes this activity the click
 * listener for every button. Tapping the change label opens a dialog whose confirm button copies
 * the typed number into the label. Submit reads the label and the issue text, refuses an empty
 * text and sends the request, and a successful reply closes the screen.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.et_issue)
    EditText etIssue;
    @BindView(R.id.phonenum)
    TextView phonenums;
    /**
     * Recreated by each show(); its text is read when the dialog's confirm button is clicked.
     */
    private EditText edt_add;
    /**
     * Trimmed issue text captured at submit time and sent as "content".
     */
    private String edt_content;
    private String edt_phone;
    /**
     * Trimmed phone label captured at submit time and sent as "phone"; it may be empty, since only
     * the content is checked.
     */
    private String edt_phonenumber;
    /**
     * Read once in initData, with "" as the default when nothing is stored under "token".
     */
    private String token;
    private String phonenum;
    /**
     * Replaced on every show(); the cancel and confirm cases dismiss the most recent one.
     */
    private Dialog dialog;
    private View inflate;
    private TextView cancel;
    private TextView confirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
    }



    private void initView() {
        // The extra is optional; without it the phone label keeps whatever text the layout gives
        // it.
        phonenum = getIntent().getStringExtra("phonenum");
        if (phonenum != null) {
            phonenums.setText(phonenum);
        }
        titleName.setText("意见反馈");
        backNormal.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);

    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        change.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));

    }


    @Override
    public void onClick(View v) {
        // One switch serves both the screen's views and the dialog's buttons, because show() also
        // registers this activity on cancel and confirm.
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_submit:
                edt_content = etIssue.getText().toString().trim();
                edt_phonenumber = phonenums.getText().toString().trim();
                Log.e("222222", "=============" + phonenums);
                Log.e("33333", "=============" + edt_phonenumber);

                // Trimming first means whitespace-only text counts as empty, so it stops here with
                // a toast and sends nothing.
                if (TextUtils.isEmpty(edt_content)) {
                    Toast.makeText(this, "请填写您的意见或建议", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData();
                break;
            case R.id.change:
                show();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.confirm:
                // The typed number replaces the label even when empty, and that label text is what
                // the next submit sends.
                edt_phone = edt_add.getText().toString().trim();
                phonenums.setText(edt_phone);
                dialog.dismiss();
                Log.e("444444", "=============" + edt_phone);

        }

    }

    private void loadData() {
    }

    private void postData() {
        // Posts token, content and phone as a form body; the outcome arrives through the
        // BaseCallBack methods below.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("content", edt_content)
                .addParam("phone", edt_phonenumber)
                .form()
                .url("https://app-server.example/index.php/api/" + "my/feedback")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // Only success closes the screen; errors and network failures are just
                        // logged, so the user stays on the form.
                        FeedbackActivity.this.finish();
                        Toast.makeText(FeedbackActivity.this,"系统已收到，感谢您的反馈",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc","cc"+code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff","ff----"+e.toString());
                    }
                });
    }

    public void show() {
        // Builds a fresh dialog on each call from the phone-number layout and routes its two
        // buttons to onClick.
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.change_phonenum_dialog, null);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        edt_add = (EditText) inflate.findViewById(R.id.edt_add);
        Log.e("111111", "=============" + edt_add);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        dialog.setContentView(inflate);
        // Centres the dialog, stretches it to full width with content height, and pads the decor
        // view by 17 px at the sides and 30 px at the bottom; setAttributes applies the edited
        // parameters before show.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(17, 0, 17, 30);
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
    }


}
