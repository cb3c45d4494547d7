/*
 * Shows a membership screen and runs four form requests plus a WeChat payment launch. On creation
 * it reads the saved token, wires click handlers and calls inquireMember, whose response switches
 * between the not-member panel and a member card with avatar, verification badge, name and end
 * date. Both free-trial controls call postDredge, which calls inquireMember again when the result
 * code is "0". The open button shows a bottom payment dialog where a click sets type; confirming
 * with WeChat chains wxpaycreateoder, which stores order_id, into postData, which hands the
 * returned signing fields to toWXPay. Every request sends the token field, so initData must run
 * before any of them.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaneno.app.R;
import com.quaneno.app.bean.MemberBean;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.CircleCornerForm;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.util.StatusBarUtils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * One click dispatcher serves both the bound screen views and the dialog views that showPayment
 * creates later, so onClick must handle ids from both layouts.
 */
public class MemberActivity extends AppCompatActivity implements View.OnClickListener {



    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.immediately_opened)
    LinearLayout immediatelyOpened;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_free_dredge)
    LinearLayout llFreeDredge;
    @BindView(R.id.tv_dredge)
    TextView tvDredge;
    @BindView(R.id.tv_try_out)
    TextView tvTryOut;
    @BindView(R.id.ll_not_available)
    LinearLayout llNotAvailable;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.card_verify)
    ImageView cardVerify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ll_have_opened)
    LinearLayout llHaveOpened;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.ll_eight)
    LinearLayout llEight;
    @BindView(R.id.ll_nine)
    LinearLayout llNine;
    @BindView(R.id.ll_ten)
    LinearLayout llTen;
    @BindView(R.id.ll_eleven)
    LinearLayout llEleven;
    @BindView(R.id.ll_twelve)
    LinearLayout llTwelve;
    /**
     * Read once in initData and sent as the token parameter by all four requests; it is never
     * refreshed while the activity lives.
     */
    private String token;
    private Dialog dialog;
    private View inflate;
    /**
     * These two check-mark images, like the dialog rows below, are reassigned every time
     * showPayment inflates a new dialog and stay null until the first dialog is shown.
     */
    private ImageView recharge_alipay_cb;
    private ImageView recharge_wechat_cb;
    /**
     * Created and registered in toWXPay, then used by the background runnable to send the payment
     * request.
     */
    IWXAPI iwxapi;
    private String appid;
    private String orderid;
    /**
     * Filled from data.id in the wxpaycreateoder response and read by postData; it has no value
     * until the first order request succeeds.
     */
    private String order_id;
    /**
     * -1 means no payment method picked, 2 is set by the Alipay row and 3 by the WeChat row;
     * showPayment never resets it, so a choice from an earlier dialog carries over.
     */
    private int type=-1;
    private LinearLayout alipay_pay;
    private LinearLayout wechat_pay;
    private TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view has to be set before ButterKnife.bind, because binding looks views up
        // in the window, and bind has to run before initEvent, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        initView();
        initData();
        initEvent();

        // inquireMember depends on the token that initData stored above, so this call must come
        // after it.
        loadData();
        inquireMember();
    }

    private void initEvent() {
        //返回
        llBack.setOnClickListener(this);
        //立即开通
        immediatelyOpened.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llFour.setOnClickListener(this);
        llFive.setOnClickListener(this);
        llSix.setOnClickListener(this);
        llSeven.setOnClickListener(this);
        llEight.setOnClickListener(this);
        llNine.setOnClickListener(this);
        llTen.setOnClickListener(this);
        llEleven.setOnClickListener(this);
        llTwelve.setOnClickListener(this);
        //免费开通
        llFreeDredge.setOnClickListener(this);
        tvTryOut.setOnClickListener(this);
    }

    private void initData() {
        // String.valueOf turns whatever the preferences helper returns into text, with "" passed
        // as the default when no token is stored.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));


    }

    private void loadData() {

    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {

        // The wechat_pay, alipay_pay and tv_cancel ids come from the dialog layout; those cases
        // only fire once showPayment has registered this listener on them.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.immediately_opened:
                showPayment();
                break;
            // Each tile case from here through ll_twelve starts MemberMainActivity with a plain
            // intent, so the target screen gets no hint of which tile was tapped.
            case R.id.ll_one:
                Intent intent = new Intent();
                Intent intent0 = new Intent(this, MemberMainActivity.class);
                startActivity(intent0);
                break;
            // The free-open row and the try-out text both call the same postDredge request.
            case R.id.ll_free_dredge:
                postDredge();
                break;
            case R.id.ll_two:
                Intent intent2 = new Intent(this, MemberMainActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_three:
                Intent intent3 = new Intent(this, MemberMainActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_four:
                Intent intent4 = new Intent(this, MemberMainActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_five:
                Intent intent5 = new Intent(this, MemberMainActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_six:
                Intent intent6 = new Intent(this, MemberMainActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_seven:
                Intent intent7 = new Intent(this, MemberMainActivity.class);
                startActivity(intent7);
                break;
            case R.id.ll_eight:
                Intent intent8 = new Intent(this, MemberMainActivity.class);
                startActivity(intent8);
                break;
            case R.id.ll_nine:
                Intent intent9 = new Intent(this, MemberMainActivity.class);
                startActivity(intent9);
                break;
            case R.id.ll_ten:
                Intent intent10 = new Intent(this, MemberMainActivity.class);
                startActivity(intent10);
                break;
            case R.id.ll_eleven:
                Intent intent11 = new Intent(this, MemberMainActivity.class);
                startActivity(intent11);
                break;
            case R.id.ll_twelve:
                Intent intent12 = new Intent(this, MemberMainActivity.class);
                startActivity(intent12);
                break;
            case R.id.tv_try_out:
                postDredge();
                break;
            case R.id.wechat_pay:
                // The two check marks are set as a pair so exactly one shows as chosen after
                // either row is tapped.
                recharge_alipay_cb.setSelected(false);
                recharge_wechat_cb.setSelected(true);
                Toast.makeText(this, "微信", Toast.LENGTH_SHORT).show();
                // The WeChat choice is stored as 3, which is the only value that passes the check
                // in the tv_cancel case.
                type=3;
                break;
            case R.id.alipay_pay:
                recharge_alipay_cb.setSelected(true);
                recharge_wechat_cb.setSelected(false);
                Toast.makeText(this, "支付宝！", Toast.LENGTH_SHORT).show();
                type=2;
                break;
            case R.id.tv_cancel:
                // The tv_cancel view works as the confirm button: with no method chosen it only
                // prompts the user.
                if(type==-1){
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }else{
                    // only the WeChat option places an order
                    if(type!=1 && type!=2){
                        wxpaycreateoder();
                    }


                }
                break;
        }

    }

    /**
     * Sends a fixed order of data_type 1, data_day 1 and money "0.1"; on success it stores data.id
     * as order_id and starts postData. A parse error returns silently, and onError and onFailure
     * are empty, so a failed order ends the flow with no message to the user.
     */
    private void wxpaycreateoder() {
        String url = "https://api.example/index.php/api/" + "Pay/pay_member";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("data_type", "1")
                .addParam("data_day", "1")
                .addParam("money", "0.1")
                .form()
                .url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    order_id= data1.getString("id");
                    // postData is called inside the success callback because it needs the order_id
                    // that this response just set; calling it after enqueue would send an empty
                    // id.
                    postData();
                } catch (final Exception e) {
                    return;
                }
            }

            @Override
            public void onError(int errorState) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Creates and registers a fresh API instance on every call, then builds and sends the PayReq
     * on a new thread, so this method returns before the request is sent.
     */
    public void toWXPay(Context context, final String appid, final String partnerid, final String prepayid, final String noncestr, final String timestamp, final String sign) {
        iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化微信api
        iwxapi.registerApp("YOUR_WX_APP_ID"); //注册appid
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId= prepayid;
                // packageValue is the fixed value the WeChat app-payment request expects, not a
                // field taken from the server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr= noncestr;
                request.timeStamp= timestamp;
                request.sign= sign;
                iwxapi.sendReq(request);//发送调起微信的请求
                Log.e("appid","==========="+appid);
                Log.e("partnerId","==========="+partnerid);
                Log.e("prepayId","==========="+prepayid);
                Log.e("nonceStr","==========="+noncestr);
                Log.e("timeStamp","==========="+timestamp);
                Log.e("sign","==========="+sign);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();//启动线程

    }
    /**
     * Asks the server to sign order_id with pay_type "1" and reads six fields from data; any
     * missing field throws, and the catch returns without launching payment. The appid passed on
     * is the same literal that toWXPay registers, not the appid read from the response.
     */
    private void postData() {
        String url = "https://api.example/index.php/api/" + "Pay/pay";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .addParam("id", order_id)
                .addParam("pay_type", "1")
                .form()
                .url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    String appid = data1.getString("appid");
                    String partnerid = data1.getString("partnerid");
                    String prepayid = data1.getString("prepayid");
                    String noncestr = data1.getString("noncestr");
                    String timestamp = data1.getString("timestamp");
                    String sign = data1.getString("sign");
                    toWXPay(MemberActivity.this,"YOUR_WX_APP_ID",partnerid,prepayid,noncestr,timestamp,sign);
                } catch (final Exception e) {
                    return;
                }
            }

            @Override
            public void onError(int errorState) {
                Log.e("cc","cc"+errorState);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }


    //免费开通
    private void postDredge() {
        // On code "0" it marks tvDredge as opened, shows a toast and calls inquireMember so the
        // member card is reloaded; any other code shows the server's msg.
        String url = "https://api.example/index.php/api/" + "pay/exemption_experience";
        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A response without code makes code null, so equals throws and the empty
                    // catch drops the response with no UI change.
                    if (code.equals("0")) {
                        inquireMember();
                        tvDredge.setText("已开通");
                        Toast.makeText(MemberActivity.this, "已开通", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MemberActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int errorState) {
                Log.e("cc","cc"+errorState);


            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }
    //查询是否开通
    private void inquireMember() {
        // Checks membership with the token. On code "0" the body is mapped into MemberBean; an
        // is_member of "1" fills the member card, and any other value shows the not-available
        // panel instead.
        String url = "https://api.example/index.php/api/" + "user/member";

        BaseOkHttpClient.newBuilder()
                .addParam("token", token)
                .form()
                .url(url)
                .build().enqueue(new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // fastjson is used only to read code and msg; the same string is parsed again
                    // with Gson below to get typed access to the nested member object.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.toString());
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        Gson gson=new Gson();
                        MemberBean memberBean = gson.fromJson(response.toString(), MemberBean.class);
                        // If data or member is missing, this chain throws and the empty catch
                        // leaves both panels as they were.
                        if(memberBean.getData().getMember().getIs_member().equals("1")){
                            tvTryOut.setText("已开通");
                            tvDredge.setText("已开通");
                            llNotAvailable.setVisibility(View.GONE);
                            llHaveOpened.setVisibility(View.VISIBLE);
                            // Each optional field is null-checked on its own, so a partly filled
                            // member record still shows whatever fields are present.
                            if(memberBean.getData().getMember().getAvatar()!=null){

                                // CircleCornerForm reshapes the image, and fit() waits until the
                                // ImageView has been measured before the load starts.
                                Picasso.with(MemberActivity.this).load(memberBean.getData().getMember().getAvatar()).transform(new CircleCornerForm()).fit().centerCrop().into(avatar);
                            }
                                if(memberBean.getData().getMember().getAuthentication_res()!=null){
                                    // "1" shows the verified badge and any other non-null value
                                    // shows the unverified one; a null result keeps the layout's
                                    // default background.
                                    if("1".equals(memberBean.getData().getMember().getAuthentication_res())){
                                        cardVerify.setBackgroundResource(R.mipmap.authentication);
                                    }else{
                                        cardVerify.setBackgroundResource(R.mipmap.unverified);
                                    }

                            }
                                if(memberBean.getData().getMember().getName()!=null){
                                name.setText(memberBean.getData().getMember().getName());
                                }
                                if(memberBean.getData().getMember().getEnd()!=null){
                                    time.setText(memberBean.getData().getMember().getEnd());
                                }

                        }else{
                            llNotAvailable.setVisibility(View.VISIBLE);
                            llHaveOpened.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(MemberActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int errorState) {
                Log.e("cc","cc"+errorState);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ff","ff----"+e.toString());
            }
        });
    }

    /**
     * Builds a new dialog on every call instead of reusing one, pinned to the bottom of the screen
     * at full width, and points the field references at the new views.
     */
    public void showPayment() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.payment_dialog, null);
        recharge_alipay_cb = inflate.findViewById(R.id.recharge_alipay_cb);
        recharge_wechat_cb = inflate.findViewById(R.id.recharge_wechat_cb);
        alipay_pay = inflate.findViewById(R.id.alipay_pay);
        wechat_pay = inflate.findViewById(R.id.wechat_pay);
        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        alipay_pay.setOnClickListener(this);
        wechat_pay.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams pl = dialogWindow.getAttributes();
        pl.gravity = Gravity.BOTTOM;
        pl.width = WindowManager.LayoutParams.MATCH_PARENT;
        pl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The decor view's default padding is cleared so the MATCH_PARENT width reaches both
        // screen edges.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(pl);
        // Window attributes are applied before show, so the dialog opens already placed at the
        // bottom.
        dialog.show(); //这里注意要调用Show（）否则无效
    }

}
