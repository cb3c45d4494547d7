/*
 * Handles push broadcasts by action. Every broadcast is logged with its extras, and registration
 * ids, custom messages, notification ids, rich-push callbacks and connection changes are logged
 * too. When a notification is opened, the user is routed by the "type" field of the JSON extra.
 * printBundle turns the extras into readable log lines. It decodes the notification id as an int,
 * the connection flag as a boolean, and the JSON extra field by field. Activities are started with
 * FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an Activity.
 */
package com.quaneno.app.jpushInterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.framework.common.Logger;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.NewFriendActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any exception, such as missing extras or an unparsable EXTRA, ends in the catch, which
        // logs it, so the receiver always returns normally.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before the action check, so a null bundle throws here and goes
            // straight to the catch, skipping every branch.
            Logger.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);


            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id extra is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 用户点击打开了通知用户点击通知");

                /*通过extra 中的type进行消息分类*/
                 Log.e("JSUP类型","@@@@@@@@"+bundle.getString("cn.jpush.android.EXTRA"));
                // optString with a null fallback yields null when the JSON has no "type" key, so
                // the check below skips all routing. Text that is not JSON throws JSONException,
                // which the outer catch logs.
                String notificationType = new JSONObject(bundle.getString("cn.jpush.android.EXTRA")).optString("type", null);
                Log.e("打印解析后的type","%%%%%%%%%%%%"+notificationType);
                if(notificationType != null){
                    if (notificationType.equals("addFriendNotification")){ //点击跳转到好友请求通知界面
                        Intent intentFriendNoti = new Intent(context, NewFriendActivity.class);
                        // The whole push bundle, including the raw JSON extra, is forwarded to the
                        // opened screen.
                        intentFriendNoti.putExtras(bundle);
                        intentFriendNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentFriendNoti);
                    }else if(notificationType.equals("updateVersionNotification")){//更新版本通知跳转到主界面
                        Intent intentVersion = new Intent(context, MainActivity.class);
                        intentVersion.putExtras(bundle);
                        intentVersion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentVersion);
                    }else if(notificationType.equals("webViewNotification")){//公告  type: webViewNotification，不跳转

                    }else {
                        //加载默认通知Activity mainActivity
                        Intent intenDefaulte = new Intent(context, MainActivity.class);
                        // Any type other than the three named ones lands here; for example
                        // "chatNotification" opens MainActivity with the push extras.
                        intenDefaulte.putExtras(bundle);
                        intenDefaulte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intenDefaulte);
                    }
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                Log.e("处理代码类型","-=-=-=-=-=-cn.jpush.android.EXTRA");


            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                // Covers any other action delivered to this receiver, including a null action.
                Logger.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // Passing the throwable keeps the stack trace in the log.
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key adds one line that begins with a line break, so two extras give two lines after
        // a leading break.
        for (String key : bundle.keySet()) {
            // These two keys are read with their typed getters because they hold an int and a
            // boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.e(TAG, "This message has no Extra data");
                    // An empty or missing JSON extra adds nothing to the output.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // Each JSON field adds a line that still names the outer key; for example
                    // {"type":"addFriendNotification"} gives one line ending in [type -
                    // addFriendNotification].
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and the loop goes on to print the remaining keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other values are printed through string concatenation, which uses their
                // toString.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
