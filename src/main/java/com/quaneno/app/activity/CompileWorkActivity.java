/*
 * Edits an existing work entry on the shared form of ExperienceFormActivity: company and position
 * travel through the two text dialogs into setFirst and setSecond, and the base supplies the
 * dates, description and save button. initView fills everything from the intent once the title bar
 * is set, and postData sends the edited entry, id included, to the update endpoint.
 */
package com.quaneno.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseOkHttpClient;

/**
 * 编辑工作经历: the form of AddWorkActivity filled from the entry ResumeParticularsActivity passes
 * (extras "id", "name" = company, "post", "start", "end", "content"), saved with
 * Position/update_work_experience.
 */
public class CompileWorkActivity extends ExperienceFormActivity {

    @BindView(R.id.postionname)
    TextView postionname;
    @BindView(R.id.ll_postionname)
    LinearLayout llPostionname;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.ll_companyname)
    LinearLayout llCompanyname;

    private String edt_company;
    private String edt_position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work;
    }

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("编辑工作经历");
        // Runs after binding, since the base calls initView only after ButterKnife.bind;
        // fillFromIntent writes company and position through setFirst and setSecond, which need
        // the bound text views.
        fillFromIntent();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llCompanyname.setOnClickListener(this);
        llPostionname.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two rows open their dialog prefilled with the current value; every other id goes to
        // the base class.
        switch (v.getId()) {
            case R.id.ll_companyname:
                showFirstDialog("请输入公司名称", "公司名称", edt_company);
                break;
            case R.id.ll_postionname:
                showSecondDialog("请输入公司职位", "职位名称", edt_position);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void setFirst(String text) {
        edt_company = text;
        companyname.setText(text);
    }

    @Override
    protected void setSecond(String text) {
        edt_position = text;
        postionname.setText(text);
    }

    @Override
    protected String missing() {
        // Company, then position, then the base's date checks: with everything but the company
        // filled, the toast is "请输入公司名称".
        if (TextUtils.isEmpty(edt_company)) {
            return "请输入公司名称";
        }
        if (TextUtils.isEmpty(edt_position)) {
            return "请输入公司职位";
        }
        return super.missing();
    }

    @Override
    protected void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("company_name", edt_company)
                .addParam("post", edt_position)
                .addParam("start_time", tvdate)
                .addParam("end_time", tvdates)
                .addParam("content", edtcontent)
                .form()
                .url("https://api.example/index.php/api/" + "Position/update_work_experience")
                .build()
                .enqueue(saveCallBack());
    }
}
