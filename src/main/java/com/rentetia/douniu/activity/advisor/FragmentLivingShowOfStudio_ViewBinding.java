/*
 * Connects the studio live-show fragment to its inflated view: it stores the recycler view and the
 * failure layout in the fragment's fields, and unbind() clears them again. A missing id or a view
 * of the wrong class fails at once. A second unbind() throws instead of silently doing nothing.
 */
package com.rentetia.douniu.activity.advisor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FragmentLivingShowOfStudio_ViewBinding implements Unbinder {
  private FragmentLivingShowOfStudio target;

  @UiThread
  public FragmentLivingShowOfStudio_ViewBinding(FragmentLivingShowOfStudio target, View source) {
    this.target = target;

    target.plrvStudioLivingshow = Utils.findRequiredViewAsType(source, R.id.plrv_studio_livingshow, "field 'plrvStudioLivingshow'", PullLoadMoreRecyclerView.class);
    target.llRequestFail = Utils.findRequiredViewAsType(source, R.id.ll_request_fail, "field 'llRequestFail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentLivingShowOfStudio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, which is also what makes a repeated unbind() throw.
    this.target = null;

    target.plrvStudioLivingshow = null;
    target.llRequestFail = null;
  }
}
