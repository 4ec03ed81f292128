/*
 * Builds a confirm/cancel dialog with an optional message. The private constructor leaves the
 * nested Builder as the only entry point. The Builder creates the dialog, makes the window
 * background transparent and adds the inflated view. Then create() wires tv_confirm and tv_cancel
 * to the positive and negative listeners, fills in the message and returns the dialog.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

/**
 * 点击会员续费dialog
 */
public class GradeRebuyDialog extends BaseDialog {

    private GradeRebuyDialog(Context context) {
        super(context);
    }

    public static final class Builder {

        private GradeRebuyDialog dialog;
        private View view;
        private String message;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private android.view.View.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            dialog = new GradeRebuyDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_grade_rebuy, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public GradeRebuyDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GradeRebuyDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public GradeRebuyDialog.Builder setNegativeButton(android.view.View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * Neither listener dismisses the dialog by itself. A listener left unset is attached as
         * null, and its button does nothing on tap. Without setMessage, the layout's text stays.
         */
        public GradeRebuyDialog create() {
            view.findViewById(R.id.tv_confirm).setOnClickListener(positiveButtonClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(negativeButtonClickListener);
            if (this.message != null) {
                ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            }
            dialog.setContentView(view);
            // Back press cancels without calling either listener, while outside touches are
            // ignored.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
