package com.quaneno.app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quaneno.app.okhttp.BaseCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

/**
 * The reply of a form saved from an activity: code "0" shows done and closes the activity, another
 * code shows the reply's msg (failed when it has none); an HTTP error shows failed, a request that
 * did not get through "网络连接失败".
 */
public class SaveCallBack extends BaseCallBack {

    private final Activity activity;
    private final String done;
    private final String failed;

    public SaveCallBack(Activity activity, String done, String failed) {
        this.activity = activity;
        this.done = done;
        this.failed = failed;
    }

    @Override
    public void onSuccess(Object response) {
        String code = null;
        String msg = null;
        try {
            JSONObject json = new JSONObject(response.toString());
            code = json.optString("code");
            msg = json.optString("msg");
        } catch (JSONException e) {
            Log.e(activity.getClass().getSimpleName(), "bad reply", e);
        }
        if ("0".equals(code)) {
            Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, TextUtils.isEmpty(msg) ? failed : msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(int code) {
        Log.e("cc", "cc" + code);
        Toast.makeText(activity, failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ff", "ff----" + e.toString());
        Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
    }
}
