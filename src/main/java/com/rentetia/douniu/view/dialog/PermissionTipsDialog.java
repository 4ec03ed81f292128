/*
 * Builds a permission-tip dialog from the live_dialog_permission_tip layout, either with two
 * buttons through create() or with only a confirm button through createSingleButton(). The Builder
 * creates the dialog and inflates the layout at construction. Its setters, except
 * setTitleVisiable, only store values that the chosen create method writes onto the views. Both
 * methods return the same dialog instance, cancellable by back but not by an outside touch. The
 * single-button form also picks the message's gravity from its rendered line count before each
 * draw.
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

public class PermissionTipsDialog extends BaseDialog {
  public PermissionTipsDialog(Context context) {
    super(context);
  }

  /**
   * The builder uses only the one-argument constructor; this one hands a theme resource to the
   * base dialog.
   */
  public PermissionTipsDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public final static class Builder {

    private View liveNotificationView;
    private View.OnClickListener positiveButtonClickListener;
    private View.OnClickListener negativeButtonClickListener;
    private String title;
    private TextView tvTitle;
    private String message;
    private String confirmeName, cancelName;
    private Boolean isLeft = false;
    private PermissionTipsDialog permissionTipsDialog;

    public Builder(Context context) {
      permissionTipsDialog = new PermissionTipsDialog(context);
      permissionTipsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      liveNotificationView =
          ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.live_dialog_permission_tip, null);
      // The title view is looked up once here because setTitleVisiable changes it before create()
      // runs.
      tvTitle = liveNotificationView.findViewById(R.id.tv_live_notification_title);
      permissionTipsDialog.addContentView(liveNotificationView,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
    }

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

    public PermissionTipsDialog create() {

      // A null listener leaves its button inert; the builder adds no dismiss call, so closing is
      // left to the listeners.
      liveNotificationView.findViewById(R.id.tv_live_notification_cancel).setOnClickListener(negativeButtonClickListener);
      liveNotificationView.findViewById(R.id.tv_live_notification_confirm).setOnClickListener(positiveButtonClickListener);

      ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_cancel)).setText(cancelName);
      ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_confirm)).setText(confirmeName);
      if (title != null) {
        tvTitle.setText(title);
      }
      // Message text and start gravity are applied only when a message is set; otherwise the
      // layout's text and gravity remain.
      if (message != null) {
        ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_text)).setText(message);
        if (isLeft){
          ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_text)).setGravity(Gravity.START);
        }
      }


      permissionTipsDialog.setContentView(liveNotificationView);
      permissionTipsDialog.setCancelable(true);
      permissionTipsDialog.setCanceledOnTouchOutside(false);
      return permissionTipsDialog;
    }


    public PermissionTipsDialog createSingleButton() {

      // The negative listener and cancel name are not applied here. The cancel view is hidden
      // instead and stays hidden even if create() is later called on this builder, since create()
      // never resets its visibility.
      liveNotificationView.findViewById(R.id.tv_live_notification_confirm).setOnClickListener(positiveButtonClickListener);

      ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_confirm)).setText(confirmeName);

      TextView tvMessage = liveNotificationView.findViewById(R.id.tv_live_notification_text);

      ((TextView) liveNotificationView.findViewById(R.id.tv_live_notification_cancel)).setVisibility(View.GONE);

      if (title != null) {
        tvTitle.setText(title);
      }
      // The gravity can't be chosen right away because getLineCount() returns 0 until the text has
      // been laid out, so the choice waits for the pre-draw pass; that 0 case falls into the
      // centred branch.
      if (message != null) {
        tvMessage.setText(message);
        // Center a single-line message, otherwise align it to the start
        tvMessage.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                // The listener is never removed and runs before every draw, so the gravity follows
                // the text if it rewraps. For example, a message wrapping to 3 lines gets START |
                // CENTER_VERTICAL, and a one-line message gets CENTER.
                int lineCount = tvMessage.getLineCount();
                if (lineCount<=1){
                  tvMessage.setGravity(Gravity.CENTER);
                }else{
                  tvMessage.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }

                Log.i("TAG", "TAG -------------------lineCount-------------------------- " +lineCount);
                // Returning true lets the current draw go ahead instead of cancelling it.
                return true;

              }
            });
      }


      // Without a message, no pre-draw listener is added and the message view keeps the layout's
      // gravity.
      permissionTipsDialog.setContentView(liveNotificationView);
      permissionTipsDialog.setCancelable(true);
      permissionTipsDialog.setCanceledOnTouchOutside(false);
      return permissionTipsDialog;
    }
  }
}
