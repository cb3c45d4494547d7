// Stand-in for Huawei HMS's com.huawei.hms.framework.common.Logger (HMS is not served): error-level
// logging through android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
