/*
 * Reacts to push broadcasts by their action. Registration and custom messages are only logged. A
 * received notification is handed to NotificationBarEvent.receivingNotification, and an opened
 * notification to openNotification, which starts the main screen. Both hand-offs pass the alert
 * text from the extras.
 */
package com.quaneno.app.jpushInterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.huawei.hms.framework.common.Logger;

public class MessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        cm.getActiveNetworkInfo();
        // One NotificationBarEvent is made per broadcast, whether or not a branch uses it.
        NotificationBarEvent notificationBarEvent = new NotificationBarEvent();
        // The constant string is on the left, so a null action matches no branch instead of
        // throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.e(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.e(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.e(TAG, "接受到推送下来的通知");
            // The bundle is read only in the two notification branches; an unrecognised action
            // does nothing.
            notificationBarEvent.receivingNotification(context, bundle.getString("cn.jpush.android.ALERT"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.e(TAG, "用户点击打开了通知");
            notificationBarEvent.openNotification(context, bundle.getString("cn.jpush.android.ALERT")); //businessIndex = 2;
        }

    }
}
