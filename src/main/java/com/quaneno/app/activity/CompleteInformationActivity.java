/*
 * Collects a user's name, gender, company, position and city, sends them to the server and then
 * opens MainActivity. Provinces are fetched once in onCreate into a pair of name and id lists.
 * Tapping the city row opens a bottom dialog with a province wheel and a city wheel, and each
 * province selection fetches that province's cities into a second pair of lists. Confirming the
 * dialog stores the selected city's id and name, and the Next button checks every input before
 * posting the form with the stored token. On a successful reply the name is also written to the
 * NIM user profile and the activity finishes.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.ProvinceBean;
import com.quaneno.app.bean.ResponseResult;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Its onClick handles two sets of views: ButterKnife routes the city row and the Next button here,
 * and showCitypicker registers the dialog's picker_no and picker_yes buttons with this listener.
 */
public class CompleteInformationActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.city_name)
    TextView cityName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_company)
    EditText edtCompany;
    @BindView(R.id.edt_position)
    EditText edtPosition;
    @BindView(R.id.radio_on)
    RadioButton radioOn;
    @BindView(R.id.radio_off)
    RadioButton radioOff;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * A new dialog, with new wheels and buttons, replaces this one every time the city row is
     * tapped; picker_no and picker_yes dismiss the latest one.
     */
    private Dialog dialog;
    private TextView picker_no, picker_yes;
    private View inflate;
    private LoopView loopView_city;
    private LoopView loopView_home;
    /**
     * Both fetches reuse this field, so it holds whichever reply, provinces or cities, was decoded
     * last.
     */
    private List<ProvinceBean.mData> areaList;
    /**
     * Province names for the first wheel; listss holds their ids at the same indexes, so one wheel
     * index gives both.
     */
    List<String> lists = new ArrayList<String>();
    List<String> listss = new ArrayList<String>();
    /**
     * City names for the second wheel, kept at the same indexes as the city ids in listss_home;
     * both are refilled on each city reply.
     */
    List<String> lists_home = new ArrayList<String>();
    List<String> listss_home = new ArrayList<String>();
    /**
     * Id of the province on the wheel; postCity sends it and compares it with its own copy to drop
     * late replies.
     */
    private String list_get;
    /**
     * Name of the confirmed city, shown in cityName.
     */
    private String listcity_get;
    /**
     * Id of the confirmed city, sent as cityid; it stays null until picker_yes runs with cities
     * loaded, and btn_next refuses to submit while it is empty.
     */
    private String listhome_get;
    private String token;
    private String city;
    private String edtname;
    private String tvdate;
    private String loopViews;
    /**
     * "1" for radio_on and "2" for radio_off; it starts at "1", so a user who never touches the
     * group submits "1".
     */
    private String sex="1";
    private String name;
    private String home;
    private String userid;
    private String edt_company;
    private String edt_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_information);
        ButterKnife.bind(this);
        // Read with an empty-string default; postData sends it as the token parameter.
        token = String.valueOf(SharedPreferencesUtils.getParam(CompleteInformationActivity.this,"token",""));
        // Runs once per activity creation, so the province lists fill only when the reply arrives;
        // a picker opened before then has no provinces and requests no cities.
        postProvince();
        Log.e("走到这里了","==========-0-0-0-0-0-0-0");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids are handled; any other checked id leaves sex unchanged.
                switch (checkedId){
                    case R.id.radio_on://男
                        radioOn.isChecked();
                        Log.e("111","男");
                        sex = "1";
                        break;
                    case R.id.radio_off://女
                        Log.e("111","女");
                        sex = "2";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_homepicker, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_homepicker:
                // Must run first: it creates the wheels that the listeners and setItems below are
                // attached to.
                showCitypicker();
                loopView_city.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index2) {
                    // The wheel shows lists, which was reversed together with listss, so the same
                    // index gives the matching province id.
                    list_get = listss.get(index2);
                    Log.e("选中","========="+list_get);
                        postCity();
                    }
                });
                loopView_home.setListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index3) {
                        // Only logged: picker_yes takes the city id and name that are sent and shown.
                        Log.e("选中S:::SSS","========="+listss_home.get(index3));
                        Log.e("选中C:::CCC","========="+lists_home.get(index3));

                    }
                });
                // Each new dialog has fresh wheels, so the province names are set again every time
                // it opens.
                loopView_city.setItems(lists);
                // The wheel starts on its first province: load its cities without waiting for a scroll.
                if (!listss.isEmpty()) {
                    list_get = listss.get(loopView_city.getSelectedItem());
                    postCity();
                }
                break;
            // Only dismisses. listhome_get keeps the city id last confirmed.
            case R.id.picker_no:
                dialog.dismiss();
                break;
            case R.id.picker_yes:
                // The city on the wheel counts even when the wheel was never scrolled.
                if (!listss_home.isEmpty()) {
                    // Both lists are read at the same wheel index; e.g. with names [B, A] and ids
                    // [12, 11], index 0 stores id 12 and name B.
                    listhome_get = listss_home.get(loopView_home.getSelectedItem());
                    listcity_get = lists_home.get(loopView_home.getSelectedItem());
                }
                // With no cities loaded, this shows the name confirmed earlier, or nothing if none
                // was ever confirmed.
                cityName.setText(listcity_get);
                dialog.dismiss();
                break;
            case R.id.btn_next:
                // Inputs are trimmed, so text made only of spaces counts as empty.
                edtname = edtName.getText().toString().trim();
                edt_company = edtCompany.getText().toString().trim();
                edt_position = edtPosition.getText().toString().trim();
                // Checks run in form order and stop at the first missing value, each with its own
                // toast.
                if ( TextUtils.isEmpty(edtname)) {
                    Toast.makeText(CompleteInformationActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sex)){
                    Toast.makeText(CompleteInformationActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edt_company)){
                    Toast.makeText(CompleteInformationActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edt_position)){
                    Toast.makeText(CompleteInformationActivity.this, "请输入公司职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(listhome_get)){
                    Toast.makeText(CompleteInformationActivity.this, "请选择所在城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData();
                break;
        }
    }
    /**
     * Wires picker_no and picker_yes to onClick and shows the dialog as a full-width sheet at the
     * bottom of the screen; callers use loopView_city and loopView_home right after it returns.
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
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Zero decor padding lets the full-width layout reach the screen edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * 获取省份列表
     */
    private void postProvince() {
        // Sends type "1" to user/city; postCity calls the same endpoint with type "2" and a
        // province id.
        BaseOkHttpClient.newBuilder()
                .addParam("type", "1")
                .form().url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                ProvinceBean areaBean = new Gson().fromJson(o.toString(), ProvinceBean.class);
                // Only code "0" fills the lists; any other code leaves them as they were, with no
                // toast.
                if (areaBean.getCode().equals("0")) {
                    areaList = areaBean.getData();
                    for (ProvinceBean.mData area : areaList) {
                        Log.e("list", "==========" + area.getName());
                        Log.e("lists", "==========" + area.getId());
                        // Names and ids are appended together and reversed together, so they stay
                        // at the same indexes; e.g. a reply [A (11), B (12)] becomes names [B, A]
                        // and ids [12, 11], and the wheel lists the reply's last item first.
                        lists.add(area.getName());
                        listss.add(area.getId());
                    }
                    Collections.reverse(lists);
                    Collections.reverse(listss);
                }
            }

            @Override
            public void onError(int code) {
                Toast.makeText(CompleteInformationActivity.this, "城市列表获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(CompleteInformationActivity.this, "城市列表获取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取所选省份下的城市
     */
    private void postCity() {
        // Snapshot of the province id this request is for; the reply compares it with list_get,
        // which may have changed by then.
        final String requested = list_get;
        BaseOkHttpClient.newBuilder()
                .addParam("type", "2")
                .addParam("id", list_get)
                .form().url("https://api.example/index.php/api/" + "user/city")
                .build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                // Drops a stale reply: if the user scrolls from province A to B before A's cities
                // arrive, list_get holds B's id and A's reply is ignored.
                if (!TextUtils.equals(requested, list_get)) {
                    return;
                }
                // Emptied before parsing so cities of two provinces never mix.
                lists_home.clear();
                listss_home.clear();
                ProvinceBean areaBean = new Gson().fromJson(o.toString(), ProvinceBean.class);
                if (areaBean.getCode().equals("0")) {
                    areaList = areaBean.getData();
                    for (ProvinceBean.mData area : areaList) {
                        Log.e("list", "==========" + area.getName());
                        Log.e("lists", "==========" + area.getId());
                        lists_home.add(area.getName());
                        listss_home.add(area.getId());
                    }
                    Collections.reverse(lists_home);
                    Collections.reverse(listss_home);
                    // Fills the city wheel of whichever dialog is open when the reply arrives.
                    loopView_home.setItems(lists_home);
                }
            }

            // Failures are silent; the city wheel keeps whatever it showed before.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

        /**
         * Sends all form values in one request; only a reply with code "0" counts as success.
         */
        private void postData() {
            BaseOkHttpClient.newBuilder()
                    .addParam("token", token)
                    .addParam("name", edtname)
                    .addParam("sex", sex)
                    .addParam("cityid", listhome_get)
                    .addParam("companyname", edt_company)
                    .addParam("companyposition", edt_position)
                    .addParam("labels", "2")
                    .form().url("https://api.example/index.php/api/"+"user/getinformation")
                    .build().enqueue(new BaseCallBack() {

                @Override
                public void onSuccess(Object o) {
                    ResponseResult result = new Gson().fromJson(o.toString(), ResponseResult.class);
                    if (!"0".equals(result.getCode())) {
                        Toast.makeText(CompleteInformationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Copies the submitted name into the NIM profile; the callback is empty, so
                    // the navigation below neither waits for nor depends on this update.
                    Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                    fields.put(UserInfoFieldEnum.Name, edtname);
                    NIMClient.getService(UserService.class).updateUserInfo(fields)
                            .setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int i, Void aVoid, Throwable throwable) {
                                }
                            });
                    Intent intent =  new Intent();
                    intent = new Intent(CompleteInformationActivity.this,MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so Back from MainActivity does not return to
                    // the form.
                    finish();
                }

                @Override
                public void onError(int code) {
                    Toast.makeText(CompleteInformationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Toast.makeText(CompleteInformationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            });

    }
}
