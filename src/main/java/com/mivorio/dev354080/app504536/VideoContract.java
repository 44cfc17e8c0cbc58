/*
 * Holds the content Uri under which FeedProvider serves the videos table, whose rows are tied to a
 * channel by channel_id.
 */
package com.mivorio.dev354080.app504536;

import android.net.Uri;

/**
 * The videos table: _id, channel_id, title, video_id, description, pubdate, thumb. A video is
 * stored once per channel; storing it again replaces the row.
 */
final class VideoContract {
    static final Uri contentUri = Uri.parse("content://" + FeedProvider.AUTHORITY + "/videos");
}
