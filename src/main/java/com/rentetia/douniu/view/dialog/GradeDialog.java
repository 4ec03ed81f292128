/*
 * Builds a dialog with a top image, an optional message and one confirm button. Its constructor is
 * private, so the nested Builder is the only way to make one. The Builder adds the view up front,
 * the setters store values, and create() applies them and returns the dialog.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class GradeDialog extends BaseDialog {

    private GradeDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private GradeDialog dialog;
        private View view;
        /**
         * Applied in create() without any check, so set it before create(); the int default is 0,
         * which is not a drawable resource.
         */
        private int picRes;
        private String message;
        private android.view.View.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            dialog = new GradeDialog(context);
            //背景设置为透明
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_grade, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public GradeDialog.Builder setPicRes(int picRes) {
            this.picRes = picRes;
            return this;
        }

        public GradeDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GradeDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * The confirm listener is attached as given, so closing the dialog on tap is the
         * listener's job. A null message keeps the layout's text.
         */
        public GradeDialog create(boolean b) {
            view.findViewById(R.id.tv_confirm).setOnClickListener(positiveButtonClickListener);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_top);
            iv.setImageResource(picRes);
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
