/*
 * Builds a two-button notification dialog from the llc_dialog_notification layout. The Builder
 * creates the dialog and inflates the layout as soon as it is constructed. Its setters, except
 * setTitleVisiable, only store text, alignment and listeners in fields. create() then copies those
 * fields onto the views and returns the dialog, which back can cancel but an outside touch cannot.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class LlcDialog extends BaseDialog {
  public LlcDialog(Context context) {
    super(context);
  }

  public final static class Builder {

    private View llcNotificationView;
    private View.OnClickListener positiveButtonClickListener;
    private View.OnClickListener negativeButtonClickListener;
    private String title;
    private TextView tvTitle;
    private String message;
    private String confirmeName, cancelName;
    private Boolean isLeft = false;
    private LlcDialog llcDialog;

    public Builder(Context context) {
      // The dialog exists from construction, so every create() on this builder returns this one
      // instance, rewritten with the current field values.
      llcDialog = new LlcDialog(context);
      // A transparent window background leaves only what the inflated layout draws visible.
      llcDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      llcNotificationView =
          ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.llc_dialog_notification, null);
      tvTitle = llcNotificationView.findViewById(R.id.tv_live_notification_title);
      llcDialog.addContentView(llcNotificationView,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Acts on the title view at once instead of waiting for create(), so it works whether it is
     * called before or after create().
     */
    public Builder setTitleVisiable(boolean isVisable) {
      if (isVisable) {
        tvTitle.setVisibility(View.VISIBLE);
      }else{
        tvTitle.setVisibility(View.GONE);
      }
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setMessageLeft(Boolean isLeft) {
      this.isLeft = isLeft;
      return this;
    }

    public Builder setConfirmName(String name) {
      this.confirmeName = name;
      return this;
    }

    public Builder setCancelName(String name) {
      this.cancelName = name;
      return this;
    }

    public Builder setPositiveButton(View.OnClickListener listener) {
      this.positiveButtonClickListener = listener;
      return this;
    }

    public Builder setNegativeButton(View.OnClickListener listener) {
      this.negativeButtonClickListener = listener;
      return this;
    }

    public LlcDialog create() {

      // An unset listener is passed as null, so that button ignores taps; nothing in the builder
      // dismisses the dialog, which is left to the listeners.
      llcNotificationView.findViewById(R.id.tv_llc_notification_cancel).setOnClickListener(negativeButtonClickListener);
      llcNotificationView.findViewById(R.id.tv_llc_notification_confirm).setOnClickListener(positiveButtonClickListener);

      ((TextView) llcNotificationView.findViewById(R.id.tv_llc_notification_cancel)).setText(cancelName);
      ((TextView) llcNotificationView.findViewById(R.id.tv_llc_notification_confirm)).setText(confirmeName);
      // The button labels just set become empty when no name was given, but the title and message
      // are only written when non-null, so otherwise the layout's own text stays.
      if (title != null) {
        tvTitle.setText(title);
      }
      if (message != null) {
        ((TextView) llcNotificationView.findViewById(R.id.tv_llc_notification_text)).setText(message);
        // Start gravity is applied only when a message is set; isLeft is a boxed Boolean, so a
        // null passed to setMessageLeft makes this unboxing throw.
        if (isLeft){
          ((TextView) llcNotificationView.findViewById(R.id.tv_llc_notification_text)).setGravity(Gravity.START);
        }
      }


      llcDialog.setContentView(llcNotificationView);
      llcDialog.setCancelable(true);
      llcDialog.setCanceledOnTouchOutside(false);
      return llcDialog;
    }
  }
}
