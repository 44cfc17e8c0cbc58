package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service's screen-launch tracking, which can't be had here: it logs
 * each launch and carries it out.
 */
final class LifecycleTracker {
    static void prepare() {
        Log.d("LifecycleTracker", "launch pending");
    }

    static void launch(Activity activity, ActivityIntent launch) {
        Log.d("LifecycleTracker", "launch from " + activity.getClass().getSimpleName());
        launch.run();
    }
}
