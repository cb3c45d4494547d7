package com.quaneno.app.activity;

import android.content.Intent;

import com.quaneno.app.okhttp.BaseOkHttpClient;

/**
 * 编辑教育经历: the form of AddEducationActivity filled from the entry ResumeParticularsActivity
 * passes (extras "id", "name" = school, "post" = major, "education", "start", "end", "content"),
 * saved with Position/update_education_experience.
 */
public class CompileEducationActivity extends AddEducationActivity {

    private String id;

    @Override
    protected void initView() {
        super.initView();
        titleName.setText("编辑教育经历");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        edt_school = intent.getStringExtra("name");
        edt_major = intent.getStringExtra("post");
        tv_education = intent.getStringExtra("education");
        tvdate = intent.getStringExtra("start");
        tvdates = intent.getStringExtra("end");
        String text = intent.getStringExtra("content");

        school.setText(edt_school);
        major.setText(edt_major);
        education.setText(tv_education);
        starttime.setText(tvdate);
        endtime.setText(tvdates);
        content.setText(text);
        if (text != null) {
            content.setSelection(text.length());
        }
    }

    @Override
    protected void postData() {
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
                .url("http://api.example/index.php/api/" + "Position/update_education_experience")
                .build()
                .enqueue(saveCallBack());
    }
}
