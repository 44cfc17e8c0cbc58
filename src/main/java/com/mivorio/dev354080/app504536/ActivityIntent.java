/*
 * Holds one activity and one intent; calling run starts that intent from that activity, so the
 * start can be passed around as a Runnable.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.content.Intent;

/**
 * The pending start of one intent from one activity; LifecycleTracker.launch runs it.
 */
final class ActivityIntent implements Runnable {
    private final Activity activity;
    private final Intent intent;

    ActivityIntent(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
