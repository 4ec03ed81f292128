/*
 * Builds a non-cancellable agreement dialog for a payment flow. It has a checkbox-style toggle
 * row, cancel and confirm buttons, and up to two links that open agreement pages in
 * PayAgreementActivity. The Builder keeps the PayInfoBean it was given, and create() wires the
 * buttons and reads bean.protocolList to decide which links to show. It falls back to one fixed
 * link when the list has no usable first entry. The Builder itself handles taps on the toggle row
 * and flips isSelect, which callers read through getSelect(), for example from the confirm
 * listener.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.bean.pay.PayInfoBean;
import com.rentetia.douniu.module_web.PayAgreementActivity;

/**
 * 开通协议
 */
public class GoldXieYiDialog extends BaseDialog {

    public GoldXieYiDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before any content is set. That holds here because the
        // Builder calls setContentView only after this constructor returns.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static final class Builder implements View.OnClickListener {
        private GoldXieYiDialog dialog;
        private View view;
        private TextView tv1, tv2;
        private ImageView ivSelect;
        /**
         * Starts false, so the agreement counts as unticked until the row has been tapped an odd
         * number of times.
         */
        private boolean isSelect = false;
        private android.view.View.OnClickListener positiveClickListener;
        private android.view.View.OnClickListener negativeClickListener;
        private Context context;
        PayInfoBean bean;
        private int mBuytype;
        private Intent intent;

        public Builder(Context context, PayInfoBean bean) {
            // Uses the updateDialog style rather than the default theme, and adds the view with
            // setContentView here rather than addContentView.
            dialog = new GoldXieYiDialog(context, R.style.updateDialog);
            this.context = context;
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_gold_xieyi, null);
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.bean = bean;
            tv1 = (TextView) view.findViewById(R.id.tv_gold_xieyi1);
            tv2 = (TextView) view.findViewById(R.id.tv_gold_xieyi2);
        }

        public GoldXieYiDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public GoldXieYiDialog.Builder setNegativeButton(android.view.View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public GoldXieYiDialog.Builder setmBuytype(int mBuytype) {
            this.mBuytype = mBuytype;
            return this;
        }

        /**
         * Returns the toggle state at the time of the call, so read it when confirm is tapped, not
         * right after create().
         */
        public boolean getSelect() {
            return isSelect;
        }


        public GoldXieYiDialog create() {
            view.findViewById(R.id.tv_gold_cancel).setOnClickListener(negativeClickListener);
            view.findViewById(R.id.cv_gold_confirm).setOnClickListener(positiveClickListener);
            // ivSelect is looked up here rather than in the constructor. onClick depends on it,
            // which works because the row's listener is also attached only here.
            ivSelect=(ImageView)view.findViewById(R.id.iv_gold_select);
            view.findViewById(R.id.ll_gold_select).setOnClickListener(this);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Example: a list holding one non-null entry shows tv1 with that entry's name and
            // leaves tv2 as the layout has it. A null or empty list, or a null first entry, takes
            // the else branch.
            if (bean.protocolList != null && !bean.protocolList.isEmpty() && bean.protocolList.get(0) != null) {
                if (bean.protocolList != null && bean.protocolList.get(0) != null) {
                    tv1.setVisibility(View.VISIBLE);
                    tv1.setText(bean.protocolList.get(0).proName);
                    // The click handlers read bean.protocolList at tap time, so changes to that
                    // list after create() change which title and URL are opened.
                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(context, PayAgreementActivity.class);
                            intent.putExtra("title", bean.protocolList.get(0).proName);
                            intent.putExtra("url", bean.protocolList.get(0).proUrl);
                            context.startActivity(intent);
                        }
                    });
                }

                // tv2 is shown only when the list has more than one entry and the second entry is
                // non-null; otherwise it keeps its layout visibility.
                if (bean.protocolList != null && bean.protocolList.size() > 1 && bean.protocolList.get(1) != null) {
                    tv2.setVisibility(View.VISIBLE);
                    tv2.setText(bean.protocolList.get(1).proName);
                    tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(context, PayAgreementActivity.class);
                            intent.putExtra("title", bean.protocolList.get(1).proName);
                            intent.putExtra("url", bean.protocolList.get(1).proUrl);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                // This is the fallback link. It has a fixed title, and the page is selected by the
                // "inttype" extra instead of by title and url extras.
                tv1.setVisibility(View.VISIBLE);
                tv1.setText("《服务协议书》");
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(context, PayAgreementActivity.class);
                        intent.putExtra("inttype", 7);
                        context.startActivity(intent);
                    }
                });
            }
            return dialog;
        }

        /**
         * Only the select row is routed here. The icon set is the one for the state being switched
         * to, so a tap while selected shows the white icon and clears isSelect.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ll_gold_select) {
                if (isSelect) {
                    ivSelect.setImageResource(R.drawable.iv_white_select);
                } else {
                    ivSelect.setImageResource(R.drawable.iv_red_select);
                }
                isSelect = !isSelect;
            }
        }
    }


}
