/*
 * Shows the recruitment management menu: a back arrow, an entry to edit the enterprise, one to
 * manage positions and a text view filled from the server. onCreate binds views, sets the title,
 * reads the token, wires the three click targets and then enqueues the request whose reply sets
 * tvPosition.
 */
package com.quaneno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public class InviteManageActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position_management)
    LinearLayout llPositionManagement;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_manage);
        // Has to run before initView and initEvent, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        // postData reads token, so initData has to run before it.
        initData();
        initEvent();
        loadData();
        postData();
    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("招聘管理");

    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        llEnterprise.setOnClickListener(this);
        llPositionManagement.setOnClickListener(this);
    }

    private void initData() {
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;

            // The enterprise entry opens EnterpriseUpdateActivity and the position entry opens
            // PositionManagementActivity; neither passes extras.
            case R.id.ll_enterprise:
                Intent intent=new Intent();
                intent.setClass(InviteManageActivity.this,EnterpriseUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_position_management:
                startActivity(new Intent(this,PositionManagementActivity.class));
                break;
        }
    }

    /**
     * Sends the token as a form to Position/recruitment_management. The reply is read with
     * org.json: data is fetched before code, so a reply without a data object or without the
     * recruitment_management key throws inside the try and tvPosition keeps its old text;
     * otherwise the text is shown only when code is the string 0.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://app.example/index.php/api/" + "Position/recruitment_management")
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object=new JSONObject(response.toString());
                    JSONObject data=object.getJSONObject("data");
                    String code=object.getString("code");
                    String tv =data.getString("recruitment_management");
                    if (code.equals("0")&&tv!=null){
                        tvPosition.setText(tv);
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
            }
        });
    }
}
