/* Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient), a vendor push service that can't be reached
 * here. registerPush gives the app a registration id (made once per install, kept in preferences); it and the
 * alias commands are answered through the app's PushMessageReceiver with the SDK's
 * "com.xiaomi.mipush.RECEIVE_MESSAGE" broadcast (the receiver must be declared for it). Nothing is pushed. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).apply();
        }
        answer(context, "register", regId);
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, "set-alias", alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        answer(context, "unset-alias", alias);
    }

    private static void answer(Context context, String command, String argument) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", command);
        intent.putStringArrayListExtra("arguments", new ArrayList<>(Collections.singletonList(argument)));
        context.sendBroadcast(intent);
    }
}
