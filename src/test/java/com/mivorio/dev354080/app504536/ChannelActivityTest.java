/*
 * Drives ChannelActivity end to end under Robolectric against a FeedServer serving files from the
 * stubs folder. Services do not run by themselves here. refresh() takes the service intent the
 * screen started, calls onHandleIntent on the test thread, then idles the main looper so the feed
 * broadcasts reach the screen. The tests cover the first load, broken and missing feeds, staleness
 * on reopen, the refresh item, taps, pausing, the action bar and the first-start dialog.
 */
package com.mivorio.dev354080.app504536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
    private Application app;
    private FeedServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FeedServer(new File("stubs"));
        // Each test starts with the stubbed feed stored as the feed_url preference that getFeedUrl
        // reads.
        useFeed(server.url("feed.xml"));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void useFeed(String url) {
        // commit writes synchronously, so the next screen opened reads the new URL.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("feed_url", url).commit();
    }

    private ActivityController<ChannelActivity> open() {
        // setup takes the screen through create, start, resume and visible.
        return Robolectric.buildActivity(ChannelActivity.class).setup();
    }

    /** Runs the refresh that the screen asked for, as the service would, and delivers its broadcasts. */
    private Intent refresh() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("no refresh started", intent);
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        // Delivers the start and end broadcasts to the receivers the screen registered.
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    private static ListView list(ChannelActivity activity) {
        ListView list = activity.getListView();
        list.measure(0, 0);
        // Without a measure and layout the ListView creates no child views, and getChildAt would
        // return null.
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Searches the whole view tree for a ProgressBar that is actually showing.
     */
    private static boolean progressShown(View view) {
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                if (progressShown(((ViewGroup)view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private String lastUpdate() {
        Cursor cursor = app.getContentResolver().query(ChannelContract.contentUri, null, null, null, null);
        cursor.moveToFirst();
        String value = cursor.getString(cursor.getColumnIndexOrThrow("last_update"));
        cursor.close();
        return value;
    }

    private void setLastUpdate(String value) {
        ContentValues values = new ContentValues();
        values.put("last_update", value);
        // No selection, so every channel row gets the value.
        app.getContentResolver().update(ChannelContract.contentUri, values, null, null);
    }

    @Test
    public void freshStartRefreshesTheFeedIntoTheList() {
        ChannelActivity activity = open().get();
        Intent intent = refresh();
        // The request carries the feed URL, the screen's channel id and a REMOVE_ITEMS_NOT_IN_FEED
        // extra.
        assertEquals(server.url("feed.xml"), intent.getStringExtra("URL"));
        assertEquals(activity.channelId, intent.getLongExtra("CHANNEL_ID", -1));
        assertTrue(intent.hasExtra("REMOVE_ITEMS_NOT_IN_FEED"));

        ListView list = list(activity);
        assertEquals(3, list.getCount());
        assertEquals("Second sample video", ((TextView)list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        Cursor row = (Cursor)list.getItemAtPosition(2);
        assertEquals("cccccccccc3", row.getString(row.getColumnIndexOrThrow("video_id")));
        // A successful refresh leaves a parsable last_update and no progress bar showing.
        assertNotNull(DateUtils.parseDate(lastUpdate()));
        assertFalse(progressShown(activity.getWindow().getDecorView()));

        // The same feed again adds no rows.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        // The conflict rule on channel_id and video_id replaces the three rows instead of adding
        // copies.
        refresh();
        assertEquals(3, list(activity).getCount());
    }

    @Test
    public void brokenFeedStillEndsTheRefreshAndKeepsTheList() throws Exception {
        // The feed is copied to a temporary folder, so the test can cut it short and then delete
        // it while the server serves that folder.
        File folder = Files.createTempDirectory("feeds").toFile();
        File feed = new File(folder, "feed.xml");
        Files.copy(new File("stubs/feed.xml").toPath(), feed.toPath());
        try (FeedServer changing = new FeedServer(folder)) {
            useFeed(changing.url("feed.xml"));
            ChannelActivity activity = open().get();
            refresh();
            // Truncated XML, so parsing fails partway through the first entry.
            Files.write(feed.toPath(), "<feed><entry><title>cut".getBytes("UTF-8"));
            for (int attempt = 0; attempt < 2; attempt++) {
                shadowOf(activity).clickMenuItem(R.id.refresh);
                // The refresh item clears last_update to an empty string before the service runs.
                assertEquals("", lastUpdate());
                refresh();
                // Even after a failed fetch, last_update is a date again and the three earlier
                // rows remain.
                assertNotNull(DateUtils.parseDate(lastUpdate()));
                assertEquals(3, list(activity).getCount());
                // The second attempt finds no feed at all: 404.
                feed.delete();
            }
        }
    }

    @Test
    public void reopeningRefreshesOnlyAStaleChannel() {
        open();
        refresh();
        // The channel was just refreshed, so reopening starts no service.
        open();
        assertNull(shadowOf(app).getNextStartedService());
        // An old date, an empty value and an unparsable one each count as stale, so the next open
        // starts a refresh, which refresh() asserts.
        for (String stale : new String[]{"2000-01-01 00:00:00", "", "not a date"}) {
            setLastUpdate(stale);
            open();
            refresh();
        }
    }

    @Test
    public void refreshItemForcesARefreshUnlessOneRuns() {
        ChannelActivity activity = open().get();
        // The open already started a refresh, so this click adds no second request, and refresh()
        // runs the open's request.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        refresh();
        assertNull(shadowOf(app).getNextStartedService());
        // With no refresh running, the item now starts one.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        refresh();
        // A forced refresh keeps the stored videos while it runs.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        // The list is checked after the third click, before that click's refresh runs.
        assertEquals(3, list(activity).getCount());
    }

    @Test
    public void tapPlaysAndLongPressSharesTheVideo() {
        ChannelActivity activity = open().get();
        refresh();
        ListView list = list(activity);

        // Taps the second row; with nothing registered for the vnd.youtube scheme, the view intent
        // carries the watch page URL of that video.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.parse("http://www.youtube.com/watch?v=bbbbbbbbbb2"), play.getData());

        Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:bbbbbbbbbb2"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "player";
        info.activityInfo.name = "Player";
        // Registers an activity that resolves the vnd.youtube intent, so the same tap now opens
        // that scheme instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(youtube, info);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        assertEquals(Uri.parse("vnd.youtube:bbbbbbbbbb2"), shadowOf(activity).getNextStartedActivity().getData());

        // A long press on the third row opens a chooser titled share_using, wrapping a text/plain
        // share whose text holds that row's watch page.
        list.getChildAt(2).performLongClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.youtube.com/watch?v=cccccccccc3"));
    }

    @Test
    public void pauseDropsTheRefreshAndResumeStartsItAgain() {
        ActivityController<ChannelActivity> controller = open();
        // Takes the open's service intent off the queue without running it.
        shadowOf(app).getNextStartedService();
        // A FEED_STARTING broadcast for the screen's own URL turns its progress bar on.
        app.sendBroadcast(new Intent(YouTubeService.FEED_STARTING).addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("URL", server.url("feed.xml")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progressShown(controller.get().getWindow().getDecorView()));

        controller.pause();
        // Pausing hides the progress bar, unregisters both feed receivers and stops
        // YouTubeService.
        assertFalse(progressShown(controller.get().getWindow().getDecorView()));
        for (String action : new String[]{YouTubeService.FEED_STARTING, YouTubeService.FEED_PROCESSED}) {
            Intent broadcast = new Intent(action).addCategory(Intent.CATEGORY_DEFAULT);
            assertFalse(action, shadowOf(app).hasReceiverForIntent(broadcast));
        }
        assertEquals(YouTubeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        controller.resume();
        // Resuming starts a new refresh, and refresh() runs it to fill the list.
        refresh();
        assertEquals(3, list(controller.get()).getCount());
    }

    @Test
    public void aScreenResumedAfterAnotherFeedsScreenKeepsItsOwnFeed() {
        ActivityController<ChannelActivity> first = open();
        shadowOf(app).getNextStartedService();
        first.pause();
        // A second screen opens on a different feed while the first is paused.
        useFeed(server.url("other.xml"));
        open();
        shadowOf(app).getNextStartedService();

        first.resume();
        // The first screen's new request still uses its own URL and channel id, not the changed
        // preference.
        Intent intent = refresh();
        assertEquals(server.url("feed.xml"), intent.getStringExtra("URL"));
        assertEquals(first.get().channelId, intent.getLongExtra("CHANNEL_ID", -1));
        assertEquals(3, list(first.get()).getCount());
    }

    @Test
    public void actionBarHasTheStyleHomeAndFirstStartDialog() {
        ChannelActivity activity = open().get();
        // The first open of the app shows the welcome dialog.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The style field holds the action bar colour, and clicking home then finishes the screen.
        assertEquals(activity.getResources().getColor(R.color.action_bar), activity.actionBarStyle);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        open();
        // The started flag stored by the first open keeps the dialog from showing again.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
