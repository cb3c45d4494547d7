/*
 * A permission gate. Callers start it through the static helper with a list of permissions, and
 * onResume requests any that are missing. The result handler either finishes with
 * PERMISSIONS_GRANTED or shows a dialog whose only button finishes with PERMISSIONS_DENIED.
 * isRequireCheck stops the request from repeating on the resume that follows a refusal.
 */
package com.quaneno.app.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.quaneno.app.iosdialog.AlertDialog;

import android.view.View;

/**
 * Asks for the permissions it is given; answers its caller with {@link #PERMISSIONS_GRANTED},
 * or {@link #PERMISSIONS_DENIED} (1) when the user refuses and leaves.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "com.quaneno.app.permission.extra_permission";
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Cleared after a refusal, so the next onResume skips the request once and then re-arms it. A
     * later resume checks again.
     */
    private boolean isRequireCheck = true;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra there is no permission list, so launching this activity any other way
        // fails immediately.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            // If everything is already granted, the activity finishes at once with
            // PERMISSIONS_GRANTED and shows no request.
            if (new PermissionsChecker(this).lacksPermissions(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            isRequireCheck = true;
        }
    }

    private void allPermissionsGranted() {
        // setResult comes before finish so the caller receives the code in onActivityResult.
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry, or an empty result array, counts as a refusal.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            // The dialog cannot be dismissed, so the only way out is its button, which returns
            // PERMISSIONS_DENIED.
            isRequireCheck = false;
            new AlertDialog(this).builder().setTitle("帮助")
                    .setMsg("当前应用缺少必要权限，请在设置中打开所需权限。")
                    .setCancelable(false)
                    .setPositiveButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setResult(PERMISSIONS_DENIED);
                            finish();
                        }
                    }).show();
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == android.content.pm.PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
