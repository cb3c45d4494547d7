package com.quaneno.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in screens collected so they can be closed together.
 */
public class CollectActivity {

    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }
}
