/* Stand-in for OPPO push 2.x (com.coloros.mcssdk.PushManager), a vendor push service: push is supported only
 * where OPPO's push service app is installed, which is never the case here. */
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class PushManager {
    public static boolean isSupportPush(Context context) {
        for (String pkg : new String[]{"com.coloros.mcs", "com.heytap.mcs"}) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }
}
