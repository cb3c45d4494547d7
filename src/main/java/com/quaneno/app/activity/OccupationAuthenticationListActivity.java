/*
 * Shows the user's name, position and company, together with four authentication slots that each
 * have a picture and a status icon. onCreate reads the stored token and posts it to two endpoints.
 * The first answer fills the three text views. The second is walked entry by entry: each entry's
 * type "0" to "3" picks the slot to fill, and its status picks the icon and whether the slot can
 * still be tapped. Tapping an enabled slot opens AuthenticationActivity with the same type string,
 * and onResume reads the token again and requests the statuses again.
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

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.AuthenticationStatusBean;
import com.quaneno.app.bean.MyHomeBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Call;

public class OccupationAuthenticationListActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.company_name)
    TextView companyName;
    /**
     * imgOne to imgFour show the submitted picture for types "0" to "3" in that order; the same
     * numbering holds for every group of four views below.
     */
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    /**
     * Tapping one of these opens AuthenticationActivity for its slot, unless a status of "0" has
     * disabled it.
     */
    @BindView(R.id.ll_camera_one)
    LinearLayout llCameraOne;
    @BindView(R.id.ll_camera_two)
    LinearLayout llCameraTwo;
    @BindView(R.id.ll_camera_three)
    LinearLayout llCameraThree;
    @BindView(R.id.ll_camera_four)
    LinearLayout llCameraFour;
    /**
     * Each gets a background icon chosen from its entry's status.
     */
    @BindView(R.id.status_one)
    ImageView statusOne;
    @BindView(R.id.status_two)
    ImageView statusTwo;
    @BindView(R.id.status_three)
    ImageView statusThree;
    @BindView(R.id.status_four)
    ImageView statusFour;
    /**
     * Each is hidden as soon as its slot's entry carries status "0", "1" or "2"; otherwise it
     * stays as the layout sets it.
     */
    @BindView(R.id.img_original_one)
    ImageView imgOriginalOne;
    @BindView(R.id.img_original_two)
    ImageView imgOriginalTwo;
    @BindView(R.id.img_original_three)
    ImageView imgOriginalThree;
    @BindView(R.id.img_original_four)
    ImageView imgOriginalFour;


    /**
     * Read in initData; onResume reads it again before requesting the statuses.
     */
    private String token;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.occupation_authentication_list);
        // Binding must come first because initView, initEvent and the callbacks use the bound
        // views. initData must run before the two requests, which send the token.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        loadData();
        postData();
        getStatus();
    }

    private void loadData() {

    }

    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("职业认证");
    }

    private void initEvent() {
        backNormal.setOnClickListener(OccupationAuthenticationListActivity.this);
        llCameraOne.setOnClickListener(OccupationAuthenticationListActivity.this);
        llCameraTwo.setOnClickListener(OccupationAuthenticationListActivity.this);
        llCameraThree.setOnClickListener(OccupationAuthenticationListActivity.this);
        llCameraFour.setOnClickListener(OccupationAuthenticationListActivity.this);
    }

    private void initData() {
        // The "" argument is passed as the default, and appending "" turns whatever getParam
        // returns into a String.
        token = SharedPreferencesUtils.getParam(OccupationAuthenticationListActivity.this,"token","")+"";
    }

    @Override
    public void onClick(View v) {
        // Each slot passes its own type string, from "0" for the first to "3" for the fourth.
        // These are the same values getStatus uses to choose which slot an entry fills.
        switch (v.getId()){
            case R.id.back_normal:
                finish();
                break;
            case R.id.ll_camera_one:
                Intent intent = new Intent();
                intent.setClass(OccupationAuthenticationListActivity.this,AuthenticationActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.ll_camera_two:
                Intent intent1 = new Intent();
                intent1.setClass(OccupationAuthenticationListActivity.this,AuthenticationActivity.class);
                intent1.putExtra("type","1");
                startActivity(intent1);
                break;
            case R.id.ll_camera_three:
                Intent intent2 = new Intent();
                intent2.setClass(OccupationAuthenticationListActivity.this,AuthenticationActivity.class);
                intent2.putExtra("type","2");
                startActivity(intent2);
                break;
            case R.id.ll_camera_four:
                Intent intent3 = new Intent();
                intent3.setClass(OccupationAuthenticationListActivity.this, AuthenticationActivity.class);
                intent3.putExtra("type","3");
                startActivity(intent3);
                break;
        }
    }

    /**
     * Posts the token and, on code "0", copies name, position and company into their views. A null
     * field is skipped, so that view keeps its earlier text. This runs only from onCreate, so
     * these texts are not refreshed in onResume.
     */
    private void postData() {
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url("https://backend.example/index.php/api/" + "my/index")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        MyHomeBean bean = new Gson().fromJson(obj.toString(), MyHomeBean.class);
                        if (bean.getCode().equals("0")) {
                            if (bean.getData().getIndex().getName()!=null) {
                                name.setText(bean.getData().getIndex().getName());
                            }
                            if (bean.getData().getIndex().getCompany_position()!=null) {
                                companyPosition.setText(bean.getData().getIndex().getCompany_position());
                            }
                            if (bean.getData().getIndex().getCompany_name()!=null) {
                                companyName.setText(bean.getData().getIndex().getCompany_name());
                            }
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

    /**
     * Posts the token and walks the returned list in order. An entry whose type is null or not "0"
     * to "3" is skipped, and a later entry with the same type overwrites what an earlier one set.
     */
    private void getStatus() {
        BaseOkHttpClient.newBuilder()
                .addParam("token",token)
                .form()
                .url("https://backend.example/index.php/api/" + "My/authentication_list")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        AuthenticationStatusBean bean = new Gson().fromJson(obj.toString(),AuthenticationStatusBean.class);
                        if (bean.getCode().equals("0")) {
                            // For example, an entry with type "2" and status "0" loads its picture
                            // into imgThree, sets statusThree to authentication_on, hides
                            // imgOriginalThree and disables llCameraThree, leaving the other slots
                            // untouched.
                            for (int i=0;i<bean.getData().getAuthentication().size();i++) {
                                if (bean.getData().getAuthentication().get(i).getType()!=null) {
                                    if (bean.getData().getAuthentication().get(i).getType().equals("0")) {
                                        // fit() waits until the image view is measured and resizes
                                        // the picture to it; centerCrop() fills the view and crops
                                        // what overflows.
                                        Picasso.with(OccupationAuthenticationListActivity.this).load(bean.getData().getAuthentication().get(i).getPicture()).fit().centerCrop().into(imgOne);
                                        // Status "0" also disables the slot, so a tap no longer
                                        // reaches onClick. Nothing in this class enables it again,
                                        // so it stays disabled while this activity instance lives.
                                        if (bean.getData().getAuthentication().get(i).getStatus().equals("0")) {
                                            statusOne.setBackgroundResource(R.mipmap.authentication_on);
                                            imgOriginalOne.setVisibility(View.GONE);
                                            llCameraOne.setEnabled(false);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("1")) {
                                            statusOne.setBackgroundResource(R.mipmap.authentication_yes);
                                            imgOriginalOne.setVisibility(View.GONE);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("2")) {
                                            statusOne.setBackgroundResource(R.mipmap.authentication_no);
                                            imgOriginalOne.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getData().getAuthentication().get(i).getType().equals("1")) {
                                        Picasso.with(OccupationAuthenticationListActivity.this).load(bean.getData().getAuthentication().get(i).getPicture()).fit().centerCrop().into(imgTwo);
                                        if (bean.getData().getAuthentication().get(i).getStatus().equals("0")) {
                                            statusTwo.setBackgroundResource(R.mipmap.authentication_on);
                                            imgOriginalTwo.setVisibility(View.GONE);
                                            llCameraTwo.setEnabled(false);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("1")) {
                                            statusTwo.setBackgroundResource(R.mipmap.authentication_yes);
                                            imgOriginalTwo.setVisibility(View.GONE);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("2")) {
                                            statusTwo.setBackgroundResource(R.mipmap.authentication_no);
                                            imgOriginalTwo.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getData().getAuthentication().get(i).getType().equals("2")) {
                                        Picasso.with(OccupationAuthenticationListActivity.this).load(bean.getData().getAuthentication().get(i).getPicture()).fit().centerCrop().into(imgThree);
                                        if (bean.getData().getAuthentication().get(i).getStatus().equals("0")) {
                                            statusThree.setBackgroundResource(R.mipmap.authentication_on);
                                            imgOriginalThree.setVisibility(View.GONE);
                                            llCameraThree.setEnabled(false);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("1")) {
                                            statusThree.setBackgroundResource(R.mipmap.authentication_yes);
                                            imgOriginalThree.setVisibility(View.GONE);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("2")) {
                                            statusThree.setBackgroundResource(R.mipmap.authentication_no);
                                            imgOriginalThree.setVisibility(View.GONE);
                                        }
                                    } else if (bean.getData().getAuthentication().get(i).getType().equals("3")) {
                                        Picasso.with(OccupationAuthenticationListActivity.this).load(bean.getData().getAuthentication().get(i).getPicture()).fit().centerCrop().into(imgFour);
                                        if (bean.getData().getAuthentication().get(i).getStatus().equals("0")) {
                                            statusFour.setBackgroundResource(R.mipmap.authentication_on);
                                            imgOriginalFour.setVisibility(View.GONE);
                                            llCameraFour.setEnabled(false);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("1")) {
                                            statusFour.setBackgroundResource(R.mipmap.authentication_yes);
                                            imgOriginalFour.setVisibility(View.GONE);
                                        } else if (bean.getData().getAuthentication().get(i).getStatus().equals("2")) {
                                            statusFour.setBackgroundResource(R.mipmap.authentication_no);
                                            imgOriginalFour.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Errors and failures are only logged, and the slots keep whatever they
                        // showed before.
                        Log.e("cc", "cc" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }
                });
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so the statuses are requested twice on first launch.
        // Later calls refresh the slots whenever the screen comes back, for example after
        // AuthenticationActivity closes.
        super.onResume();
        initData();
        getStatus();
    }
}
