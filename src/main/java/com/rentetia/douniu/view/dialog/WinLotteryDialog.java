/*
 * Builds a dismissable result dialog for a lottery draw that shows a win or lose image and a
 * message text. create(count, isWin) picks the image, puts count into the message view and
 * attaches the listeners. The message view runs the name listener. The close icon first dismisses
 * the dialog and then runs the risk listener. The back key or an outside tap also dismisses it,
 * but those paths run neither listener.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class WinLotteryDialog extends BaseDialog {


    public WinLotteryDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        public Context context;
        private View view;
        private WinLotteryDialog dialog;

        private View.OnClickListener nameClickListener;
        private View.OnClickListener riskClickListener;

        public Builder(Context context) {
            this.context = context;
            dialog = new WinLotteryDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.win_lottery_dialog, null);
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
         * count is shown as given, so the caller formats it; isWin chooses between the
         * draw_lottery_yes and draw_lottery_no backgrounds.
         */
        public WinLotteryDialog create(String count,boolean isWin) {

            final TextView messsage = view.findViewById(R.id.messsage);
            ImageView iv=view.findViewById(R.id.iv);
            ImageView ivClose = view.findViewById(R.id.iv_risk_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss comes before the callback, so the handler runs while the dialog is
                    // already closing; the listener receives the close icon as its view.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The null check lets the close icon work even when no risk listener is set.
                    if (riskClickListener != null) {
                        riskClickListener.onClick(v);
                    }
                }
            });

            if (isWin) {//中奖
              iv.setBackground(context.getResources().getDrawable(R.drawable.draw_lottery_yes));
            } else {
                iv.setBackground(context.getResources().getDrawable(R.drawable.draw_lottery_no));
            }


            messsage.setText(count);

            messsage.setOnClickListener(nameClickListener);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
