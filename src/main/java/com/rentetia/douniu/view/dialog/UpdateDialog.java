/*
 * Builds a non-cancelable update prompt with a title, a message, a confirm button and a cancel
 * button that can be hidden. The Builder setters only store values. create(forceUpdate) wires both
 * listeners, sets the cancel button's visibility, copies any non-null title and message into their
 * text views, and returns the dialog. With forceUpdate true the cancel button is gone and the back
 * key and outside taps do nothing, so only the confirm handler is left to act.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class UpdateDialog extends BaseDialog {
    /**
     * Private, so instances come only from the Builder.
     */
    private UpdateDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private View view;
        private UpdateDialog dialog;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private String message;
        private String title;

        public Builder(Context context) {
            dialog = new UpdateDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_update, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public Builder setTitle(String msg) {
            title = msg;
            return this;
        }

        public Builder setMessage(String msg) {
            message = msg;
            return this;
        }

        public Builder setPositiveButton(View.OnClickListener l) {
            positiveButtonClickListener = l;
            return this;
        }

        public Builder setNegativeButton(View.OnClickListener l) {
            negativeButtonClickListener = l;
            return this;
        }

        public UpdateDialog create(boolean forceUpdate) {
            view.findViewById(R.id.dialog_update_cancel).setOnClickListener(negativeButtonClickListener);
            view.findViewById(R.id.dailog_update_confirm).setOnClickListener(positiveButtonClickListener);
            // True hides cancel with GONE so it also takes no layout space. False sets VISIBLE
            // explicitly rather than relying on the layout's default.
            if(forceUpdate){
              TextView cancel=  view.findViewById(R.id.dialog_update_cancel);
              cancel.setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.dialog_update_cancel).setVisibility(View.VISIBLE);
            }
            // A null title or message leaves the text the layout already holds.
            if (title != null) {
                ((TextView) view.findViewById(R.id.dialog_update_title)).setText(title);
            }
            if (message != null) {
                ((TextView) view.findViewById(R.id.dialog_update_content)).setText(message);
            }

            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
