/*
 * Holds the content Uri under which FeedProvider serves the channels table.
 */
package com.mivorio.dev354080.app504536;

import android.net.Uri;

/**
 * The channels table: _id, title, link, last_update. Inserting a stored link returns its row.
 */
final class ChannelContract {
    static final Uri contentUri = Uri.parse("content://" + FeedProvider.AUTHORITY + "/channels");
}
