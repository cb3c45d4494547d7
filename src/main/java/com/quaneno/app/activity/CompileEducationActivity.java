package com.quaneno.app.activity;

/**
 * 编辑教育经历: the form of AddEducationActivity filled from the entry ResumeParticularsActivity
 * passes (extras "id", "name" = school, "post" = major, "education", "start", "end", "content"),
 * saved with Position/update_education_experience.
 */
public class CompileEducationActivity extends AddEducationActivity {

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("编辑教育经历");
        fillFromIntent();
        tv_education = getIntent().getStringExtra("education");
        education.setText(tv_education);
    }

    @Override
    protected String savePath() {
        return "Position/update_education_experience";
    }
}
