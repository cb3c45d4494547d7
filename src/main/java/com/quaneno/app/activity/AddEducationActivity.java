/*
 * Adds an education entry to the résumé on the shared form of ExperienceFormActivity: school and
 * major come from the two text dialogs, the level from an action sheet, and the dates and
 * description from the base class. The base calls initView and initEvent after binding, so the
 * overrides here add the title and three row listeners on top. On save, missing checks the fields
 * in order and postData sends them to savePath, which CompileEducationActivity overrides along
 * with filling the form.
 */
package com.quaneno.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaneno.app.R;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseOkHttpClient;

/**
 * 添加教育经历: school, major, education level, start and end month and a description, posted to
 * Position/add_education_experience. CompileEducationActivity edits an existing entry with the
 * same form.
 */
public class AddEducationActivity extends ExperienceFormActivity {

    /** Education levels offered, the same labels as the résumé's highest education. */
    static final String[] EDUCATIONS = {"初小", "高中", "专科", "本科", "研究生", "博士"};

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

    /**
     * Current values of the three extra fields; protected so CompileEducationActivity can preset
     * tv_education, while school and major arrive through setFirst and setSecond.
     */
    protected String edt_school;
    protected String edt_major;
    protected String tv_education;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_education;
    }

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("添加教育经历");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llSchool.setOnClickListener(this);
        llMajor.setOnClickListener(this);
        llEducation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows of this form are handled here; back, the date rows, the dialog buttons and save
        // fall through to the base class.
        switch (v.getId()) {
            case R.id.ll_school:
                // The school name, in the company-name dialog of AddWorkActivity.
                showFirstDialog("请输入学校名称", "学校名称", edt_school);
                break;
            case R.id.ll_major:
                // The major, in the position dialog of AddWorkActivity.
                showSecondDialog("请输入所学专业", "专业名称", edt_major);
                break;
            case R.id.ll_education:
                showEducation();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void setFirst(String text) {
        edt_school = text;
        school.setText(text);
    }

    @Override
    protected void setSecond(String text) {
        edt_major = text;
        major.setText(text);
    }

    @Override
    protected String missing() {
        // Checked before the base's date checks, so with no school and no dates the toast is
        // "请输入学校名称"; only when all three are set do the date rules apply.
        if (TextUtils.isEmpty(edt_school)) {
            return "请输入学校名称";
        }
        if (TextUtils.isEmpty(edt_major)) {
            return "请输入所学专业";
        }
        if (TextUtils.isEmpty(tv_education)) {
            return "请选择学历";
        }
        return super.missing();
    }

    /** Where the form is posted: a new entry here; CompileEducationActivity updates the entry "id". */
    protected String savePath() {
        return "Position/add_education_experience";
    }

    @Override
    protected void postData() {
        // Sends the entry's id too, which stays null unless fillFromIntent set it; the dates are
        // "yyyy-MM" strings as the picker formats them.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("school", edt_school)
                .addParam("major", edt_major)
                .addParam("education", tv_education)
                .addParam("start_time", tvdate)
                .addParam("end_time", tvdates)
                .addParam("content", edtcontent)
                .form()
                .url("https://api.example/index.php/api/" + savePath())
                .build()
                .enqueue(saveCallBack());
    }

    private void showEducation() {
        // One item per label in EDUCATIONS order; each listener keeps its own final label and
        // ignores the index it is given, so picking "本科" stores exactly that text.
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
}
