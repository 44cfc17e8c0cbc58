/*
 * An IntentService that handles one refresh request at a time on its worker thread. It reads the
 * feed URL and channel id from the intent, downloads and parses the feed, and bulk-inserts the
 * rows into the videos table. Two broadcasts carrying the URL bracket the work.
 */
package com.mivorio.dev354080.app504536;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a channel's Atom feed on its worker thread and stores the entries as the channel's
 * videos. FEED_STARTING goes out first and FEED_PROCESSED last, also when the feed fails.
 */
public class YouTubeService extends IntentService {
    static final String FEED_STARTING = "com.mivorio.dev354080.app504536.intent.action.FEED_STARTING";
    static final String FEED_PROCESSED = "com.mivorio.dev354080.app504536.intent.action.FEED_PROCESSED";

    public YouTubeService() {
        super("YouTubeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("URL");
        // A missing channel id gives -1.
        long channelId = intent.getLongExtra("CHANNEL_ID", -1);
        broadcast(FEED_STARTING, url, true);
        try {
            InputStream in = new URL(url).openStream();
            try {
                // Parsed whole before anything is stored, so a broken feed leaves the list as it was.
                List<ContentValues> videos = parse(in, channelId);
                // bulkInsert reaches FeedProvider, whose inherited bulkInsert calls insert once
                // per row. A video already stored for the channel is replaced through the table's
                // conflict rule.
                getContentResolver().bulkInsert(VideoContract.contentUri, videos.toArray(new ContentValues[0]));
            } finally {
                in.close();
            }
        } catch (IOException | XmlPullParserException e) {
            Log.w("YouTubeService", "Feed " + url + " not loaded", e);
        } finally {
            broadcast(FEED_PROCESSED, url, false);
        }
    }

    private void broadcast(String action, String url, boolean starting) {
        Intent intent = new Intent(action);
        // A broadcast's categories must all appear in a receiver's filter, so only filters that
        // list the default category match. setPackage keeps delivery inside this app.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(getPackageName());
        intent.putExtra("URL", url);
        intent.putExtra("STARTING", starting);
        sendBroadcast(intent);
    }

    /**
     * One row per entry: title, yt:videoId, published, media:description and the
     * media:thumbnail url.
     */
    private static List<ContentValues> parse(InputStream in, long channelId) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespaces off, tag names keep their prefixes, so the cases below match literal
        // strings such as yt:videoId.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser work the encoding out from the stream.
        parser.setInput(in, null);
        List<ContentValues> videos = new ArrayList<>();
        ContentValues video = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            // The event is checked first because getName is null for text events.
            if (event == XmlPullParser.START_TAG && name.equals("entry")) {
                video = new ContentValues();
                video.put("channel_id", channelId);
            } else if (event == XmlPullParser.START_TAG && video != null) {
                switch (name) {
                    // nextText returns the element's text and leaves the parser on its end tag.
                    case "title": video.put("title", parser.nextText()); break;
                    case "yt:videoId": video.put("video_id", parser.nextText()); break;
                    case "published": video.put("pubdate", parser.nextText()); break;
                    case "media:description": video.put("description", parser.nextText()); break;
                    case "media:thumbnail": video.put("thumb", parser.getAttributeValue(null, "url")); break;
                    default: break;
                }
            } else if (event == XmlPullParser.END_TAG && name.equals("entry")) {
                videos.add(video);
                video = null;
            }
        }
        return videos;
    }
}
