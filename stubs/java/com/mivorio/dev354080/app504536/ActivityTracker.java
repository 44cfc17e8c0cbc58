package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it only logs the screens it is
 * told about.
 */
final class ActivityTracker {
    static void init(Activity activity) {
        Log.d("ActivityTracker", "init " + activity.getClass().getSimpleName());
    }

    static void start(Activity activity, String name) {
        Log.d("ActivityTracker", "start " + name);
    }

    static void stop(Activity activity) {
        Log.d("ActivityTracker", "stop " + activity.getClass().getSimpleName());
    }
}
