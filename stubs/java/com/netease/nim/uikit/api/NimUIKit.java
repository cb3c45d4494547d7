// Stand-in for the NetEase IM UIKit (not served in the form the app uses):
// keeps the UI kit's account and opens the stand-in chat screen (ChatActivity) for a
// one-to-one or team session.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class NimUIKit {
    private static String account;

    private NimUIKit() {
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        start(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String tid) {
        start(context, tid, SessionTypeEnum.Team);
    }

    private static void start(Context context, String sessionId, SessionTypeEnum type) {
        if (context == null || TextUtils.isEmpty(sessionId)) {
            Log.w("NimUIKit", "no session to open: " + sessionId);
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_ACCOUNT, sessionId);
        intent.putExtra(ChatActivity.EXTRA_TYPE, type.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
