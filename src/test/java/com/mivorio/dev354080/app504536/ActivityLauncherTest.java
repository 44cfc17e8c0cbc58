/*
 * Checks the ways ActivityLauncher starts things. A ready intent is started as it is, and a
 * screen's class name starts that screen with FLAG_ACTIVITY_CLEAR_TOP. A class that is no activity
 * gets runIntent called with the activity, and its label is tracked. An unknown name starts
 * nothing.
 */
package com.mivorio.dev354080.app504536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    /** A class that is no activity: launchByName runs it through runIntent. */
    public static class Runner {
        /**
         * Static, so the test can read which activity the launcher passed.
         */
        static Activity ranFrom;

        public void runIntent(Activity activity) {
            ranFrom = activity;
        }
    }

    @Test
    public void launchesIntentsActivitiesAndRunners() {
        Activity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/"));
        ActivityLauncher.startIntent(activity, view);
        // assertSame requires the very intent object that was passed in.
        assertSame(view, shadowOf(activity).getNextStartedActivity());

        ActivityLauncher.launchByName(activity, "ChannelActivity", "Channel");
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), screen.getComponent().getClassName());
        assertTrue((screen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        ActivityLauncher.launchByName(activity, "ActivityLauncherTest$Runner", "Runner");
        assertSame(activity, Runner.ranFrom);
        // The label given to launchByName is the last entry SessionTracker records.
        assertEquals("Runner", SessionTracker.tracked.get(SessionTracker.tracked.size() - 1));

        ActivityLauncher.launchByName(activity, "NoSuchScreen", "Missing");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
