package com.mivorio.dev354080.app504536;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

/**
 * Tracks one refresh. It shows progress while the refresh runs, and on completion reloads the list
 * and stamps the channel's last_update.
 */
public class YouTubeActivityBase$YouTubeResponseReceiver extends BroadcastReceiver {
    public YouTubeActivityBase$YouTubeResponseReceiver(YouTubeActivityBase thisActivity) {
        activity = thisActivity;
    }

    final YouTubeActivityBase activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String url = intent.getStringExtra("URL");
        final boolean starting = intent.getBooleanExtra("STARTING", false);
        final String debgMsg = "YouTubeResponseReceiver onReceive: " + url;
        final String actionMsg = "YouTubeResponseReceiver action: " + intent.getAction();
		// FEED_STARTING shows progress without checking the URL.
		if (intent.getAction().equals("com.mivorio.dev354080.app504536.intent.action.FEED_STARTING")) {
			final String debugMsg2 = "YouTubeResponseReceiver onReceive starting: " + starting;
    		activity.showProgress();
		} else {
			// Broadcasts for other feed URLs are ignored.
			if (url != null && url.equals(activity.feedUrl)) {
				final String debugMsg2 = "YouTubeResponseReceiver onReceive correct url: " + activity.feedUrl;
	    		final String debugMsg3 = "YouTubeResponseReceiver onReceive starting: " + starting;
	    		// STARTING true means the refresh is still running; otherwise it is finished.
	    		if (starting) {
                    activity.showProgress();
                } else {
                    activity.hideProgress();

                    activity.loadCursor();
                    VideoListAdapter adapter = activity.getAdapter();
                    if (adapter != null) {
                        adapter.changeCursor(activity.feedCursor);
                        adapter.notifyDataSetChanged();
                    }

                    // Unregistering lets loadFeed start a later refresh.
                    activity.unregisterResponseReceiver();

                    String currentTime = DateUtils.currentDateString();
                    ContentResolver resolver = activity.getContentResolver();
                    ContentValues thisValues = new ContentValues();
                    // This stamp starts the 5-minute window that loadFeed checks.
                    thisValues.put("last_update", currentTime);
                    resolver.update(
                            ChannelContract.contentUri,
                            thisValues,
                            "_id=?",
                            new String[]{""+activity.channelId});
                }
			}
		}
    }
}
