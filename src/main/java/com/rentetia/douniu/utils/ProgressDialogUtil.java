/*
 * Shows one loading dialog at a time. The static progressDialog holds the one shown, and each show
 * dismisses it first. The static field keeps the dialog and its context alive until it is
 * dismissed.
 */
package com.rentetia.douniu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.rentetia.douniu.view.LoadingDialog;

/**
 * One app-wide loading dialog. Showing a new one closes the one before.
 */
public class ProgressDialogUtil {

    private static Dialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        // Runs before the context check, so even a call that shows nothing closes the old dialog.
        dismissProgressDialog();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = LoadingDialog.createLoadingDialog(context, message);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // Its activity's window is already gone.
        }
        // Cleared even when dismiss threw, so the next call starts fresh.
        progressDialog = null;
    }
}
