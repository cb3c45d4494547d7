/*
 * Holds the two notification actions that MessageReceiver calls. Opening a notification starts
 * MainActivity in a new task with businessindex set to "2". Receiving a notification does nothing.
 */
package com.quaneno.app.jpushInterface;

import android.content.Context;
import android.content.Intent;

import com.quaneno.app.activity.MainActivity;

public class NotificationBarEvent {
    public void openNotification(Context context,String title){

        Intent intent = new Intent(context, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("businessindex","2");
        context.startActivity(intent);

    }

    //收到通知栏
    public void receivingNotification(Context context,String title){

    }
}
