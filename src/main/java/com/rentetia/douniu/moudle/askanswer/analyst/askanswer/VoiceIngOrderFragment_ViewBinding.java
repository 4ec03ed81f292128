/*
 * Looks up the fragment's refresh layout, list and empty-state layout in its inflated view and
 * stores them in the fragment's fields. unbind clears the same three fields, and a binding can be
 * cleared only once.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.askanswer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of VoiceIngOrderFragment.
 */
public class VoiceIngOrderFragment_ViewBinding implements Unbinder {
  private VoiceIngOrderFragment target;

  @UiThread
  public VoiceIngOrderFragment_ViewBinding(VoiceIngOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used only in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceIngOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.rlDefault = null;
  }
}
