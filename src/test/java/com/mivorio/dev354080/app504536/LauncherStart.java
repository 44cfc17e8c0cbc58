/*
 * Runs the launcher ChannelActivity under Robolectric with native graphics, against a FeedServer
 * that serves the stubs folder. The feed_url preference is written before the activity is built.
 * The service intent the activity started is then run by hand, and the main looper is drained.
 * Finally the test prints each list row and renders the window to a PNG.
 */
package com.mivorio.dev354080.app504536;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here: Robolectric hosts the launcher screen, fed by stubs/feed.xml from
 * 127.0.0.1. Prints what the screen lists and saves target/screen.png.
 * Run with: mvn -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The try-with-resources stops the server even if a step below throws.
        try (FeedServer server = new FeedServer(new File("stubs"))) {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("feed_url", server.url("feed.xml")).commit();
            ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
            // This takes the next intent the activity passed to startService, or null if it
            // started none.
            Intent refresh = shadowOf(app).getNextStartedService();
            // onHandleIntent is called directly, so the refresh finishes on this thread before the
            // looper is drained.
            Robolectric.buildService(YouTubeService.class, refresh).create().get().onHandleIntent(refresh);
            // Runs whatever the refresh posted to the main thread, so the list is current before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();

            ListView list = activity.getListView();
            System.out.println(activity.getTitle() + ": " + list.getCount() + " videos");
            for (int i = 0; i < list.getCount(); i++) {
                // A null convertView makes the adapter inflate a fresh row each time.
                View row = list.getAdapter().getView(i, null, list);
                System.out.println(((TextView)row.findViewById(R.id.title)).getText() + "  "
                        + ((TextView)row.findViewById(R.id.date)).getText());
            }

            View decor = activity.getWindow().getDecorView();
            // createBitmap throws if the decor view was left with a width or height of 0.
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(screen));
            // FileOutputStream fails if the target folder does not exist, and PNG ignores the
            // quality of 100.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/screen.png");
        }
    }
}
