/*
 * Shows the page named by the intent extra "image_url" in a JavaScript-enabled WebView and turns
 * page loads whose URL carries type=share into a bottom share dialog that sends a link to WeChat
 * chat or Moments. onCreate binds the views, installs the WebViewClient and loads the page, and
 * only creates the IWXAPI object at its very end in initDatass. The WebViewClient copies the page
 * URL's share query parameters into fields, and sharee reads them later. onClick routes the
 * dialog's taps to sharee, which builds a SendMessageToWX request, sends it through iwxapi and
 * dismisses the dialog.
 */
package com.quaneno.app.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaneno.app.R;
import com.quaneno.app.contants.Constants;
import com.quaneno.app.okhttp.BaseCallBack;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back_normal)
    ImageView backNormal;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * The share fields (shareToken, shatrUrl, picture, url_title, url_desc) are rewritten on every
     * resource load from the current page URL, and each one becomes null when its query parameter
     * is absent.
     */
    private String token, url, shatrUrl, shareContent, dong_id, shareToken, homepage_id, url_title, url_desc, picture, share_url, shareNames;
    private String shareContents;
    private LinearLayout friends, circle_friends, instation_dynamic, instation_friends;
    private Dialog dialog;
    private View inflate;
    private TextView tv_cancel,  sends;
    private Bitmap photo,photos;
    /**
     * Null until initDatass runs as the last step of onCreate.
     */
    private IWXAPI iwxapi; //微信分享的api对象

    private String APP_ID = Constants.APP_ID;//AppId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);     //允许使用js
        webSettings.setBlockNetworkImage(false);    //允许加载网络图片

        // Mixed-content mode exists only from API 21; it lets http resources load inside an https
        // page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }



        // initView must install the WebViewClient before it calls loadUrl, or the share parameters
        // of the first page would never be read.
        initView();
        initData();
        initEvent();
        loadData();
        initDatass();

    }

    private void initView() {
        // When the extra is missing, url stays null and no page is loaded.
        url = getIntent().getStringExtra("image_url");
        backNormal.setVisibility(View.VISIBLE);
        titleName.setText("详情");

        Log.e("打印url", "-0-0=0==0=0"+url);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.e("打印url", "-0-0=0==0=0"+view.getUrl());
                Uri u = Uri.parse(view.getUrl());
                String type = u.getQueryParameter("type");
                shareToken = u.getQueryParameter("token");
                shatrUrl = u.getQueryParameter("shareURL");
                picture = u.getQueryParameter("shareThumImage");
                url_title = u.getQueryParameter("shareTitle");
                url_desc = u.getQueryParameter("shareDesc");
                Log.e("打印点击动作", "=-=-=-="+type);
                // stopLoading halts the rest of the page. The isShowing guard matters because this
                // callback repeats for every resource, and without it each one would stack another
                // dialog.
                if (type!=null&&type.equals("share")){
                    view.stopLoading();
                    if (dialog == null || !dialog.isShowing()) {
                        show();
                    }
                }
                super.onLoadResource(view, url);
            }
        });
        if (url != null) {
            webview.loadUrl(url);
        }

    }

    /**
     * Builds a new Dialog on each call and replaces the dialog field. All option views route their
     * taps to this activity's onClick.
     */
    public void show() {
        dialog = new Dialog(this, R.style.recharge_pay_dialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        friends = (LinearLayout) inflate.findViewById(R.id.friends);
        circle_friends = (LinearLayout) inflate.findViewById(R.id.circle_friends);
        instation_dynamic = (LinearLayout) inflate.findViewById(R.id.instation_dynamic);
        instation_friends = (LinearLayout) inflate.findViewById(R.id.instation_friends);

        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        friends.setOnClickListener(this);
        circle_friends.setOnClickListener(this);
        instation_dynamic.setOnClickListener(this);
        instation_friends.setOnClickListener(this);

        tv_cancel.setOnClickListener(this);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        //去掉Dialog左右两边的空隙
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The edited gravity and size only take effect once they are written back through
        // setAttributes, which happens before show.
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Reached from onClick when the dialog's chat option is tapped; the view argument is not used.
     */
    public void shareWXSceneSession(View view) { // "发送到会话"
        sharee(SHARE_TYPE.Type_WXSceneSession);
    }

    public void shareWXSceneTimeline(View view) { // "发送到朋友圈"
        sharee(SHARE_TYPE.Type_WXSceneTimeline);
    }

    /**
     * 获取微信分享Api对象
     */
    private void initDatass() {
        // The final true argument asks the SDK to check the app signature; registerApp must run
        // before sendReq can reach WeChat.
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        iwxapi.registerApp(APP_ID);//AppId
    }


    /**
     * Builds the share from the fields filled by onLoadResource: shatrUrl becomes the link,
     * url_title and url_desc become the title and description, and the app logo is the thumbnail.
     * It is reached from the dialog's buttons, so dialog is non-null when it is dismissed at the
     * end.
     */
    private void sharee(SHARE_TYPE shareType) {
        //创建一个WXWebpageObject对象，用于封装要发送的的url
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);


        wxWebpageObject = new WXWebpageObject();
        /*这里的url是分享详情的*/


        wxWebpageObject.webpageUrl = shatrUrl;

        Log.e("分享里的动态ID", "========" + shatrUrl);
        //用wxWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage message = new WXMediaMessage(wxWebpageObject);
        WXImageObject imageObject = new WXImageObject(bmp);

        //设置标题
        message.title = url_title;
        //设置描述内容
        if (shareContent == null) {
            shareContents = url_desc;
        } else {
            shareContents = shareContent;
        }
        message.description = url_desc;
        //创建缩略图
        message.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));


        //创建发送的请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction 用于唯一标识一个请求（必须）
        req.transaction = buildTransaction("Req");
        req.transaction = String.valueOf(System.currentTimeMillis());
        //将之前的message赋值给请求的message对象
        req.message = message;
        //设置分享类型
        //Type_WXSceneSession代表分享到微信好友、
        //Type_WXSceneTimeline代表分享到微信朋友圈
        switch (shareType) {
            case Type_WXSceneSession:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Type_WXSceneTimeline:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        //调用IWXAPI接口发送数据到微信
        iwxapi.sendReq(req);
        dialog.dismiss();

    }


    /**
     * 微信分享返回接口
     */

    public void onResp(BaseResp reps) {
        switch (reps.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "分享被拒绝", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(WebViewActivity.this, "发送返回", Toast.LENGTH_SHORT).show();
                break;

        }
    }


    enum SHARE_TYPE {
        Type_WXSceneSession,
        Type_WXSceneTimeline;
    }

    /**
     * 构造一个用于请求的唯一标识
     */
    private String buildTransaction(final String type) {
        // With a null type only the millisecond count is returned; otherwise the type is prefixed,
        // so "Req" with 123456 ms gives "Req123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 将Bitmap转为PNG格式的字节数组
     */

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // PNG is lossless, so the quality value of 100 has no effect. Recycling comes after
        // compress because the pixels are already written to the stream, and closing a
        // ByteArrayOutputStream has no effect on the bytes already taken.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when Base64.decode throws on malformed input (caught below), or when the
     * decoded bytes are not an image that BitmapFactory can read.
     */
    public Bitmap stringToBitmap(String imgString) {
        Bitmap bm = null;
        byte[] bytes = null;
        try {
            bytes = Base64.decode(imgString, Base64.DEFAULT);
            bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }



    private void initEvent() {
        backNormal.setOnClickListener(this);
    }

    private void initData() {
        // The stored token is read with "" as the default; String.valueOf turns the stored object
        // into text.
        token = String.valueOf(SharedPreferencesUtils.getParam(this, "token", ""));
    }

    @Override
    public void onClick(View view) {
        // Dispatches both the activity's back button and the share dialog's options, because every
        // one of them registers this activity as its listener.
        switch (view.getId()) {
            case R.id.back_normal:
                finish();
                break;
            case R.id.friends:
                shareWXSceneSession(view);
                break;
            case R.id.circle_friends:
                shareWXSceneTimeline(view);
                break;
            case R.id.tv_cancel:
                // Only closes the dialog; the share fields keep their values until the next
                // resource load.
                dialog.dismiss();
                break;

        }
    }

    private void loadData() {

    }
    private void postData() {
        // Sends a form request with empty token and search parameters. The success body is
        // ignored, and failures and error codes are only logged.
        BaseOkHttpClient.newBuilder()
                .addParam("token", "")
                .addParam("search", "")
                .form()
                .url(new StringBuilder().append("https://www.sample-site.example/").append("api/v1/search_people").toString())
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("ff", "ff----" + e.toString());
                    }

                    @Override
                    public void onError(int code) {
                        Log.e("cc", "cc" + code);
                    }


                });
    }

}
