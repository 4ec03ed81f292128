/*
 * Builds a non-cancelable dialog offering two choices, stock and advisor, each tied to a click
 * listener the caller supplies. The Builder inflates the layout and creates the dialog up front.
 * The listeners are held in fields and attached to the stock and advisor views only in create(),
 * so setters called after create() do not reach the shown buttons. Because the back key and
 * outside taps are ignored, only the caller's handlers can close it.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentetia.douniu.R;

public class SearchCateDialog extends BaseDialog {
    public SearchCateDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private View view;
        private SearchCateDialog dialog;

        private View.OnClickListener stockButtonClickListener;
        private View.OnClickListener advisorButtonClickListener;

        public Builder(Context context) {
            dialog = new SearchCateDialog(context);
            // A transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_search_cate, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Builder setStockButton(View.OnClickListener l) {
            stockButtonClickListener = l;
            return this;
        }

        public Builder setAdvisorButton(View.OnClickListener l) {
            advisorButtonClickListener = l;
            return this;
        }

        public SearchCateDialog create() {
            view.findViewById(R.id.stock).setOnClickListener(stockButtonClickListener);
            view.findViewById(R.id.advisor).setOnClickListener(advisorButtonClickListener);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
