/*
 * Builds a dismissable checklist dialog showing two tasks, name verification and risk testing,
 * each as done or pending. create() receives each task's status as a string, where only "1" counts
 * as done, and styles the matching result label and progress text. The two click listeners stored
 * by the Builder are then attached to the result labels whatever their state. A close icon
 * dismisses the dialog, and the back key or an outside tap also closes it.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class UnsignDialog extends BaseDialog {


    public UnsignDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        /**
         * Kept so create() can read colors and drawables from its resources.
         */
        public Context context;
        private View view;
        private UnsignDialog dialog;

        private View.OnClickListener nameClickListener;
        private View.OnClickListener riskClickListener;

        public Builder(Context context) {
            this.context = context;
            dialog = new UnsignDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.unsign_dialog, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Builder setNameClick(View.OnClickListener l) {
            nameClickListener = l;
            return this;
        }

        public Builder setRiskClick(View.OnClickListener l) {
            riskClickListener = l;
            return this;
        }

        /**
         * Both arguments must be non-null because equals is called on them; any value other than
         * "1", including an empty string, gives the pending state.
         */
        public UnsignDialog create(String isCer,String isRisk) {

            final TextView nameResult = view.findViewById(R.id.tv_name_result);
            final TextView riskResult = view.findViewById(R.id.tv_risk_result);

            final TextView nameProgress = view.findViewById(R.id.tv_name_progress);
            final TextView riskProgress = view.findViewById(R.id.tv_risk_progress);

            ImageView ivClose = view.findViewById(R.id.iv_risk_close);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls dismiss only while the dialog is still on screen, so a second tap
                    // after closing does nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Status "1" gives the completed label, progress 1/1, colorbdbebf text and the
            // bg_gray_sign background. Any other value gives the invitation to verify, progress
            // 0/1, colorToRed text and bg_gray_unsign.
            if (isCer.equals("1")) {//已认证
                nameResult.setText("已完成");
                nameProgress.setText("完成1/1");
                nameResult.setTextColor(context.getResources().getColor(R.color.colorbdbebf));
                nameResult.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_sign));
            } else {
                nameResult.setText("去认证");
                nameProgress.setText("完成0/1");
                nameResult.setTextColor(context.getResources().getColor(R.color.colorToRed));
                nameResult.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_unsign));
            }

            // Same two-way styling for the risk test, keyed on isRisk.
            if (isRisk.equals("1")) {//已测试
                riskResult.setText("已完成");
                riskProgress.setText("完成1/1");
                riskResult.setTextColor(context.getResources().getColor(R.color.colorbdbebf));
                riskResult.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_sign));
            } else {
                riskResult.setText("去测试");
                riskProgress.setText("完成0/1");
                riskResult.setTextColor(context.getResources().getColor(R.color.colorToRed));
                riskResult.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_unsign));
            }

            // Listeners are attached even in the done state, so a tap on a completed label still
            // runs the caller's handler.
            nameResult.setOnClickListener(nameClickListener);
            riskResult.setOnClickListener(riskClickListener);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
