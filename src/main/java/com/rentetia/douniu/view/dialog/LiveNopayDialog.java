/*
 * Builds a payment prompt from the live no-pay layout with a title, a message, a price and one
 * confirm area wired to the caller's listener. The title view is found in the Builder's
 * constructor, so setTitleVisiable acts at once. The other setters store values that create()
 * writes into the views. Back press cancels the dialog, but outside touches do not.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class LiveNopayDialog extends BaseDialog {

    public LiveNopayDialog(Context context) {
        super(context);
    }

    public static final class Builder {

        private LiveNopayDialog dialog;
        private View view;
        private String title, message;
        private TextView tvMessage;
        private String price;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private TextView tvTitle;
        private Boolean isLeft = false;

        public Builder(Context context) {
            dialog = new LiveNopayDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_dialog_nopay, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_live_notification_title);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Applies to the view immediately; GONE also removes the title's space, and a later
         * setTitle still writes text into the hidden view.
         */
        public LiveNopayDialog.Builder setTitleVisiable(boolean isShow) {
            if (isShow) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            return this;
        }

        public LiveNopayDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Kept as a string and shown exactly as given; create() does no formatting.
         */
        public LiveNopayDialog.Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public LiveNopayDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LiveNopayDialog.Builder setMessageLeft(Boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public LiveNopayDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }


        /**
         * The listener goes on the ll_live_notification_confirm container, so a tap anywhere in
         * that area counts as confirm. The price is set without a null check, so an unset price
         * leaves the price view empty. A null title keeps the layout's text.
         */
        public LiveNopayDialog create() {
            view.findViewById(R.id.ll_live_notification_confirm).setOnClickListener(positiveButtonClickListener);
            ((TextView) view.findViewById(R.id.tv_price)).setText(price);
            if (this.title != null) {
                tvTitle.setText(title);
            }
            if (this.message != null) {
                ((TextView) view.findViewById(R.id.tv_live_notification_text)).setText(message);
                // Applied only when a message is set; without setMessageLeft(true), the layout's
                // gravity stays.
                if (isLeft) {
                    ((TextView) view.findViewById(R.id.tv_live_notification_text)).setGravity(Gravity.START);//设置居左
                }
            }
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

}
