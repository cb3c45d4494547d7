/*
 * Turns on dark status-bar icons by adding the light-status-bar flag to the window's decor view,
 * keeping the flags already set.
 */
package com.quaneno.app.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class BarUtils {

    /** Dark status bar icons, for light screens. */
    public static void setStatusBarLightMode(Window window) {
        // The flag exists from API 23; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
