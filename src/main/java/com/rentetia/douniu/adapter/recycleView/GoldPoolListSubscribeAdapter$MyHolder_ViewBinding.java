/*
 * Binds the twenty-one views of a gold pool row holder onto its fields: a title, an advisor line,
 * a holding count, and three share rows. Each share row has a name, code, change, buy time, sell
 * time and its container layout. The constructor looks up each view in the row's view, and unbind
 * sets every field back to null.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class GoldPoolListSubscribeAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoldPoolListSubscribeAdapter.MyHolder target;

  /**
   * source must contain every id looked up below, each with a view of the stated class. Otherwise
   * the matching lookup throws and the holder is not built, and the quoted field name appears in
   * the failure message.
   */
  public GoldPoolListSubscribeAdapter$MyHolder_ViewBinding(GoldPoolListSubscribeAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_advisor_home_gold_title, "field 'tvTitle'", TextView.class);
    target.tvTtileBottom = Utils.findRequiredViewAsType(source, R.id.tv_advisor_home_gold_title_advisor, "field 'tvTtileBottom'", TextView.class);
    // Share rows 1, 2 and 3 use ids that end in their number. Each row's six views are bound in
    // the same order: name, code, range, buy time, sell time, container.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    target.tvRange1 = Utils.findRequiredViewAsType(source, R.id.tv_range1, "field 'tvRange1'", TextView.class);
    target.tvBuyTime1 = Utils.findRequiredViewAsType(source, R.id.tv_buyTime1, "field 'tvBuyTime1'", TextView.class);
    target.tvSellTime1 = Utils.findRequiredViewAsType(source, R.id.tv_sellTime1, "field 'tvSellTime1'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
    target.tvRange2 = Utils.findRequiredViewAsType(source, R.id.tv_range2, "field 'tvRange2'", TextView.class);
    target.tvBuyTime2 = Utils.findRequiredViewAsType(source, R.id.tv_buyTime2, "field 'tvBuyTime2'", TextView.class);
    target.tvSellTime2 = Utils.findRequiredViewAsType(source, R.id.tv_sellTime2, "field 'tvSellTime2'", TextView.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
    target.tvRange3 = Utils.findRequiredViewAsType(source, R.id.tv_range3, "field 'tvRange3'", TextView.class);
    target.tvBuyTime3 = Utils.findRequiredViewAsType(source, R.id.tv_buyTime3, "field 'tvBuyTime3'", TextView.class);
    target.tvSellTime3 = Utils.findRequiredViewAsType(source, R.id.tv_sellTime3, "field 'tvSellTime3'", TextView.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'llContent3'", LinearLayout.class);
    // tvCount lies outside the three share rows and is bound last.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local and the field is cleared before anything else. A second unbind
    // therefore finds null and throws instead of repeating the clears.
    GoldPoolListSubscribeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once it is
    // unbound.
    target.tvTitle = null;
    target.tvTtileBottom = null;
    target.tvName1 = null;
    target.tvCode1 = null;
    target.tvRange1 = null;
    target.tvBuyTime1 = null;
    target.tvSellTime1 = null;
    target.llContent1 = null;
    target.tvName2 = null;
    target.tvCode2 = null;
    target.tvRange2 = null;
    target.tvBuyTime2 = null;
    target.tvSellTime2 = null;
    target.llContent2 = null;
    target.tvName3 = null;
    target.tvCode3 = null;
    target.tvRange3 = null;
    target.tvBuyTime3 = null;
    target.tvSellTime3 = null;
    target.llContent3 = null;
    target.tvCount = null;
  }
}
