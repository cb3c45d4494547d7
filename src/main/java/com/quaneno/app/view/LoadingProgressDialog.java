/*
 * Holds at most one non-cancelable dialog with a ProgressBar in a static field. showProgress first
 * dismisses any earlier dialog, and dismissProgress closes the current one and forgets it.
 */
package com.quaneno.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * One spinning progress dialog at a time.
 */
public class LoadingProgressDialog {

    private static Dialog dialog;

    public static void showProgress(Context context) {
        dismissProgress();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so that a second dismissProgress does nothing.
            dialog = null;
        }
    }
}
