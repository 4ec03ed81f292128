/*
 * Binds the views of a headline detail screen to fields on its activity and routes clicks on one
 * text view to the activity, then undoes all of it. The constructor looks up each view by id under
 * a root view; Butter Knife's lookup helpers throw if a view is missing or has the wrong type.
 * unbind nulls every bound field and detaches the listener, and it can run only once per binding.
 */
package com.rentetia.douniu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class HeadLineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private HeadLineDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View textSizeView;

  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'back'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_base_edit, "field 'edit'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_base_share, "field 'share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_headline_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_shang = Utils.findRequiredViewAsType(source, R.id.ll_headline_detail_shang, "field 'll_shang'", LinearLayout.class);
    target.ll_sofa = Utils.findRequiredViewAsType(source, R.id.ll_headline_detail_shafa, "field 'll_sofa'", LinearLayout.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_headline_detail_zan, "field 'll_zan'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_name, "field 'name'", TextView.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_title, "field 'detail_title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_count, "field 'count'", TextView.class);
    target.count_zan = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_count_zan, "field 'count_zan'", TextView.class);
    target.count_shang = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_count_shang, "field 'count_shang'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_comment, "field 'comment'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_commentcount, "field 'comment_count'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_headline_detail, "field 'mWebView'", WebView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_headline_detail, "field 'et_comment'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_headline_detail_send, "field 'tv_send'", TextView.class);
    target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_headline_detail_heart, "field 'iv_heart'", ImageView.class);
    // This view is both assigned to a field and given a click handler, so it is fetched as a plain
    // View and then cast separately; the description string names both uses for any lookup error.
    View view = Utils.findRequiredView(source, R.id.tv_information_content, "field 'textSize' and method 'onViewClicked'");
    target.textSize = Utils.castView(view, R.id.tv_information_content, "field 'textSize'", TextView.class);
    textSizeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HeadLineDetailActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edit = null;
    target.share = null;
    target.title = null;
    target.mRecyclerView = null;
    target.ll_shang = null;
    target.ll_sofa = null;
    target.ll_zan = null;
    target.name = null;
    target.detail_title = null;
    target.time = null;
    target.count = null;
    target.count_zan = null;
    target.count_shang = null;
    target.comment = null;
    target.comment_count = null;
    target.mWebView = null;
    target.et_comment = null;
    target.tv_send = null;
    target.iv_heart = null;
    target.textSize = null;

    // The anonymous listener captures the activity, so removing it keeps the view from holding on
    // to the activity after unbinding.
    textSizeView.setOnClickListener(null);
    textSizeView = null;
  }
}
