/* Stand-in for JPush's CustomPushNotificationBuilder (cn.jpush.android.api): the layout of push notifications. */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Only keeps the ids; JPush lays notifications out with them.
 */
public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    private final int layoutId;
    private final int iconId;
    private final int titleId;
    private final int contentId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int contentId) {
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.contentId = contentId;
    }
}
