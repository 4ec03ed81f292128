/*
 * Shows toast messages through one shared Toast, so a new message replaces the text of the current
 * one.
 */
package com.rentetia.util;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void toastMessage(String msg) {
        // Skips empty text and any message that contains "null" as a substring, not only the exact
        // word.
        if (TextUtils.isEmpty(msg) || "null".equals(msg) || msg.contains("null")) {
            return;
        }
        // A 16-character message gets LENGTH_LONG; one of 15 characters gets LENGTH_SHORT.
        int duration = msg.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (toast == null) {
            toast = Toast.makeText(AppContext.getAppContext(), msg, duration);
        } else {
            toast.setDuration(duration);
            toast.setText(msg);
        }
        toast.show();
    }

}
