/*
 * Asks the user to turn on notifications when they are switched off. checkNotificationEnable
 * returns early for a missing or finishing activity or when notifications are allowed; otherwise
 * it shows the dialog. The dialog's open button dismisses it and calls openNotificationSettings,
 * which picks a settings screen by SDK level and only logs if none can be opened.
 */
package com.rentetia.douniu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.freeds.tool.LogUtils;
import com.rentetia.douniu.view.dialog.CheckNotificationDialog;

/**
 * Asks the user to allow notifications when they are switched off for the app.
 */
public class NotificationUtil {

    private static final String TAG = "NotificationUtil";

    /**
     * Does nothing when notifications are allowed. Otherwise shows CheckNotificationDialog: its
     * open button leads to the system's notification settings of the app, its close button just
     * closes it.
     */
    public static void checkNotificationEnable(final Activity activity) {
        // A finishing activity is skipped so no dialog is shown over a window that is closing.
        if (activity == null || activity.isFinishing()
                || NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        // The one-slot array lets the listeners, built before create() returns, reach the dialog;
        // a captured local must be effectively final and could not be assigned afterwards.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new CheckNotificationDialog.Builder(activity)
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                        openNotificationSettings(activity);
                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog[0].dismiss();
                    }
                })
                .create();
        dialog[0].show();
    }

    private static void openNotificationSettings(Activity activity) {
        Intent intent;
        // From Android 8.0 the per-app notification screen takes the package as an extra; earlier
        // versions open the app's details screen through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device without a handler for the intent only logs instead of crashing.
            LogUtils.e(TAG, "no settings screen: " + e.getMessage());
        }
    }
}
