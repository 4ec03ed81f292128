/*
 * Builds a non-cancelable risk-test prompt dialog from an inflated layout with a round progress
 * bar, a question-number label and two buttons. The Builder creates the dialog and its view in its
 * constructor. The text and progress setters write to the views at once. The two click listeners
 * are only stored and get attached when create() runs, so they must be set before create(). The
 * back key and outside taps cannot close it, so only the button handlers the caller supplies can.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.ui.progressbar.RoundProgressBar;

public class RiskTestDialog extends BaseDialog {

    public RiskTestDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private View view;
        private RiskTestDialog dialog;

        private View.OnClickListener leftButtonClickListener;
        private View.OnClickListener rightButtonClickListener;
        private RoundProgressBar roundProgressBar;
        private TextView tvQuestionNum;

        public Builder(Context context) {
            dialog = new RiskTestDialog(context);
            // Clears the window's default background so only the layout's own drawn background
            // shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Inflated with no parent, so the layout's root params are not applied; the
            // MATCH_PARENT params on the next line size it instead.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_risk_test, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            roundProgressBar = view.findViewById(R.id.round_progress_bar);
            tvQuestionNum = view.findViewById(R.id.question_num);
        }

        public Builder setLeftButton(View.OnClickListener l) {
            leftButtonClickListener = l;
            return this;
        }

        public Builder setRightButton(View.OnClickListener l) {
            rightButtonClickListener = l;
            return this;
        }

        public Builder setQuestionNum(String num) {
            tvQuestionNum.setText(num);
            return this;
        }

        public Builder setProgressBar(int progress, int max) {
            roundProgressBar.setProgress(progress, max);
            return this;
        }

        public Builder setTextShowStyle(int style) {
            roundProgressBar.setTextStyleValue(style);
            return this;
        }

        public RiskTestDialog create() {
            // go_on receives the left listener and escape the right one; a null listener leaves
            // that button without a handler.
            view.findViewById(R.id.go_on).setOnClickListener(leftButtonClickListener);
            view.findViewById(R.id.escape).setOnClickListener(rightButtonClickListener);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
