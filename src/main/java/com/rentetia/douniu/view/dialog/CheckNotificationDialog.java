/*
 * Builds a two-button dialog whose open and close images call the caller's positive and negative
 * listeners. The setters store the listeners and create() attaches them. The dialog cannot be
 * cancelled by back press or by an outside touch, so it closes only when code dismisses it.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentetia.douniu.R;

/**
 * 提示是否开启消息推送dialog
 */
public class CheckNotificationDialog extends BaseDialog {

    public CheckNotificationDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private CheckNotificationDialog dialog;
        private View view;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private android.view.View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            dialog = new CheckNotificationDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_check_notification, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public CheckNotificationDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public CheckNotificationDialog.Builder setNegativeButton(android.view.View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * A listener left unset is attached as null, so that image does nothing when tapped and
         * the dialog stays open.
         */
        public CheckNotificationDialog create() {
            view.findViewById(R.id.iv_open).setOnClickListener(positiveButtonClickListener);
            view.findViewById(R.id.iv_close).setOnClickListener(negativeButtonClickListener);
            dialog.setContentView(view);
            // Any listener that should close the dialog has to call dismiss itself, because the
            // user has no other way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
