/*
 * Gives activities that extend it a fixed portrait orientation and two message handlers. One
 * handler runs on the main thread and the other on a background HandlerThread started in onCreate
 * and quit in onDestroy. Both send each message to an overridable method that returns false by
 * default. Subclasses post work through getProcHandler and getUiHandler, and can show or hide a
 * shared loading dialog from any thread. openActivity starts another activity with optional
 * extras.
 */
package com.quaneno.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.quaneno.app.view.LoadingProgressDialog;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";

    private Context mContext;

    private HandlerThread mProcThread;
    private Handler mUiHandler;
    private Handler mProcHandler;
    /**
     * Messages are handed to uiHandlerCallback and procHandlerCallback, so subclasses override
     * those methods instead of building their own Handlers. A false return lets Handler fall
     * through to its own handleMessage.
     */
    private Handler.Callback mUiHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return uiHandlerCallback(msg);
        }
    };

    private Handler.Callback mProcHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return procHandlerCallback(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = BaseActivity.this;
        // The thread is named after the concrete subclass, for example the full class name of
        // AuthenticationActivity, which labels it in thread dumps.
        mProcThread = new HandlerThread(getClass().getName());
        mProcThread.start();
        mUiHandler = new Handler(getMainLooper(), mUiHandlerCallback);
        // getLooper waits until the started thread has created its Looper, so it must follow
        // start().
        mProcHandler = new Handler(mProcThread.getLooper(), mProcHandlerCallback);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");

        if (mProcThread != null) {
            // quit drops messages still queued. After this, mProcHandler remains set, but messages
            // sent to it are no longer delivered.
            mProcThread.quit();
            mProcThread = null;
        }

        super.onDestroy();
    }

    protected Handler getUiHandler() {
        return mUiHandler;
    }

    protected Handler getProcHandler() {
        return mProcHandler;
    }

    /**
     * The default does nothing and returns false. Subclasses override it to handle their own
     * messages on the main thread.
     */
    protected boolean uiHandlerCallback(Message msg) {
        return false;
    }

    /**
     * Runs on the background thread. The default only logs and returns false.
     */
    protected boolean procHandlerCallback(Message msg) {
        Log.d(TAG, "procHandlerCallback");
        return false;
    }

    protected void dismissLoading() {
        // runOnUiThread lets this be called from the background handler, since the dialog must be
        // touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingProgressDialog.dismissProgress();
            }
        });
    }

    protected void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingProgressDialog.showProgress(BaseActivity.this);
            }
        });
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras. Otherwise all its entries are copied into
     * the intent.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }
}
