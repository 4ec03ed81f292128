/*
 * Connects the PDF entry row and its name label to a LivePdfAdapter.ViewHolder by looking them up
 * by id in the item view, and clears them on unbind. unbind works once; a second call fails
 * because the first call already cleared the target.
 */
package com.rentetia.douniu.adapter.recycleView.Zhibo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class LivePdfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivePdfAdapter.ViewHolder target;

  @UiThread
  public LivePdfAdapter$ViewHolder_ViewBinding(LivePdfAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llPdf1 = Utils.findRequiredViewAsType(source, R.id.ll_paf_1, "field 'llPdf1'", LinearLayout.class);
    target.tvPdfName1 = Utils.findRequiredViewAsType(source, R.id.tv_padf_name1, "field 'tvPdfName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePdfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPdf1 = null;
    target.tvPdfName1 = null;
  }
}
