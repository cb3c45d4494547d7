/*
 * Shows a fixed confirmation screen titled "名片认证", with a back arrow and a return button that both
 * close the activity.
 */
package com.quaneno.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;

public class SubmittedActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitted);

        // Binding must follow setContentView because the binder searches the window's views;
        // initView and initEvent then rely on the bound fields being non-null.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
    @BindView(R.id.return_btn)
    Button returnBtn;
    private void initView() {
        titleName.setText("名片认证");
        backNormal.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        returnBtn.setOnClickListener(this);
    }
    /**
     * Both handled ids just finish, returning to the screen that started this one; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
            case R.id.return_btn:
                finish();
                break;
        }
    }
}
