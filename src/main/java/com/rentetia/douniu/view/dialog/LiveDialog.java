/*
 * Builds a message dialog from the live notification layout with a title, a message, and either
 * two buttons (create) or a lone confirm button (createSingleButton). The Builder inflates the
 * view and finds the title in its constructor, so setTitleVisiable acts on the view at once. The
 * other setters only store values for whichever create method runs. Both create methods attach the
 * caller's listeners as given, set the view as content, and allow back-press cancel but not
 * outside-touch cancel.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class LiveDialog extends BaseDialog {

    public LiveDialog(Context context) {
        super(context);
    }


    /**
     * Lets a caller choose a dialog theme; the Builder itself uses the one-argument constructor.
     */
    public LiveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {

        private LiveDialog dialog;
        private View view;
        private TextView tvTitle;
        private String title, message;
        private android.view.View.OnClickListener positiveButtonClickListener;
        private android.view.View.OnClickListener negativeButtonClickListener;
        private String cancelName;
        private String confirmeName;
        /**
         * Read only by create() and only when a message is set. createSingleButton chooses
         * alignment from the line count instead.
         */
        private Boolean isLeft = false;


        public Builder(Context context) {
            dialog = new LiveDialog(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.live_dialog_notification, null);
            tvTitle = (TextView) view.findViewById(R.id.tv_live_notification_title);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Changes the title's visibility immediately rather than in create(), so it may be called
         * in any order with the other setters. GONE also removes the space the title took.
         */
        public LiveDialog.Builder setTitleVisiable(boolean isShow) {
            if (isShow) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            return this;
        }

        public LiveDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public LiveDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LiveDialog.Builder setMessageLeft(Boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public LiveDialog.Builder setConfirmName(String confirmeName) {
            this.confirmeName = confirmeName;
            return this;
        }

        public LiveDialog.Builder setCancelName(String cancelName) {
            this.cancelName = cancelName;
            return this;
        }

        public LiveDialog.Builder setPositiveButton(android.view.View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public LiveDialog.Builder setNegativeButton(android.view.View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        /**
         * Both button labels are set without a null check, and a TextView shows null as empty
         * text. Call setCancelName and setConfirmName before create(), or the layout's labels are
         * cleared.
         */
        public LiveDialog create() {
            view.findViewById(R.id.tv_live_notification_cancel).setOnClickListener(negativeButtonClickListener);
            view.findViewById(R.id.tv_live_notification_confirm).setOnClickListener(positiveButtonClickListener);
            ((TextView) view.findViewById(R.id.tv_live_notification_cancel)).setText(cancelName);
            ((TextView) view.findViewById(R.id.tv_live_notification_confirm)).setText(confirmeName);
            if (this.title != null) {
                tvTitle.setText(title);
            }
            if (this.message != null) {
                TextView tvMessage = (TextView) view.findViewById(R.id.tv_live_notification_text);
                tvMessage.setText(message);
                // Left alignment is applied only when a message was set; otherwise the layout's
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

        /**
         * Hides the cancel button and attaches only the positive listener, so any negative
         * listener or cancel name on the Builder has no effect here. The confirm label follows the
         * same null rule as in create().
         */
        public LiveDialog createSingleButton() {
            view.findViewById(R.id.tv_live_notification_confirm).setOnClickListener(positiveButtonClickListener);
            ((TextView) view.findViewById(R.id.tv_live_notification_confirm)).setText(confirmeName);
            final TextView tvMessage = (TextView) view.findViewById(R.id.tv_live_notification_text);
            TextView tvCanle = (TextView) view.findViewById(R.id.tv_live_notification_cancel);
            tvCanle.setVisibility(View.GONE);
            if (this.title != null) {
                tvTitle.setText(title);
            }
            if (this.message != null) {
                tvMessage.setText(message);
                // 单行居中，多行居左
                tvMessage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is never removed, so it runs before every draw of the view
                        // tree and applies the gravity again each time.
                        int lineCount = tvMessage.getLineCount();
                        if (lineCount <= 1) {
                            tvMessage.setGravity(Gravity.CENTER);
                        } else {
                            tvMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        }
                        Log.i("TAG", "TAG -------------------lineCount-------------------------- "+lineCount);
                        // Returning true lets the current draw go ahead.
                        return true;
                    }
                });
            }
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
