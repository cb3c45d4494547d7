// Stand-in for Huawei HMS Push's com.huawei.hms.aaid.HmsInstanceId (HMS is not served): hands out
// this install's push token. The token is made once (random) on first request, kept in the app's
// SharedPreferences and returned unchanged afterwards, whatever appId/scope is passed.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {

    private static final String PREFS = "hms_instance_id";
    private static final String KEY_TOKEN = "token";
    private static final Object LOCK = new Object();

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Returns this install's token, creating and storing it on the first call. Safe off the main thread. */
    public String getToken(String appId, String scope) {
        synchronized (LOCK) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
            return token;
        }
    }
}
