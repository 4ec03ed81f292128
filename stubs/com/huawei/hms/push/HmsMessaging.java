/* Stand-in for Huawei push (com.huawei.hms.push.HmsMessaging), a vendor push service that can't be reached
 * here. Turning auto-init on gives the app a token (made once per install, kept in preferences) by starting its
 * HmsMessageService with the SDK's "com.huawei.push.action.MESSAGING_EVENT" action (the service must be declared
 * for it). Nothing is pushed. */
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsMessaging {
    static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("hmspush_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("message_type", "new_token");
        intent.putExtra("device_token", token);
        context.startService(intent);
    }
}
