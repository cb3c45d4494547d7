/*
 * Feeds JPush notification-opened intents to the app and checks which screen each payload type
 * starts. One case goes through a real broadcast, so every registered receiver sees it and only
 * one screen must start. The other cases call MyReceiver directly. Payloads with no target, an
 * empty object or text that is not JSON must start nothing.
 */
package com.quaneno.app.misc;

import android.content.Intent;

import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.NewFriendActivity;
import com.quaneno.app.jpushInterface.MyReceiver;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A tapped push notification opens the screen its type names. */
public class PushTest extends MiscTest {

    /**
     * Builds the intent JPush sends when a notification is tapped, carrying the alert text and the
     * JSON payload as extras.
     */
    private static Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "通知").putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void friendRequestNotificationOpensNewFriends() {
        // Sent as a broadcast so every receiver registered for the action gets it, not only
        // MyReceiver.
        app.sendBroadcast(opened("{\"type\":\"addFriendNotification\"}"));
        // A condition that is true at once only gives queued work on the main looper a chance to
        // run before the check.
        waitUntil(() -> true);
        Intent next = nextStarted();
        assertEquals(NewFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"type\":\"addFriendNotification\"}", next.getStringExtra("cn.jpush.android.EXTRA"));
        // Started from a receiver's context, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertNull(nextStarted()); // one tap, one screen (MessageReceiver must not handle NOTIFICATION_OPENED too)
    }

    @Test
    public void versionNotificationOpensMainAndNoticesWithoutTargetOpenNothing() {
        new MyReceiver().onReceive(app, opened("{\"type\":\"updateVersionNotification\"}"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Types with no screen, an empty payload and a payload that is not JSON must each start
        // nothing.
        new MyReceiver().onReceive(app, opened("{\"type\":\"webViewNotification\"}"));
        new MyReceiver().onReceive(app, opened("{}"));
        new MyReceiver().onReceive(app, opened("not json"));
        assertNull(nextStarted());
    }
}
