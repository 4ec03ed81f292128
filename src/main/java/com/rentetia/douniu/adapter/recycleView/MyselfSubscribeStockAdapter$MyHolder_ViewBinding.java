/*
 * Connects the ten view fields of MyselfSubscribeStockAdapter.MyHolder to views in a row layout by
 * resource id, and later releases them. The constructor fills every field from the given source
 * view. unbind clears the same fields and may be called only once per binding.
 */
package com.rentetia.douniu.adapter.recycleView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

public class MyselfSubscribeStockAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyselfSubscribeStockAdapter.MyHolder target;

  /**
   * findRequiredViewAsType fails if a view with that id is missing or has a different type. The
   * quoted field name only serves to describe the field in that failure message.
   */
  @UiThread
  public MyselfSubscribeStockAdapter$MyHolder_ViewBinding(MyselfSubscribeStockAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mProfitRate = Utils.findRequiredViewAsType(source, R.id.profit_rate, "field 'mProfitRate'", TextView.class);
    target.mDayProfitRate = Utils.findRequiredViewAsType(source, R.id.day_profit_rate, "field 'mDayProfitRate'", TextView.class);
    target.mWeekProfitRate = Utils.findRequiredViewAsType(source, R.id.week_profit_rate, "field 'mWeekProfitRate'", TextView.class);
    target.mMounthProfitRate = Utils.findRequiredViewAsType(source, R.id.mounth_profit_rate, "field 'mMounthProfitRate'", TextView.class);
    target.mSellectSuccessRate = Utils.findRequiredViewAsType(source, R.id.select_success_rate, "field 'mSellectSuccessRate'", TextView.class);
    target.mRecentYearWithDraw = Utils.findRequiredViewAsType(source, R.id.recent_year_withdraw, "field 'mRecentYearWithDraw'", TextView.class);
    target.llDayProfitRate = Utils.findRequiredViewAsType(source, R.id.ll_day_profit_rate, "field 'llDayProfitRate'", LinearLayout.class);
    target.llWeekProfitRate = Utils.findRequiredViewAsType(source, R.id.ll_week_profit_rate, "field 'llWeekProfitRate'", LinearLayout.class);
    target.llMounthProfitRate = Utils.findRequiredViewAsType(source, R.id.ll_mounth_profit_rate, "field 'llMounthProfitRate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfSubscribeStockAdapter.MyHolder target = this.target;
    // A second unbind throws here, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views, so the views are no
    // longer reachable through the holder.
    target.mName = null;
    target.mProfitRate = null;
    target.mDayProfitRate = null;
    target.mWeekProfitRate = null;
    target.mMounthProfitRate = null;
    target.mSellectSuccessRate = null;
    target.mRecentYearWithDraw = null;
    target.llDayProfitRate = null;
    target.llWeekProfitRate = null;
    target.llMounthProfitRate = null;
  }
}
