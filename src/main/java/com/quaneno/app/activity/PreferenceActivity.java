/*
 * Lets a signed-in user view and edit job-seeking preferences (status, industry, city, salary and
 * wanted position) and save them to the server. On creation it reads the stored token, fetches the
 * saved preferences to prefill the rows, and starts loading the province list. Three rows open
 * action sheets that write a fixed label straight into their text view. Industry comes back from a
 * separate activity, and city comes from a two-wheel dialog in which scrolling to a province
 * requests that province's cities. Save reads the row texts plus the industry and city ids kept
 * from the pickers and posts them in one form request.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.PreferenceBean;
import com.quaneno.app.bean.ProvinceBean;
import com.quaneno.app.iosdialog.ActionSheetDialog;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the single click listener for the title bar, the five preference rows and the city
 * dialog's two buttons, dispatching on view id in onClick.
 */
public class PreferenceActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_like_position)
    TextView tvLikePosition;
    @BindView(R.id.ll_like_position)
    LinearLayout llLikePosition;
    /**
     * Holds the most recently parsed region list; the province response and each city response
     * both overwrite it, and it is read only while filling the name and id lists.
     */
    private List<ProvinceBean.mData> areaList;
    /**
     * Province wheel; it and the city wheel below are created anew every time the picker dialog
     * opens.
     */
    private LoopView loopView_city;
    private LoopView loopView_home;
    private View inflate;
    private Dialog dialog;
    private TextView cancel, confirm;
    private String loopViews;
    /**
     * Each name list is paired with the id list below it, index for index, so one wheel position
     * selects both; any reordering must be applied to both lists of a pair.
     */
    List<String> lists = new ArrayList<>(); //存放省份列表
    List<String> lists_home = new ArrayList<>(); //存放城市列表
    List<String> listss= new ArrayList<>(); //存放省份id
    List<String> listss_home= new ArrayList<>(); //存放城市id
    private String listName;
    /**
     * City name shown in the city row after the picker is confirmed.
     */
    private String listcity_get;
    /**
     * City id sent as "city" on save; it is set only by confirming the picker while a city list is
     * loaded.
     */
    private String listhome_get;
    private String education;
    private String token;
    private String pay;
    private String edt_position;
    /**
     * Set only by onActivityResult and sent as "industry" on save.
     */
    private String id;//获取行业id
    private TextView picker_no;
    private TextView picker_yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Binding must come before initView and initEvent, which dereference the bound views.
        ButterKnife.bind(this);
        initView();
        // The token must be read before getData and postData, which send it.
        initData();
        initEvent();
        loadData();
        // Province loading starts here so the wheel can have items when the city row is tapped;
        // the request is asynchronous, so an early tap finds the lists still empty.
        postProvince();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the industry launch in onClick; resultCode is not examined, so
        // any return that carries data replaces both the shown industry name and the id sent on
        // save.
        if (requestCode == 1 && data != null){
            listName = data.getStringExtra("name");
            id = data.getStringExtra("id");
            Log.e("带过来的行业ID","-=-======-=-=-=-="+id);
            tvPosition.setText(listName);
        }
    }
    private void initView() {
        backNormal.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.VISIBLE);
        titleName.setText("管理求职偏好");
        btnSave.setText("保存");
    }

    private void initEvent() {
        backNormal.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        llPay.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llPosition.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llLikePosition.setOnClickListener(this);
    }

    private void initData() {
        // getParam returns an Object, with the empty string as default, and String.valueOf turns
        // it into the token sent with every preference request.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    private void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.btn_save:
                // Save takes the displayed texts, so values prefilled by getData are resubmitted
                // unchanged, while industry and city are sent from the id fields the pickers set.
                education = tvEducation.getText().toString().trim();
                pay = tvPay.getText().toString().trim();
                edt_position = tvLikePosition.getText().toString().trim();
                postData();
                break;
            case R.id.ll_city:
                // showCitypicker builds new wheels on each call, so the listeners and items below
                // must be attached after it, and again on every opening.
                showCitypicker();
                loopView_city.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Scrolling to a province records its id and requests its cities; the
                        // index fits listss because listss was filled in step with lists.
                        list_get = listss.get(index);
                        Log.e("选中" , "========="+list_get);
                        postCity();
                    }
                });
                loopView_home.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        Log.e("选中S:::SSS" , "========="+listss_home.get(index));
                        Log.e("选中C:::CCC" , "========="+lists_home.get(index));
                    }
                });
                // lists is filled asynchronously by postProvince; until that returns the wheel is
                // empty and the guard below skips the city request.
                loopView_city.setItems(lists);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss.isEmpty()) {
                    list_get = listss.get(loopView_city.getSelectedItem());
                    postCity();
                }
                break;
            case R.id.ll_education://求职状态
                // Each entry writes a fixed label into the row's text view, and that text is what
                // save sends; cancelable false means the sheet can't be dismissed with back or an
                // outside touch.
                new ActionSheetDialog(this).builder().setTitle("求职状态").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("有意向，一个月内到岗", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvEducation.setText("有意向，一个月内到岗");
                                    }
                                }).addSheetItem("已离职，随时到岗", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("已离职，随时到岗");
                            }
                        }).addSheetItem("关注行情，聊聊机会", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvEducation.setText("关注行情，聊聊机会");
                            }
                        }).show();
                break;
            case R.id.ll_position://行业
                Intent intent = new Intent();
                // The chosen industry comes back through onActivityResult with request code 1.
                startActivityForResult(new Intent(PreferenceActivity.this,IndustryActivity.class), 1);
                break;
            case R.id.ll_like_position://感兴趣的职位
                // Same pattern as the status sheet: the picked label becomes the text sent as
                // "position".
                new ActionSheetDialog(this).builder().setTitle("请选择感兴趣的职位").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("顾问/专员/代表", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvLikePosition.setText("顾问/专员/代表");
                                    }
                                }).addSheetItem("主管", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvLikePosition.setText("主管");
                            }
                        }).addSheetItem("经理", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvLikePosition.setText("经理");
                            }
                        }).addSheetItem("总监及以上", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvLikePosition.setText("总监及以上");
                            }
                        }).show();
                break;
            case R.id.ll_pay:
                // The picked range text is what save sends as "salary".
                new ActionSheetDialog(this).builder().setTitle("请选择您期望月薪范围").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("3K以下", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tvPay.setText("3k以下");
                                    }
                                }).addSheetItem("3-5K", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvPay.setText("3-5K");
                            }
                        }).addSheetItem("5-10K", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvPay.setText("5-10K");
                            }
                        }).addSheetItem("10-20K", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvPay.setText("10-20K");
                            }
                        }).addSheetItem("20-50K", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvPay.setText("20-50K");
                            }
                        }).addSheetItem("50K以上", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvPay.setText("50K以上");
                            }
                        }).show();
                break;
            case R.id.picker_no:
                // Cancelling leaves listcity_get and listhome_get as they were from any earlier
                // confirmation.
                dialog.dismiss();
                break;
            case R.id.picker_yes:
                // The city on the wheel counts even when the wheel was never scrolled.
                if (!listss_home.isEmpty()) {
                    listhome_get = listss_home.get(loopView_home.getSelectedItem());
                    listcity_get = lists_home.get(loopView_home.getSelectedItem());
                }
                // If no city list is loaded, the row gets the previously confirmed name, or null
                // on first use, which empties it.
                tvCity.setText(listcity_get);
                dialog.dismiss();
                break;
        }
    }

    //获取已保存的求职偏好
    private void getData() {
        // Fetches the saved preferences for the token; each returned field that is non-null
        // replaces that row's text, and null ones leave the layout's default text.
        String url = "https://api.example/index.php/api/" + "Position/job_seeking_management_list";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form().url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object json) {
                PreferenceBean bean = new Gson().fromJson(json.toString(), PreferenceBean.class);
                // Only code "0" counts as success; any other code leaves the rows untouched and
                // shows no message.
                if (bean.getCode().equals("0")) {
                    // Only display names are restored here; id and listhome_get keep their current
                    // values, so save sends the industry and city ids only after the user picks
                    // them again.
                    if (bean.getData().getJob_seeking_management_list().getJob_hunting_status() != null) {
                        tvEducation.setText(bean.getData().getJob_seeking_management_list().getJob_hunting_status());
                    }
                    if (bean.getData().getJob_seeking_management_list().getIndustry() != null) {
                        tvPosition.setText(bean.getData().getJob_seeking_management_list().getIndustry());
                    }
                    if (bean.getData().getJob_seeking_management_list().getCity() != null) {
                        tvCity.setText(bean.getData().getJob_seeking_management_list().getCity());
                    }
                    if (bean.getData().getJob_seeking_management_list().getSalary() != null) {
                        tvPay.setText(bean.getData().getJob_seeking_management_list().getSalary());
                    }
                    if (bean.getData().getJob_seeking_management_list().getPosition() != null) {
                        tvLikePosition.setText(bean.getData().getJob_seeking_management_list().getPosition());
                    }
                }
            }
            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                // The HTTP error code is shown to the user so a failed load is visible.
                Toast.makeText(PreferenceActivity.this, "错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(PreferenceActivity.this, "搜索失败：" + e.toString(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    //保存
    private void postData() {
        String url = "https://api.example/index.php/api/" + "Position/add_job_seeking_management";
        // Sends all five preferences as form fields: industry and city as ids kept from the
        // pickers, the rest as the texts captured in onClick.
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("job_hunting_status", education)
                .addParam("industry",id)
                .addParam("city", listhome_get)
                .addParam("salary", pay)
                .addParam("position", edt_position)

                .form().url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object json) {
                // Success closes the screen; on error or failure it stays open with a message so
                // the user can retry.
                Toast.makeText(PreferenceActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code) {
                Log.e("cc", "cc" + code);
                Toast.makeText(PreferenceActivity.this, "保存失败，错误编码：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff", "ff----" + e.toString());
                Toast.makeText(PreferenceActivity.this, "保存失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds a fresh bottom dialog from dialog_citypicker on each call and replaces the wheel and
     * button fields, so onClick and postCity always act on the newest wheels; the cancel and
     * confirm labels report back through this activity's onClick.
     */
    public void showCitypicker() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_citypicker, null);
        loopView_city = (LoopView) inflate.findViewById(R.id.loopView_city);
        loopView_home = (LoopView) inflate.findViewById(R.id.loopView_home);
        picker_no = (TextView) inflate.findViewById(R.id.picker_no);
        picker_yes = (TextView) inflate.findViewById(R.id.picker_yes);
        picker_no.setOnClickListener(this);
        picker_yes.setOnClickListener(this);
        dialog.setContentView(inflate);
        // Anchors the window to the bottom at full width; the zero decor padding lets MATCH_PARENT
        // reach the screen edges.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }
    //获取省份列表
    private void postProvince() {
        // type "1" asks the shared region endpoint for provinces.
        String mUrl = "https://api.example/index.php/api/" + "user/city";
        BaseOkHttpClient.newBuilder()
                .addParam("type", "1")
                .form().url(mUrl)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object json) {
                ProvinceBean bean = new Gson().fromJson(json.toString(), ProvinceBean.class);
                if (bean.getCode().equals("0")) {
                    areaList = bean.getData();
                    // Appends without clearing first; it runs once, from onCreate.
                    for (ProvinceBean.mData item : areaList) {
                        Log.e("list", "==========" + item.getName());
                        Log.e("lists", "==========" + item.getId());
                        lists.add(item.getName());
                        listss.add(item.getId());
                    }
                    // Both lists are reversed together to keep names and ids aligned: a response
                    // A, B, C gives names C, B, A and ids idC, idB, idA, so wheel index 0 picks C
                    // with idC.
                    Collections.reverse(lists);
                    Collections.reverse(listss);
                }
            }
            @Override
            public void onError(int code) {
                Toast.makeText(PreferenceActivity.this, "获取省份失败，错误编码：" + code, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(PreferenceActivity.this, "获取省份失败：" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Id of the province last selected on the wheel; postCity sends it and also compares it with
     * each response's snapshot.
     */
    private String list_get;
    //获取所选省份的城市列表
    private void postCity() {
        String mUrl = "https://api.example/index.php/api/" + "user/city";
        // Snapshot of the province id for this request, since list_get may change before the
        // response arrives.
        final String requested = list_get;
        BaseOkHttpClient.newBuilder()
                .addParam("type", "2")
                .addParam("id", list_get)
                .form().url(mUrl)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object json) {
                // Drops replies for a province the user has since left: if A is requested, then B,
                // and A's reply lands last, requested is A but list_get is B, so the city wheel
                // keeps B's cities.
                if (!TextUtils.equals(requested, list_get)) {
                    return;
                }
                lists_home.clear();//每次调用方法刷新数据，先清空上一次数据
                listss_home.clear();

                ProvinceBean bean = new Gson().fromJson(json.toString(), ProvinceBean.class);
                if (bean.getCode().equals("0")) {
                    areaList = bean.getData();
                    for (ProvinceBean.mData item : areaList) {
                        Log.e("list", "==========" + item.getName());
                        Log.e("lists", "==========" + item.getId());
                        lists_home.add(item.getName());
                        listss_home.add(item.getId());
                    }
                    // Reversed together, as for provinces, so the city wheel index selects a
                    // matching name and id.
                    Collections.reverse(lists_home);
                    Collections.reverse(listss_home);
                    // Pushes the cities into the city wheel of the dialog currently open.
                    loopView_home.setItems(lists_home);
                }
            }
            @Override
            public void onError(int code) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
