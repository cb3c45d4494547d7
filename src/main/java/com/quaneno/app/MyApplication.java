/*
 * Keeps the running Application reachable statically and tracks activities. onCreate stores this
 * instance, then registers lifecycle callbacks that add each activity to ActivityManager when it
 * is created and remove it when it is destroyed; the other lifecycle events are ignored. A login
 * flag sits alongside with a plain getter and setter.
 */
package com.quaneno.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quaneno.app.application.ActivityManager;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getApplication returns null to anything that asks earlier.
     */
    private static MyApplication application;
    /**
     * Held only in memory, so it is false again in each new process.
     */
    private boolean islogin;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public boolean isIslogin() {
        return islogin;
    }

    public void setIslogin(boolean islogin) {
        this.islogin = islogin;
    }
}
