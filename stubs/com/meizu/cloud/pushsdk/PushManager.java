/* Stand-in for Meizu push (com.meizu.cloud.pushsdk.PushManager), a vendor push service that can't be reached
 * here. register gives the app a push id (made once per install, kept in preferences); it and tag changes are
 * answered through the app's MzPushMessageReceiver with a "com.meizu.flyme.push.intent.MESSAGE" broadcast (the
 * receiver must be declared for it). Nothing is pushed. */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";

    public static void register(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mzpush_standin", Context.MODE_PRIVATE);
        String pushId = prefs.getString("push_id", null);
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("push_id", pushId).apply();
        }
        answer(context, "register_status", pushId, null);
    }

    public static void unSubScribeTags(Context context, String appId, String appKey, String pushId, String tags) {
        answer(context, "sub_tags_status", pushId, tags);
    }

    private static void answer(Context context, String method, String pushId, String tags) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("method", method);
        intent.putExtra("push_id", pushId);
        intent.putExtra("tags", tags);
        context.sendBroadcast(intent);
    }
}
