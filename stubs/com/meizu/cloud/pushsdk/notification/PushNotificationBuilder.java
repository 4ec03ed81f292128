/* Stand-in for Meizu push's PushNotificationBuilder (com.meizu.cloud.pushsdk.notification), with the SDK's
 * getm/setm naming. */
package com.meizu.cloud.pushsdk.notification;

import android.net.Uri;

/**
 * Only the status-bar icon can be set; the other getters always give null or zero, unlike Meizu's
 * builder.
 */
public class PushNotificationBuilder {
    private Uri mNotificationsound;
    private int mLargIcon;
    private int mNotificationDefaults;
    private int mNotificationFlags;
    private int mStatusbarIcon;
    private long[] mVibratePattern;

    public Uri getmNotificationsound() {
        return mNotificationsound;
    }

    public int getmLargIcon() {
        return mLargIcon;
    }

    public int getmNotificationDefaults() {
        return mNotificationDefaults;
    }

    public int getmNotificationFlags() {
        return mNotificationFlags;
    }

    public int getmStatusbarIcon() {
        return mStatusbarIcon;
    }

    public long[] getmVibratePattern() {
        return mVibratePattern;
    }

    public void setmStatusbarIcon(int statusbarIcon) {
        mStatusbarIcon = statusbarIcon;
    }
}
