/*
 * Binds the three views of CustomShowCommonLanguageFragment from the inflated layout into its
 * fields, and unbind sets those fields back to null.
 */
package com.rentetia.douniu.activity.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CustomShowCommonLanguageFragment_ViewBinding implements Unbinder {
  private CustomShowCommonLanguageFragment target;

  public CustomShowCommonLanguageFragment_ViewBinding(CustomShowCommonLanguageFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails at bind time rather than later.
    target.llAddSpeech = Utils.findRequiredViewAsType(source, R.id.ll_add_speech, "field 'llAddSpeech'", LinearLayout.class);
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", PullLoadMoreRecyclerView.class);
    target.tvRequestFail = Utils.findRequiredViewAsType(source, R.id.tv_request_fail, "field 'tvRequestFail'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomShowCommonLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of quietly clearing nothing.
    this.target = null;

    target.llAddSpeech = null;
    target.rvBase = null;
    target.tvRequestFail = null;
  }
}
