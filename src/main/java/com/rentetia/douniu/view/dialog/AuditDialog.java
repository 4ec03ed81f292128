/*
 * Builds a dialog from the audit layout with a transparent window background, an optional message
 * and one confirm button wired to the caller's listener. The Builder creates the dialog and adds
 * the view in its constructor. The setters only record values, and create() applies them and
 * returns the dialog.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class AuditDialog extends BaseDialog {

    public AuditDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private AuditDialog dialog;
        private View view;
        private int picRes;
        private String message;
        private android.view.View.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            dialog = new AuditDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_audit, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public AuditDialog.Builder setPicRes(int picRes) {
            this.picRes = picRes;
            return this;
        }

        public AuditDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AuditDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * The listener is attached as given, so it must dismiss the dialog itself if a tap should
         * close it. Without setMessage, the layout's text stays.
         */
        public AuditDialog create() {
            view.findViewById(R.id.tv_confirm).setOnClickListener(positiveButtonClickListener);
            if (this.message != null) {
                ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            }
            dialog.setContentView(view);
            // Back press cancels the dialog, but outside touches are ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
