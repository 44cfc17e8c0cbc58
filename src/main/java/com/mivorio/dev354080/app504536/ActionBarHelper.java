/*
 * Static helpers for an ActionBarSherlock bar. The style int is a colour read from resources and
 * painted as a ColorDrawable background. The home and up switches are set together, the youtube
 * menu is inflated, and the home item closes the screen.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screen's action bar. Its style value is the bar's background colour.
 */
final class ActionBarHelper {
    static int getActionBarStyle(Activity activity) {
        return activity.getResources().getColor(R.color.action_bar);
    }

    /**
     * Both home switches follow homeEnabled, so the up arrow only shows on a home item that can
     * also be tapped.
     */
    static void setupActionBar(ActionBar actionBar, boolean useLogo, boolean homeEnabled) {
        actionBar.setDisplayUseLogoEnabled(useLogo);
        actionBar.setDisplayHomeAsUpEnabled(homeEnabled);
        actionBar.setHomeButtonEnabled(homeEnabled);
    }

    static void applyActionBarStyle(Activity activity, ActionBar actionBar, int style) {
        refreshActionBarStyle(actionBar, style);
    }

    static void refreshActionBarStyle(ActionBar actionBar, int style) {
        // A new ColorDrawable is made on each call, so the style int is taken as an ARGB colour.
        actionBar.setBackgroundDrawable(new ColorDrawable(style));
    }

    static void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.youtube, menu);
    }

    /**
     * The home item finishes the screen; any other item is left to the caller.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }
}
