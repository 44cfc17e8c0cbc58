/*
 * resetFallbackIndex starts the walk from the first network again; getNextFallbackNetwork moves
 * one step further along it.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.view.View;

/**
 * Told by a network that gave up: picks the next network in the fallback order for view.
 */
public interface FallbackCallback {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View view);
}
