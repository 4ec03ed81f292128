/*
 * Builds a progress dialog from the dialog_progress layout, showing an optional title and message,
 * a progress label and a progress bar. The Builder creates the dialog and inflates the layout when
 * constructed. Its setters, except setTitleVisiable, only store values, which create() writes onto
 * the views before returning the same dialog instance. Back-button and outside-touch cancelling
 * are both configurable, defaulting to back only.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentetia.douniu.R;

public class LoadProgressDialog extends BaseDialog {
  private static final String TAG = "GeneralDialog";

  public LoadProgressDialog(Context context) {
    super(context);
  }

  public final static class Builder {

    private View layout;
    private View.OnClickListener positiveButtonClickListener;
    private View.OnClickListener negativeButtonClickListener;
    private String title;
    private TextView tvTitle;
    private String message;
    private String confirmeName, cancelName;
    /**
     * Defaults to 0, so the bar is written as empty when setProgress is never called.
     */
    private int progress;
    /**
     * These flags are boxed Booleans, so passing null to their setters makes create() throw when
     * it unboxes them.
     */
    private Boolean isCancelOutside = false ;
    private Boolean isCancelBackButton = true ;
    private String tvProgress;
    private Boolean isLeft = false;
    private LoadProgressDialog loadProgressDialog;

    public Builder(Context context) {
      loadProgressDialog = new LoadProgressDialog(context);
      loadProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      layout =
          ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.dialog_progress, null);
      tvTitle = layout.findViewById(R.id.tv_title);
      loadProgressDialog.addContentView(layout,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Changes the title view immediately, unlike the other setters, whose values wait for
     * create().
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

    public Builder setCancelOutside(Boolean isCancelOutside) {
      this.isCancelOutside = isCancelOutside;
      return this;
    }

    public Builder setCancelBackButton(Boolean isCancelBackButton) {
      this.isCancelBackButton = isCancelBackButton;
      return this;
    }

    public Builder setProgressText(String tvProgress) {
      this.tvProgress = tvProgress;
      return this;
    }

    /**
     * Only stored; the bar changes at the next create(), and ProgressBar clamps values outside its
     * range. Calling setProgress and then create() again updates a dialog already shown, since
     * create() rewrites the views of the same instance.
     */
    public Builder setProgress(int progress) {
      this.progress = progress;
      return this;
    }

    public LoadProgressDialog create() {

      if (title != null) {
        tvTitle.setText(title);
      }
      // The message and its start gravity are applied only when a message is set, while the
      // progress label after this block is always written, so an unset label shows empty.
      if (message != null) {
        ((TextView) layout.findViewById(R.id.tv_content)).setText(message);
        if (isLeft){
          ((TextView) layout.findViewById(R.id.tv_content)).setGravity(Gravity.START);
        }
      }
      ((TextView)layout.findViewById(R.id.tv_progress)).setText(tvProgress);
      ((ProgressBar)layout.findViewById(R.id.progress)).setProgress(progress);

      loadProgressDialog.setContentView(layout);
      // Back cancels unless turned off with setCancelBackButton; outside touches cancel only when
      // turned on with setCancelOutside.
      loadProgressDialog.setCancelable(isCancelBackButton);
      loadProgressDialog.setCanceledOnTouchOutside(isCancelOutside);
      return loadProgressDialog;
    }
  }
}
