/*
 * Builds a tip dialog with a transparent window background, one message and a single confirm
 * button. The Builder creates the dialog and inflates and adds its layout up front. The setters
 * record text, alignment, the button label and the click listener, and create() applies them to
 * the views and returns the dialog. Back press cancels it, but touches outside do not.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

/**
 * 账号被踢dialog
 */
public class AccountOfflineDialog extends BaseDialog {

    public AccountOfflineDialog(Context context) {
        super(context);
    }

    /**
     * Each Builder owns exactly one dialog instance, so calling create() twice returns the same
     * object with the settings applied again.
     */
    public static final class Builder {

        private AccountOfflineDialog dialog;
        private View view;
        private String message = null;
        private TextView tvMessage;
        private String confirmeName;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private Boolean isLeft = false;

        public Builder(Context context) {
            dialog = new AccountOfflineDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_tips, null);
            tvMessage = (TextView) view.findViewById(R.id.tv_tips_messgae);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Writes the text into the view at once and also stores it, so create() can set it again
         * and decide whether to left-align it.
         */
        public AccountOfflineDialog.Builder setMessage(String message) {
            this.message = message;
            tvMessage.setText(message);
            return this;
        }

        /**
         * Takes effect only in create(), and only when a message was set; otherwise the layout's
         * own alignment stays.
         */
        public AccountOfflineDialog.Builder setMessageLeft(Boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public AccountOfflineDialog.Builder setConfirmName(String confirmeName) {
            this.confirmeName = confirmeName;
            return this;
        }

        public AccountOfflineDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }


        /**
         * The listener is attached as given, so closing the dialog on tap is the listener's job.
         * If none was set, null is attached and a tap does nothing. A null confirm name keeps the
         * layout's label.
         */
        public AccountOfflineDialog create() {
            view.findViewById(R.id.tv_tips_confirm).setOnClickListener(positiveButtonClickListener);
            if (this.confirmeName != null) {
                ((TextView) view.findViewById(R.id.tv_tips_confirm)).setText(confirmeName);
            }
            if (this.message != null) {
                tvMessage.setText(message);
                if (isLeft) {
                    tvMessage.setGravity(Gravity.START);//设置居左
                }
            }
            // Sets the same inflated view as the dialog content once more, after all values have
            // been written into it.
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
