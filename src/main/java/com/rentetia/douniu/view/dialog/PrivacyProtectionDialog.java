/*
 * Shows a privacy-protection web page inside a dialog that neither back nor an outside touch
 * cancels. The Builder starts loading the page at construction and reports each finished page load
 * to one static listener. Every link the page follows is sent to WebViewActivity instead of
 * loading in place. create() wires the two buttons and the optional title and message. Back
 * presses step back through the WebView's history before falling through to the base handling.
 */
package com.rentetia.douniu.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rentetia.douniu.R;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.net.constant.UrlConstantH5;

public class PrivacyProtectionDialog extends BaseDialog {
  public static final String loadSuccess = "load_success";
  /**
   * Static, so one listener serves every instance and stays referenced after they close;
   * getLoadResult replaces it, and a null listener turns reporting off.
   */
  public static LoadListener loadListener;
  private WebView webView;

  public static void getLoadResult(LoadListener listener) {
    PrivacyProtectionDialog.loadListener = listener;
  }

  public PrivacyProtectionDialog(Context context) {
    super(context);
  }

  public interface LoadListener {
    void setLoadResult(String result);
  }

  @Override
  public void onBackPressed() {
    // webView is set by the Builder that made this dialog, and is null for a dialog made without
    // one.
    if (webView == null) {
      super.onBackPressed();
      return;
    }

    // Goes back one history entry while one exists, so the base back handling runs only once the
    // WebView has no history left.
    if (webView.canGoBack()) {
      webView.goBack();
      webView.removeAllViews();
    } else {
      super.onBackPressed();
    }
  }

  public final static class Builder {

    private View view;
    private View.OnClickListener positiveButtonClickListener;
    private View.OnClickListener negativeButtonClickListener;
    private String title;
    private WebView webView;
    private TextView tvTitle;
    private String message;
    private String confirmeName, cancelName;
    private Boolean isLeft = false;
    private PrivacyProtectionDialog dialog;

    public Builder(Context context) {
      dialog = new PrivacyProtectionDialog(context);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      view =
              ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                      .inflate(R.layout.privacy_protection_dialog, null);
      tvTitle = view.findViewById(R.id.tv_live_notification_title);

      // The same WebView is stored in the builder and in the dialog, because the dialog's
      // onBackPressed needs its own reference.
      webView = dialog.webView = view.findViewById(R.id.webView);

      // Loading starts here, before create() or show(), so the listener may hear of a finished
      // page before the dialog is on screen.
      webView.loadUrl(UrlConstantH5.H5_PRIVACY_PROTECTION);

      webView.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          // Runs for every page that finishes, not only the first, so the listener can receive
          // load_success more than once.
          if (loadListener != null) {
            loadListener.setLoadResult(loadSuccess);
          }
        }

        // Links inside the privacy page open in a separate web activity
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // Returning true below stops the WebView from loading the link itself; the URL goes to
          // WebViewActivity under url_web, with fixed web_type and is_home_jump extras.
          Intent intent = new Intent(context, WebViewActivity.class);
          intent.putExtra("web_type", "user_agreement");
          intent.putExtra("url_web", url);
          intent.putExtra("is_home_jump", true);
          context.startActivity(intent);
          return true;
        }
      });

      dialog.addContentView(view,
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the same WebView the dialog shows, so calls on it act on the live page.
     */
    public WebView getWebView() {
      return webView;
    }

    public Builder setTitleVisiable(boolean isVisable) {
      if (isVisable) {
        tvTitle.setVisibility(View.VISIBLE);
      } else {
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

    public PrivacyProtectionDialog create() {
      TextView cancelView = view.findViewById(R.id.tv_live_notification_cancel);
      TextView confirmView = view.findViewById(R.id.tv_live_notification_confirm);
      // A null listener leaves its button inert, and an unset name leaves that button's label
      // empty.
      cancelView.setOnClickListener(negativeButtonClickListener);
      confirmView.setOnClickListener(positiveButtonClickListener);

      cancelView.setText(cancelName);
      confirmView.setText(confirmeName);
      if (title != null) {
        tvTitle.setText(title);
      }
      // Message text and start gravity are only applied when a message is set; otherwise the
      // layout's own text stays.
      if (message != null) {
        ((TextView) view.findViewById(R.id.tv_live_notification_text)).setText(message);
        if (isLeft) {
          ((TextView) view.findViewById(R.id.tv_live_notification_text)).setGravity(Gravity.START);
        }
      }

      dialog.setContentView(view);
      // Neither back nor an outside touch cancels the dialog, so closing it is left to code such
      // as the button listeners.
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
    }
  }
}
