/*
 * Static forwarders that a screen calls from its lifecycle methods. Most pass straight to
 * FallbackAdManager, while back presses and onStop both ask it to refresh its networks.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The screen's side of the ad layer: each lifecycle step goes to FallbackAdManager, and the
 * content layout gets the banner.
 */
final class LifecycleHelper {
    static void setupContentLayout(Activity activity, LinearLayout contentLayout) {
        // The networks are prepared before the first one shows, and that one shows into the
        // content layout with direction DOWN.
        FallbackAdManager.prepareNetworks();
        new AdNetworkOne().show(activity, contentLayout, VerticalSwipeDirection.DOWN);
    }

    static void onBackPressed(Activity activity) {
        FallbackAdManager.refreshNetworks();
    }

    static void onStart(Activity activity) {
        FallbackAdManager.onStart(activity);
    }

    static void onResume(Activity activity) {
        FallbackAdManager.onResume(activity);
    }

    static void onPause(Activity activity) {
        FallbackAdManager.onPause(activity);
    }

    static void onStop(Activity activity) {
        FallbackAdManager.refreshNetworks();
    }

    static void onDestroy(Activity activity) {
        FallbackAdManager.onDestroy();
    }
}
