/* Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk): turns the stand-in MiPushClient's
 * command answers into onCommandResult (and onReceiveRegisterResult for "register"). */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if (!MiPushClient.ACTION.equals(intent.getAction()) || command == null) {
            return;
        }
        // Every answer carries result code 0 (success in the Xiaomi SDK) and an empty reason, so
        // this stub never reports a failed command.
        MiPushCommandMessage message = new MiPushCommandMessage(command, intent.getStringArrayListExtra("arguments"), 0, "");
        if ("register".equals(command)) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
