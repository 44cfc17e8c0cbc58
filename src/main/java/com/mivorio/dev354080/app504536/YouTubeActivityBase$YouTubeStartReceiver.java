package com.mivorio.dev354080.app504536;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows progress when the service announces it is starting this activity's feed URL.
 */
public class YouTubeActivityBase$YouTubeStartReceiver extends BroadcastReceiver {
    public YouTubeActivityBase$YouTubeStartReceiver(YouTubeActivityBase thisActivity) {
        activity = thisActivity;
    }

    final YouTubeActivityBase activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String url = intent.getStringExtra("URL");
        if (url != null && url.equals(activity.feedUrl)) {
            activity.showProgress();
        }
    }
}
