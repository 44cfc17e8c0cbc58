/*
 * Robolectric tests of the ad layer. They cover the banner ChannelActivity adds and its timed
 * slide-out, networks that refuse to show, the fallback walk's static index, and ViewReplacer
 * swapping a view in place.
 */
package com.mivorio.dev354080.app504536;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private static View banner(Activity activity) {
        LinearLayout content = (LinearLayout)activity.findViewById(R.id.contentLayout);
        // Exactly two children are expected, and the banner is the second.
        assertEquals(2, content.getChildCount());
        return content.getChildAt(1);
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock, running every message due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerSlidesAwayOnShortDisplaysOnly() {
        Activity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        View banner = banner(activity);
        assertEquals("Ad", ((TextView)banner).getText().toString());
        // At 19 seconds the banner still shows, and by 21 it is GONE, so the slide-out ends in
        // between.
        idle(19);
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle(2);
        assertEquals(View.GONE, banner.getVisibility());

        // An 800dp-tall screen keeps the banner past 30 seconds, so the slide-out depends on
        // display height.
        RuntimeEnvironment.setQualifiers("h800dp");
        activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        banner = banner(activity);
        idle(30);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void refusingNetworksAndAMissingContainerShowNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        for (AdNetwork network : new AdNetwork[]{new NullAdNetwork(), new EmptyAdNetwork(), new DisabledAdNetwork()}) {
            // Each of the three refusing networks returns false and adds no child.
            assertFalse(network.show(activity, container, VerticalSwipeDirection.DOWN));
        }
        assertEquals(0, container.getChildCount());
        // AdNetworkOne refuses a null container but shows into a real one even with direction
        // NONE, adding one child.
        assertFalse(new AdNetworkOne().show(activity, null, VerticalSwipeDirection.UP));
        assertTrue(new AdNetworkOne().show(activity, container, VerticalSwipeDirection.NONE));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void fallbackWalkMovesItsIndexAndLeavesTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        View view = new View(activity);
        parent.addView(view);
        // The index is private and static, so the test reads it by reflection, with null as the
        // instance.
        Field index = FallbackAdManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        FallbackAdManager manager = new FallbackAdManager();

        manager.resetFallbackIndex();
        manager.getNextFallbackNetwork(activity, view);
        manager.getNextFallbackNetwork(activity, view);
        // Two steps from 0 leave the index at 2.
        assertEquals(2, index.getInt(null));
        // No network is left in the order, so the view stays where it was.
        assertSame(view, parent.getChildAt(0));
        // A null view moves the index no further.
        manager.getNextFallbackNetwork(activity, null);
        assertEquals(2, index.getInt(null));
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void replaceViewTakesTheOldViewsPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        View old = new View(activity);
        parent.addView(new View(activity));
        parent.addView(old);
        parent.addView(new View(activity));

        View replacement = ViewReplacer.replaceView(old, R.layout.ad_placeholder);
        // The replacement takes index 1, the old view's slot, and the child count stays 3.
        assertSame(replacement, parent.getChildAt(1));
        assertEquals(3, parent.getChildCount());
        assertNull(old.getParent());
        // A view with no parent gives null.
        assertNull(ViewReplacer.replaceView(new View(activity), R.layout.ad_placeholder));
    }
}
