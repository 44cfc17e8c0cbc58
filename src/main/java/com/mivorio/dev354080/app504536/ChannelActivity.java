/*
 * Fills the base screen's hooks for one channel. The feed URL comes from preferences, with a
 * resource default. The list and item views come from its layouts. The adapter handed in through
 * setAdapter is kept and returned by getAdapter.
 */
package com.mivorio.dev354080.app504536;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

/**
 * The launcher screen: the channel whose feed URL the feed_url setting names. A stored "feed_url"
 * preference takes the place of the string resource.
 */
public class ChannelActivity extends YouTubeActivityBase {
    /**
     * Null until the base calls setAdapter.
     */
    private VideoListAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base looks the list and R.id.contentLayout up in its onCreate.
        setContentView(R.layout.channel);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getFeedUrl() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getString("feed_url", getString(R.string.feed_url));
    }

    @Override
    protected void setAdapter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected VideoListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.video_item;
    }

    @Override
    protected ListView getListView() {
        return (ListView)findViewById(R.id.list);
    }

    @Override
    protected String getTrackingName() {
        return "YouTube";
    }

    @Override
    protected void onFeedCleared() {
    }

    @Override
    protected void clearOldItems() {
        // Removes every stored video of this screen's channel, passing channelId as text for the
        // placeholder.
        getContentResolver().delete(VideoContract.contentUri, "channel_id = ?",
                new String[]{Long.toString(channelId)});
    }

    @Override
    protected boolean isHomeEnabled() {
        return false;
    }
}
