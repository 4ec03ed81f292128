/*
 * Binds the views of a NewStockBuyDetailActivity to its fields and later releases them. The
 * constructor looks each view up by resource id in a source view and stores it, typed, in the
 * matching field of the activity. unbind() then sets the same fields back to null and drops its
 * reference to the activity. Calls must come in that order, and unbind() may run only once,
 * because a second call finds the reference gone and throws. The constructor and unbind() cover
 * the same 47 fields, so the two lists must be kept in step when a field is added or removed.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.douniu.R;

/**
 * Holds the activity between binding and unbinding. Implementing Unbinder lets the caller release
 * every view through a single unbind() call without knowing the field list.
 */
public class NewStockBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared first in unbind(). Null means the bindings are
   * already released.
   */
  private NewStockBuyDetailActivity target;

  /**
   * Searches the window's decor view, the root of the whole activity window. The views must
   * already be inflated into it, such as after setContentView, or the required lookups below
   * throw.
   */
  public NewStockBuyDetailActivity_ViewBinding(NewStockBuyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType. It throws IllegalStateException naming the
   * field when the id is absent from source or the view is not of the given class. A layout change
   * that drops or retypes any of these ids therefore fails here, at bind time, rather than later
   * as a null field. The quoted string only feeds that message.
   */
  public NewStockBuyDetailActivity_ViewBinding(NewStockBuyDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'tvCode'", TextView.class);
    target.ivPlate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'ivPlate'", ImageView.class);
    // Field names and ids differ here: tvTopPrice reads top_apply_text and tvApplyUpper reads
    // apply_upper_text. Match fields to the layout by id, not by field name.
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.top_apply_text, "field 'tvTopPrice'", TextView.class);
    target.tvApplyUpper = Utils.findRequiredViewAsType(source, R.id.apply_upper_text, "field 'tvApplyUpper'", TextView.class);
    // release_price_text and price_earn_ratio_text are bound as LinearLayout, not TextView, so the
    // layout must declare those ids on LinearLayout views or the type check throws.
    target.llReleasePrice = Utils.findRequiredViewAsType(source, R.id.release_price_text, "field 'llReleasePrice'", LinearLayout.class);
    target.llProfitRate = Utils.findRequiredViewAsType(source, R.id.price_earn_ratio_text, "field 'llProfitRate'", LinearLayout.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvAllocateDate = Utils.findRequiredViewAsType(source, R.id.allocate_date, "field 'tvAllocateDate'", TextView.class);
    target.tvChoiceResult = Utils.findRequiredViewAsType(source, R.id.choice_result, "field 'tvChoiceResult'", TextView.class);
    target.tvOnMarketTrade = Utils.findRequiredViewAsType(source, R.id.on_market_trade, "field 'tvOnMarketTrade'", TextView.class);
    target.tvReleaseTotal = Utils.findRequiredViewAsType(source, R.id.release_total, "field 'tvReleaseTotal'", TextView.class);
    target.tvReleaseOnlineNum = Utils.findRequiredViewAsType(source, R.id.release_online_num, "field 'tvReleaseOnlineNum'", TextView.class);
    target.tvReleaseIndustry = Utils.findRequiredViewAsType(source, R.id.release_industry, "field 'tvReleaseIndustry'", TextView.class);
    target.tvReleaseInsturyRate = Utils.findRequiredViewAsType(source, R.id.release_industry_rate, "field 'tvReleaseInsturyRate'", TextView.class);
    target.tvReleaseSite = Utils.findRequiredViewAsType(source, R.id.release_site, "field 'tvReleaseSite'", TextView.class);
    target.llChoiceResult = Utils.findRequiredViewAsType(source, R.id.ll_choice_result, "field 'llChoiceResult'", LinearLayout.class);
    target.tvLastEightNum = Utils.findRequiredViewAsType(source, R.id.last_eight_num, "field 'tvLastEightNum'", TextView.class);
    target.tvLastSeventNum = Utils.findRequiredViewAsType(source, R.id.last_seven_num, "field 'tvLastSeventNum'", TextView.class);
    target.tvLastSixNum = Utils.findRequiredViewAsType(source, R.id.last_six_num, "field 'tvLastSixNum'", TextView.class);
    target.tvLastFiveNum = Utils.findRequiredViewAsType(source, R.id.last_five_num, "field 'tvLastFiveNum'", TextView.class);
    target.tvLastFourNum = Utils.findRequiredViewAsType(source, R.id.last_four_num, "field 'tvLastFourNum'", TextView.class);
    target.llApplyCondition = Utils.findRequiredViewAsType(source, R.id.ll_apply_condition, "field 'llApplyCondition'", LinearLayout.class);
    target.tvApplyOnlineReleaseGetRate = Utils.findRequiredViewAsType(source, R.id.apply_online_release_get_rate, "field 'tvApplyOnlineReleaseGetRate'", TextView.class);
    target.tvApplyOfflineAllocateGetRate = Utils.findRequiredViewAsType(source, R.id.apply_offline_allocate_get_rate, "field 'tvApplyOfflineAllocateGetRate'", TextView.class);
    target.tvApplyOfflineAllocateMultipleNum = Utils.findRequiredViewAsType(source, R.id.apply_offline_allocate_multiple_num, "field 'tvApplyOfflineAllocateMultipleNum'", TextView.class);
    target.tvApplyPermmitTotalMultipleNum = Utils.findRequiredViewAsType(source, R.id.apply_permmit_total_multiple_num, "field 'tvApplyPermmitTotalMultipleNum'", TextView.class);
    target.tvApplyPermmitTotalStock = Utils.findRequiredViewAsType(source, R.id.apply_permmit_total_stock_num, "field 'tvApplyPermmitTotalStock'", TextView.class);
    target.tvApplyOnlineValidApplyNumUser = Utils.findRequiredViewAsType(source, R.id.apply_online_valid_aplly_num_user, "field 'tvApplyOnlineValidApplyNumUser'", TextView.class);
    target.tvApplyOnlineValidApplyNumStock = Utils.findRequiredViewAsType(source, R.id.apply_online_valid_aplly_num_stock, "field 'tvApplyOnlineValidApplyNumStock'", TextView.class);
    target.tvApplyOffineValidApplyNumUser = Utils.findRequiredViewAsType(source, R.id.apply_offline_valid_aplly_num_user, "field 'tvApplyOffineValidApplyNumUser'", TextView.class);
    target.tvApplyOfflineValidApplyNumStock = Utils.findRequiredViewAsType(source, R.id.apply_offline_valid_aplly_num_stock, "field 'tvApplyOfflineValidApplyNumStock'", TextView.class);
    target.llFirstDayShow = Utils.findRequiredViewAsType(source, R.id.ll_first_day_show, "field 'llFirstDayShow'", LinearLayout.class);
    target.tvFirstOpenPrice = Utils.findRequiredViewAsType(source, R.id.first_open_price, "field 'tvFirstOpenPrice'", TextView.class);
    target.tvFirstClosePrice = Utils.findRequiredViewAsType(source, R.id.first_close_price, "field 'tvFirstClosePrice'", TextView.class);
    target.tvFirstOpenOverflowPrice = Utils.findRequiredViewAsType(source, R.id.first_open_overflow_price, "field 'tvFirstOpenOverflowPrice'", TextView.class);
    target.tvFirstCloseIncrease = Utils.findRequiredViewAsType(source, R.id.first_close_increase, "field 'tvFirstCloseIncrease'", TextView.class);
    target.tvFirstExchangeRate = Utils.findRequiredViewAsType(source, R.id.first_exchange_rate, "field 'tvFirstExchangeRate'", TextView.class);
    target.tvFirstDayHightestIncrease = Utils.findRequiredViewAsType(source, R.id.first_day_highest_increase, "field 'tvFirstDayHightestIncrease'", TextView.class);
    target.tvFirstOpenDate = Utils.findRequiredViewAsType(source, R.id.first_open_date, "field 'tvFirstOpenDate'", TextView.class);
    target.tvFirstHightestIncrease = Utils.findRequiredViewAsType(source, R.id.first_highest_increase, "field 'tvFirstHightestIncrease'", TextView.class);
    target.tvFirstContinuous = Utils.findRequiredViewAsType(source, R.id.first_continuous, "field 'tvFirstContinuous'", TextView.class);
    target.tvFirstOpenAverage = Utils.findRequiredViewAsType(source, R.id.first_open_average, "field 'tvFirstOpenAverage'", TextView.class);
    target.tvFirstPerProfit = Utils.findRequiredViewAsType(source, R.id.first_per_profit, "field 'tvFirstPerProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the view fields are cleared through it.
    NewStockBuyDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding holds no reference to the activity, whatever happens to the fields
    // below.
    this.target = null;

    // Only the activity's references are set to null. The views themselves are not detached or
    // changed.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivPlate = null;
    target.tvTopPrice = null;
    target.tvApplyUpper = null;
    target.llReleasePrice = null;
    target.llProfitRate = null;
    target.tvDateName = null;
    target.tvApplyDate = null;
    target.tvAllocateDate = null;
    target.tvChoiceResult = null;
    target.tvOnMarketTrade = null;
    target.tvReleaseTotal = null;
    target.tvReleaseOnlineNum = null;
    target.tvReleaseIndustry = null;
    target.tvReleaseInsturyRate = null;
    target.tvReleaseSite = null;
    target.llChoiceResult = null;
    target.tvLastEightNum = null;
    target.tvLastSeventNum = null;
    target.tvLastSixNum = null;
    target.tvLastFiveNum = null;
    target.tvLastFourNum = null;
    target.llApplyCondition = null;
    target.tvApplyOnlineReleaseGetRate = null;
    target.tvApplyOfflineAllocateGetRate = null;
    target.tvApplyOfflineAllocateMultipleNum = null;
    target.tvApplyPermmitTotalMultipleNum = null;
    target.tvApplyPermmitTotalStock = null;
    target.tvApplyOnlineValidApplyNumUser = null;
    target.tvApplyOnlineValidApplyNumStock = null;
    target.tvApplyOffineValidApplyNumUser = null;
    target.tvApplyOfflineValidApplyNumStock = null;
    target.llFirstDayShow = null;
    target.tvFirstOpenPrice = null;
    target.tvFirstClosePrice = null;
    target.tvFirstOpenOverflowPrice = null;
    target.tvFirstCloseIncrease = null;
    target.tvFirstExchangeRate = null;
    target.tvFirstDayHightestIncrease = null;
    target.tvFirstOpenDate = null;
    target.tvFirstHightestIncrease = null;
    target.tvFirstContinuous = null;
    target.tvFirstOpenAverage = null;
    target.tvFirstPerProfit = null;
  }
}
