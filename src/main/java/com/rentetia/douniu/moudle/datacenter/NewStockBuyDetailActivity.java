/*
 * Shows the details of one new stock issue, picked by a stock code passed in the starting Intent.
 * onCreate reads that code and a page type from the Intent extras, uses the page type to choose
 * which optional sections are shown and how the date block is titled, then posts the code to a
 * detail endpoint. When the response carries the success business code, its entity is copied field
 * by field into the bound views, and comma-separated price and ratio strings become one inflated
 * row each. Otherwise the server's business message is shown as a toast. The back arrow closes the
 * screen.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.moudle.datacenter.bean.NewStockDetailBean;
import com.rentetia.net.constant.ResultCode;
import com.rentetia.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

/*
申购详情
 */
public class NewStockBuyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each view field is filled by ButterKnife from the given layout ID; onCreate uses them right
     * after setContentView, so binding must have run by then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private static final String TAG = "NewStockBuyDetailActivi";
    private String stockCode;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.code)
    TextView tvCode;
    @BindView(R.id.plate)
    ImageView ivPlate;
    @BindView(R.id.top_apply_text)
    TextView tvTopPrice;
    @BindView(R.id.apply_upper_text)
    TextView tvApplyUpper;
    /**
     * Despite the ID, this is a container: one inflated row per issue price is added to it in
     * onResponse.
     */
    @BindView(R.id.release_price_text)
    LinearLayout llReleasePrice;
    /**
     * Container that receives one inflated row per value of firstCutNP or firstCutNPFu, built the
     * same way as the price rows.
     */
    @BindView(R.id.price_earn_ratio_text)
    LinearLayout llProfitRate;
    @BindView(R.id.apply_date)
    TextView tvApplyDate;
    @BindView(R.id.allocate_date)
    TextView tvAllocateDate;
    @BindView(R.id.choice_result)
    TextView tvChoiceResult;
    @BindView(R.id.on_market_trade)
    TextView tvOnMarketTrade;
    @BindView(R.id.ll_choice_result)
    LinearLayout llChoiceResult;
    @BindView(R.id.ll_apply_condition)
    LinearLayout llApplyCondition;
    @BindView(R.id.ll_first_day_show)
    LinearLayout llFirstDayShow;
    @BindView(R.id.tv_date_name)
    TextView tvDateName;
    @BindView(R.id.release_total)
    TextView tvReleaseTotal;
    @BindView(R.id.release_online_num)
    TextView tvReleaseOnlineNum;
    @BindView(R.id.release_industry)
    TextView tvReleaseIndustry;
    @BindView(R.id.release_industry_rate)
    TextView tvReleaseInsturyRate;
    @BindView(R.id.release_site)
    TextView tvReleaseSite;
    @BindView(R.id.last_eight_num)
    TextView tvLastEightNum;
    @BindView(R.id.last_seven_num)
    TextView tvLastSeventNum;
    @BindView(R.id.last_six_num)
    TextView tvLastSixNum;
    @BindView(R.id.last_five_num)
    TextView tvLastFiveNum;
    @BindView(R.id.last_four_num)
    TextView tvLastFourNum;
    @BindView(R.id.apply_offline_allocate_get_rate)
    TextView tvApplyOfflineAllocateGetRate;
    @BindView(R.id.apply_online_release_get_rate)
    TextView tvApplyOnlineReleaseGetRate;
    @BindView(R.id.apply_offline_allocate_multiple_num)
    TextView tvApplyOfflineAllocateMultipleNum;
    @BindView(R.id.apply_permmit_total_multiple_num)
    TextView tvApplyPermmitTotalMultipleNum;
    @BindView(R.id.apply_permmit_total_stock_num)
    TextView tvApplyPermmitTotalStock;
    @BindView(R.id.apply_offline_valid_aplly_num_stock)
    TextView tvApplyOfflineValidApplyNumStock;
    @BindView(R.id.apply_offline_valid_aplly_num_user)
    TextView tvApplyOffineValidApplyNumUser;
    @BindView(R.id.apply_online_valid_aplly_num_stock)
    TextView tvApplyOnlineValidApplyNumStock;
    @BindView(R.id.apply_online_valid_aplly_num_user)
    TextView tvApplyOnlineValidApplyNumUser;
    @BindView(R.id.first_open_price)
    TextView tvFirstOpenPrice;
    @BindView(R.id.first_close_price)
    TextView tvFirstClosePrice;
    @BindView(R.id.first_open_overflow_price)
    TextView tvFirstOpenOverflowPrice;
    @BindView(R.id.first_close_increase)
    TextView tvFirstCloseIncrease;
    @BindView(R.id.first_exchange_rate)
    TextView tvFirstExchangeRate;
    @BindView(R.id.first_day_highest_increase)
    TextView tvFirstDayHightestIncrease;
    @BindView(R.id.first_open_date)
    TextView tvFirstOpenDate;
    @BindView(R.id.first_highest_increase)
    TextView tvFirstHightestIncrease;
    @BindView(R.id.first_continuous)
    TextView tvFirstContinuous;
    @BindView(R.id.first_open_average)
    TextView tvFirstOpenAverage;
    @BindView(R.id.first_per_profit)
    TextView tvFirstPerProfit;


    /**
     * Intent extra keys that a caller must fill when starting this screen; the stock code is also
     * sent as the request parameter of the same name.
     */
    public static final String stock_code = "stockCode";
    public static final String page_type = "page_type";
    /**
     * Page type values compared in onCreate. Only the first two are matched explicitly, and the
     * third falls into the catch-all branch.
     */
    public static final String[] pageTypes = {"apply", "wait", "on"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_buy_detail);
        tvTitle.setText("新股详情");
        ivBack.setOnClickListener(this);
        // stockCode is null if the extra is missing, and it is sent unchanged in the request map.
        stockCode = getIntent().getStringExtra(stock_code);
        String type = getIntent().getStringExtra(page_type);
        // "apply" only retitles the date block and leaves the optional sections at their layout
        // visibility. "wait" reveals the choice-result and apply-condition sections. Any other
        // value, including "on", null or an unknown string, also reveals the first-day section.
        // Since equals is called on the constant, a null type is safe here.
        if (pageTypes[0].equals(type)) {
            tvDateName.setText("新股日期");
        } else if (pageTypes[1].equals(type)) {
            llChoiceResult.setVisibility(View.VISIBLE);
            llApplyCondition.setVisibility(View.VISIBLE);
            tvDateName.setText("日期详情");
        } else {
            llChoiceResult.setVisibility(View.VISIBLE);
            llApplyCondition.setVisibility(View.VISIBLE);
            llFirstDayShow.setVisibility(View.VISIBLE);
            tvDateName.setText("日期详情");
        }
        // The request parameters hold only the stock code. The response comes back through the
        // listener below and is handled there.
        HashMap<String, String> map = new HashMap<>();
        map.put("stockCode", stockCode);
        new BaseInternetRequestNew(this, new BaseInternetRequestNew.HttpUtilsListenerNew<NewStockDetailBean>() {
            @Override
            public void onResponse(NewStockDetailBean bean, int id) {
                // Views are filled only when the business code matches the success code; any other
                // code just toasts businessMessage and leaves the screen as laid out.
                if (ResultCode.BUSINESS_CODE_SUCCESS.businessCode.equals(bean.businessCode)) {
                    NewStockDetailBean.EntityBean entity = bean.entity;
                    tvName.setText(entity.stockName);
                    tvCode.setText(entity.applyCode);
                    String plate = entity.plate;
                    // The plate value picks the logo drawable. Values other than the three matched
                    // strings, or an empty value, leave ivPlate without an image.
                    if (!TextUtils.isEmpty(plate)) {
                        if ("1".equals(plate)) {
                            Glide.with(NewStockBuyDetailActivity.this).load(R.drawable.logo_shanghai).into(ivPlate);
                        } else if ("2".equals(plate)) {
                            Glide.with(NewStockBuyDetailActivity.this).load(R.drawable.logo_shenzhen).into(ivPlate);
                        } else if ("5".equals(plate)) {
                            Glide.with(NewStockBuyDetailActivity.this).load(R.drawable.logo_tech).into(ivPlate);
                        }
                    }
                    tvTopPrice.setText(entity.onlineApplyUpperValue);
                    tvApplyUpper.setText(entity.onlineApplyUpper);
                    String prices ;
                    String isFirstCutNPFu = entity.isFirstCutNPFu;
                    // When isFirstCutNPFu is "1", the issuePriceFu list is shown with numbered
                    // labels; any other value, including empty, shows issuePrice with the labels
                    // hidden.
                    if (!TextUtils.isEmpty(isFirstCutNPFu)&&"1".equals(isFirstCutNPFu)){
                        prices = entity.issuePriceFu;
                    }else {
                        prices =  entity.issuePrice;
                    }

                    // Splitting "12.5,13.1" gives two rows, labelled 预1 and 预2. Java's split drops
                    // trailing empty strings, so a string of only commas yields length 0 and adds
                    // no rows, while an empty string yields one empty row.
                    String[] pricess = prices.split(",");
                    if (pricess.length > 0) {
                        for (int i = 0; i < pricess.length; i++) {
                            // Inflating with a null parent drops the item root's layout_*
                            // attributes, so addView gives each row the LinearLayout's default
                            // params.
                            View v = LayoutInflater.from(NewStockBuyDetailActivity.this).inflate(R.layout.item_new_stock_buy_detail_price_item, null, false);
                            TextView tvPrePrice = v.findViewById(R.id.pre_price);
                            TextView tvPrice = v.findViewById(R.id.price);
                            // INVISIBLE rather than GONE keeps the label's space, so price text
                            // lines up the same whether or not labels are shown.
                            if (!TextUtils.isEmpty(isFirstCutNPFu)&&"1".equals(isFirstCutNPFu)){
                                tvPrePrice.setVisibility(View.VISIBLE);
                            }else {
                                tvPrePrice.setVisibility(View.INVISIBLE);
                            }
                            // Labels are 1-based: the third entry becomes 预3.
                            tvPrePrice.setText("预" + (i + 1));
                            tvPrice.setText(pricess[i]);
                            // Rows are appended, not replaced, so the container fills correctly
                            // only because this runs once per onCreate.
                            llReleasePrice.addView(v);
                        }
                    }
                    String prices1;
                    // The same flag is read again to choose between the firstCutNPFu and
                    // firstCutNP lists for the ratio rows, with the same label and visibility
                    // rules as the price rows.
                    String isFirstCutNPFuProfit = entity.isFirstCutNPFu;
                    if (!TextUtils.isEmpty(isFirstCutNPFuProfit)&&"1".equals(isFirstCutNPFuProfit)){
                        prices1 = entity.firstCutNPFu;
                    }else {
                        prices1 =  entity.firstCutNP;
                    }
                    String[] pricess1 = prices1.split(",");
                    if (pricess1.length > 0) {
                        for (int i = 0; i < pricess1.length; i++) {
                            View v = LayoutInflater.from(NewStockBuyDetailActivity.this).inflate(R.layout.item_new_stock_buy_detail_price_item, null, false);
                            TextView tvPrePrice = v.findViewById(R.id.pre_price);
                            TextView tvPrice = v.findViewById(R.id.price);
                            if (!TextUtils.isEmpty(isFirstCutNPFuProfit)&&"1".equals(isFirstCutNPFuProfit)){
                                tvPrePrice.setVisibility(View.VISIBLE);
                            }else {
                                tvPrePrice.setVisibility(View.INVISIBLE);
                            }
                            tvPrePrice.setText("预" + (i + 1));
                            tvPrice.setText(pricess1[i]);
                            // Ratio rows go into llProfitRate, not into the price container.
                            llProfitRate.addView(v);
                        }
                    }
                    
                    // From here on each entity string is copied straight into its view, with no
                    // formatting or empty checks.
                    tvApplyDate.setText(entity.applyDate);
                    tvAllocateDate.setText(entity.allotmentDate);
                    // The choice-result date comes from issueResultDate2.
                    tvChoiceResult.setText(entity.issueResultDate2);
                    tvOnMarketTrade.setText(entity.firstListDate);
                    tvReleaseTotal.setText(entity.issueVol);
                    tvReleaseOnlineNum.setText(entity.onlineIssueVol);
                    tvReleaseIndustry.setText(entity.industry);
                    tvReleaseInsturyRate.setText(entity.firstIndustryCutNP);
                    tvReleaseSite.setText(entity.market);
                    tvLastEightNum.setText(entity.numberLast8);
                    tvLastSeventNum.setText(entity.numberLast7);
                    tvLastSixNum.setText(entity.numberLast6);
                    tvLastFiveNum.setText(entity.numberLast5);
                    tvLastFourNum.setText(entity.numberLast4);
                    tvApplyOnlineReleaseGetRate.setText(entity.onlineApplyIssue);
                    tvApplyOfflineAllocateGetRate.setText(entity.offlineApplyIssue);
                    tvApplyOfflineAllocateMultipleNum.setText(entity.offlineMultiple);
                    tvApplyPermmitTotalMultipleNum.setText(entity.firstAddMultiple);
                    tvApplyPermmitTotalStock.setText(entity.firstAddShares);
                    tvApplyOnlineValidApplyNumUser.setText(entity.onlineApplyNumber);
                    tvApplyOffineValidApplyNumUser.setText(entity.offlineApplyNumber);
                    tvApplyOnlineValidApplyNumStock.setText(entity.onlineApplyShares);
                    tvApplyOfflineValidApplyNumStock.setText(entity.offlineApplyShares);
                    // The first-day values are filled for every page type, even when
                    // llFirstDayShow stays at its layout visibility.
                    tvFirstOpenPrice.setText(entity.openPrice);
                    tvFirstClosePrice.setText(entity.closePrice);
                    tvFirstOpenOverflowPrice.setText(entity.openingPremium);
                    tvFirstCloseIncrease.setText(entity.closeGains);
                    tvFirstExchangeRate.setText(entity.turnoverRate);
                    tvFirstDayHightestIncrease.setText(entity.firstHighestIncrease);
                    tvFirstOpenDate.setText(entity.tradeDate);
                    tvFirstHightestIncrease.setText(entity.highestIncrease);
                    tvFirstContinuous.setText(entity.daysNumber);
                    tvFirstOpenAverage.setText(entity.openDayAveragePrice);
                    tvFirstPerProfit.setText(entity.earnProfit);
                } else {
                    ToastUtils.toastMessage(bean.businessMessage);
                }
            }

            @Override
            public boolean dealErrorCode(String code, String message) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }).postSign(getResources().getString(R.string.data_center_new_stock_detail), true, map, NewStockDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener in onCreate, so the ID check finishes the
        // screen just for that view.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
