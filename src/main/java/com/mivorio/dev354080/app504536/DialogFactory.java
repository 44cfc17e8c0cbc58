/*
 * Builds dialog 0 as an alert titled with the app name, showing the welcome text and an OK button
 * whose null listener just dismisses it; prepare lets a touch outside close it too.
 */
package com.mivorio.dev354080.app504536;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Dialog 0: how the list is used, shown by StartupHelper on the first start.
 */
final class DialogFactory {
    static Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.welcome)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    static void prepare(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }
}
