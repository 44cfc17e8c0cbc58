/*
 * Reads the default preferences on each onCreate and shows dialog 0 only while the started flag is
 * unset.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The screen's start-up work: on the app's first start it shows dialog 0.
 */
final class StartupHelper {
    static void onCreate(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean("started", false)) {
            // Because the flag is set first, every later onCreate skips the dialog.
            preferences.edit().putBoolean("started", true).apply();
            activity.showDialog(0);
        }
    }
}
