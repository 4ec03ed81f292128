/*
 * Base screen for one security's price charts. It reads the security's identifiers from the
 * launching Intent, polls the stock-detail endpoint, fills the header quote views, and switches
 * between minute, day, week and month chart fragments from a tab row. The poll is a loop between
 * two methods: visitInternet's response stores the parsed detail in the static mDetail and sends
 * message 1 to the static mHandler, whose callback (built in initData) redraws the header,
 * forwards the detail and calls visitInternet again. Only the first response is delivered at once;
 * later responses and error retries wait Refresh_Inteval_Time. onPause ends the loop by clearing
 * and nulling mHandler.
 */
package com.rentetia.douniu.moudle.datacenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.DeviceInforUtil;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.base.BaseActivity;
import com.rentetia.douniu.bean.stock.StockDetail;
import com.rentetia.douniu.bean.stock.StockDetailInfo;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.CalUtil;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.NotchUtil;
import com.rentetia.douniu.view.fragment.FragmentStockDay;
import com.rentetia.douniu.view.fragment.FragmentStockMinitue;
import com.rentetia.douniu.view.fragment.FragmentStockMonth;
import com.rentetia.douniu.view.fragment.FragmentStockWeek;
import com.rentetia.util.ConstantValue;
import com.rentetia.util.SpTools;

import java.util.HashMap;

public class BaseStockChartModule extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_base_title)
    public RelativeLayout rlBaseTitle;
    @BindView(R.id.iv_base_back)
    public ImageView back;
    @BindView(R.id.tv_base_title)
    public TextView title;
    @BindView(R.id.ll_stock_tab)
    public LinearLayout llTab;

    @BindView(R.id.rl_stock_info_day)
    public RelativeLayout rl_day;
    @BindView(R.id.rl_stock_info_week)
    public RelativeLayout rl_week;
    @BindView(R.id.rl_stock_info_month)
    public RelativeLayout rl_month;
    @BindView(R.id.rl_stock_info_minitue)
    public RelativeLayout rl_minitue;

    @BindView(R.id.v_stock_info_minitue)
    public View v_minitue;
    @BindView(R.id.v_stock_info_day)
    public View v_day;
    @BindView(R.id.v_stock_info_week)
    public View v_week;
    @BindView(R.id.v_stock_info_month)
    public View v_month;

    @BindView(R.id.tv_stock_info_minitue)
    public TextView tv_minitue;
    @BindView(R.id.tv_stock_info_day)
    public TextView tv_day;
    @BindView(R.id.tv_stock_info_week)
    public TextView tv_week;
    @BindView(R.id.tv_stock_info_month)
    public TextView tv_month;


    @BindView(R.id.tv_stock_info_xj)
    public TextView tv_xj;
    @BindView(R.id.tv_stock_info_cz)
    public TextView tv_cz;
    @BindView(R.id.tv_stock_info_zf)
    public TextView tv_zf;
    @BindView(R.id.tv_stock_info_jk)
    public TextView tv_jk;
    @BindView(R.id.tv_stock_info_zs)
    public TextView tv_zs;
    @BindView(R.id.tv_stock_info_cje)
    public TextView tv_cje;
    @BindView(R.id.tv_stock_info_cjl)
    public TextView tv_cjl;
    @BindView(R.id.tv_stock_info_zg)
    public TextView tv_zg;
    @BindView(R.id.tv_stock_info_zd)
    public TextView tv_zd;

    @BindView(R.id.ll_top_data_other)
    public LinearLayout llTopDataOther;

    @BindView(R.id.tv_totaL_market_value)
    public TextView tvTotalMarketValue;
    @BindView(R.id.tv_turn_over_rate)
    public TextView tvTurnOverRate;
    @BindView(R.id.tv_price_uppper_limit)
    public TextView tvPriceUpperLimit;
    @BindView(R.id.tv_price_lowwer_limit)
    public TextView tvPriceLowerLimit;


    /**
     * Intent extra keys read by getParamsFromLastActivity; the security id travels under the key
     * "code".
     */
    public static final String SecurityID = "code";
    public static final String StockName = "StockName";
    public static final String dataDate = "dataDate";
    public static final String stockCode = "stockCode";
    public static final String blockCode = "blockCode";
    public static final String blockName = "blockName";
    /**
     * Delay in milliseconds, 10 s, before each poll round after the first, and before each retry
     * after an error.
     */
    public static final int Refresh_Inteval_Time = 10000;
    /**
     * initData compares its argument with index 0, "stock", to decide whether detail updates also
     * go to StockInfoActivity's bottom-data handler.
     */
    protected static final String[] type_module = {"stock", "index", "dragon_rank"};

    /**
     * True until the first response has been handed to mHandler. After that, responses are delayed
     * and dealFragment returns at once.
     */
    protected boolean isFirsthandler=true;
    /**
     * Index into mFragments of the fragment now shown. It starts at 0, the minute fragment that
     * dealFragment adds first.
     */
    protected int mIndex = 0;

    protected String mSecurityID = "";
    protected String mStockName = "";
    protected String mStockCode = "";
    protected String mCurrentDate = "";
    protected String mBlockName = "";
    protected String mBlockCode = "";


    /**
     * Order is fixed as minute, day, week, month, and the indices 0 to 3 used in onClick follow
     * it.
     */
    protected Fragment[] mFragments;
    /**---------股票走势图界面---------*/
    protected FragmentStockMinitue mFragmentStockMinitue;
    protected FragmentStockDay mFragmentStockDay;
    protected FragmentStockMonth mFragmentStockMonth;
    protected FragmentStockWeek mFragmentStockWeek;
    /**
     * Last fragment transaction. While it is null, dealFragment adds the minute fragment;
     * showFragment replaces it on each switch.
     */
    protected FragmentTransaction mFt;

    /**
     * Static, so every instance and other classes read the same latest detail; each successful
     * response replaces it.
     */
    public static StockDetail mDetail;
    /**
     * Static and shared. initData builds it only when it is null, and onPause sets it back to
     * null.
     */
    public static Handler mHandler;
    /**
     * Taken lazily from FragmentStockMinitue's static getter; it stays null until that getter
     * returns a handler.
     */
    protected Handler mFiveHandler;
    private static final String TAG = "BaseStockChartModule";

    private Message mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for an absent key, so any extra the caller did not put
        // replaces the "" default with null.
        getParamsFromLastActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title size and header colour follow the current device and
        // theme each time the screen returns.
        dealNotchScreenTitleShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the requests sent with this screen as their context, and no other screen's
        // calls; the detail poll, sent by NewsInternetRequest under the application's context,
        // stops instead with mHandler below, and the subclasses' onResume starts it again.
        BaseInternetRequest.cancelTag(this);
        if (mHandler != null) {
            // Removes only entries whose token is mHandler, which are the retry runnables posted
            // in onError. The what=1 refresh messages carry mDetail as obj, so the next line is
            // needed for them.
            mHandler.removeCallbacksAndMessages(mHandler);
            mHandler.removeMessages(1);
            // Responses that arrive after this find mHandler null and schedule nothing, and the
            // next initData builds a fresh handler with its own typeModule.
            mHandler = null;
        }
    }

    /**
     * 从上一个Activity里获取参数
     */
    private void getParamsFromLastActivity() {
        Intent intent = getIntent();
        mSecurityID = intent.getStringExtra(SecurityID);
        mStockName = intent.getStringExtra(StockName);
        mCurrentDate = intent.getStringExtra(dataDate);
        mStockCode = intent.getStringExtra(stockCode);
        mBlockCode = intent.getStringExtra(blockCode);
        mBlockName = intent.getStringExtra(blockName);
        LogUtils.e("BaseStockChartModule---onCreate---"+mSecurityID);
        LogUtils.e("BaseStockChartModule---onCreate---"+mStockName);
        LogUtils.e("BaseStockChartModule---onCreate---"+mCurrentDate);
        LogUtils.e("BaseStockChartModule---onCreate---"+mStockCode);
        LogUtils.e("BaseStockChartModule---onCreate---"+mBlockCode);
        LogUtils.e("BaseStockChartModule---onCreate---"+mBlockName);
    }

    /**
     * Starts the first request, makes sure the refresh handler exists, then sets up the chart
     * fragments. The view callbacks touch bound views, so it must run after binding.
     */
    protected void initData(final String typeModule) {
        LogUtils.e("TAG","BaseStockChartModule----initData----mSecurityID="+mSecurityID);
        visitInternet();
        // Because mHandler is static, an existing handler is kept and its callback keeps the
        // typeModule captured when it was built, not the one passed now.
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Only message 1 is acted on. Returning false lets the Handler's own
                    // handleMessage run too, which does nothing for this plain Handler.
                    if (message.what == 1) {
                        showTopData();//高开低收额等
                        if (mFiveHandler == null) {
                            mFiveHandler = FragmentStockMinitue.getmFiveHandler();
                        }
                        if (mFiveHandler != null) {
                            Message message1 = mFiveHandler.obtainMessage();
                            message1.obj = message.obj;
                            message1.what = 1;
                            mFiveHandler.sendMessage(message1);
                        }
                        // Only the "stock" module forwards the detail to StockInfoActivity, and
                        // only while that static handler exists.
                        if(typeModule.equals(type_module[0])){
                            if(StockInfoActivity.handlerLoadBottomData != null){
                                Message message2 = mFiveHandler.obtainMessage();
                                message2.obj = message.obj;
                                StockInfoActivity.handlerLoadBottomData.sendMessage(message2);
                            }
                        }
                        // Sends the next request from inside the handler. Its response schedules
                        // the next message 1, so each round trip keeps the poll alive.
                        visitInternet();
                    }
                    return false;
                }
            });
        }
        dealFragment();

    }

    /**
     * 高开低收额等
     */

    private void showTopData() {
        // Nothing is drawn until a response with an info block has arrived.
        if(mDetail == null || mDetail.info == null){
            return;
        }
        StockDetailInfo detailInfo = mDetail.info;

        // Each price below is passed with PreClosePx as its reference value.
        CalUtil.showNumColorOnTextViewByCompare(tv_xj,detailInfo.TradePrice,detailInfo.PreClosePx);

        CalUtil.showNumColorOnTextViewByCompare(tv_cz,detailInfo.TradePrice,detailInfo.PreClosePx,detailInfo.change);//涨跌
        CalUtil.showNumColorOnTextViewByCompare(tv_zf,detailInfo.TradePrice,detailInfo.PreClosePx,detailInfo.Increase);//涨跌幅

        CalUtil.showNumColorOnTextViewByCompare(tv_jk,detailInfo.OpenPrice,detailInfo.PreClosePx);//开盘
        tv_jk.setText(detailInfo.OpenPrice);

        tv_cje.setText(detailInfo.TotalValueTraded);//成交额
        tv_zs.setText(detailInfo.TradeVolume);//总手--成交量
        tv_cjl.setText(detailInfo.PreClosePx);//昨收

        CalUtil.showNumColorOnTextViewByCompare(tv_zg,detailInfo.HighPrice,detailInfo.PreClosePx);
        CalUtil.showNumColorOnTextViewByCompare(tv_zd,detailInfo.LowPrice,detailInfo.PreClosePx);

        int color ;
        // Reads the stored "Theme" preference, default "0". "0" picks black222 for the
        // plain-number views, and any other value picks white.
        if(SpTools.getString(ContextUtil.getContext(), "Theme","0").equals("0")){
            color = getResources().getColor(R.color.black222);
        }else{
            color = getResources().getColor(R.color.white);
        }
        tv_zs.setTextColor(color);
        tv_cjl.setTextColor(color);
        tv_cje.setTextColor(color);

        // A stock_type of "2" hides the market-value and price-limit row. Nothing here makes it
        // visible again, so it stays hidden for this screen even if later responses differ.
        if("2".equals(mDetail.stock_type))
        {
            llTopDataOther.setVisibility(View.GONE);
        }
        else
        {

            tvTotalMarketValue.setText(detailInfo.totalMarketValue);//总市值

            tvTurnOverRate.setText(detailInfo.turnoverRate);//换手率

            tvPriceUpperLimit.setText(detailInfo.priceUpperLimit);//涨停价

            tvPriceLowerLimit.setText(detailInfo.priceLowerLimit);//跌停价
        }




    }

    /**
     * 获取数据
     */
    public StockDetail visitInternet() {

        HashMap<String, String> params = new HashMap<>();
        params.put("SecurityID", mSecurityID);
        LogUtils.e("---visitInternet---mSecurityID="+mSecurityID);

        NewsInternetRequest.postSignRequest(getResources().getString(R.string.stock_detail), params, new ParseListener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtils.e("TAG","BaseStockChartModule--------visitInternet---------"+s);
                // A malformed body makes Gson throw here, before any message is scheduled.
                mDetail = new Gson().fromJson(s, StockDetail.class);
                if (mDetail != null && mDetail.info != null) {
                    // The title gets two lines, the stock name and the code from the response;
                    // dealNotchScreenTitleShow allows two lines for this.
                    title.setText(mStockName + "\n" + mDetail.info.code);
                }

                if (mDetail != null && mDetail.info != null && mHandler != null) {
                    mMessage = mHandler.obtainMessage();
                    mMessage.obj = mDetail;
                    mMessage.what = 1;
                    // The first response is shown at once; each later one waits 10 s. With a 300
                    // ms network round trip, the header refreshes about every 10.3 s.
                    if (isFirsthandler) {
                        mHandler.sendMessage(mMessage);
                        isFirsthandler = false;
                    } else {
                        mHandler.sendMessageDelayed(mMessage, Refresh_Inteval_Time);
                    }
                    // Drops any message 1 still queued on the minute fragment's handler.
                    if (mFiveHandler != null) {
                        mFiveHandler.removeMessages(1);
                    }
                }
            }

            @Override
            public String onError(Exception e) {
                // On error the request is sent again after Refresh_Inteval_Time, so polling goes
                // on; onPause removes it with the handler's other callbacks (token mHandler).
                if (mHandler != null) {
                    mHandler.postAtTime(new Runnable() {
                        @Override
                        public void run() {
                            visitInternet();
                        }
                    }, mHandler, SystemClock.uptimeMillis() + Refresh_Inteval_Time);
                }
                return null;
            }
        });
        // Returns mDetail as it stands when this method returns; the listener assigns it only when
        // a response arrives.
        return mDetail;
    }


    /**
     * Clears all four tabs to the unselected look (no underline, stocklist colour); onClick then
     * marks the chosen tab.
     */
    protected void reset() {
        v_day.setVisibility(View.GONE);
        v_month.setVisibility(View.GONE);
        v_minitue.setVisibility(View.GONE);
        v_week.setVisibility(View.GONE);
        tv_day.setTextColor(getResources().getColor(R.color.stocklist));
        tv_month.setTextColor(getResources().getColor(R.color.stocklist));
        tv_minitue.setTextColor(getResources().getColor(R.color.stocklist));
        tv_week.setTextColor(getResources().getColor(R.color.stocklist));
    }

    /**
     * Creates the four chart fragments once, but adds only the minute fragment. showFragment adds
     * the others the first time they are chosen.
     */
    protected void dealFragment() {
        //只在首次加载时创建并展示fragment
        if(!isFirsthandler){
            return;
        }
        if (mFragmentStockMinitue == null) {
            mFragmentStockMinitue = new FragmentStockMinitue();
        }

        if (mFragmentStockDay == null) {
            mFragmentStockDay = new FragmentStockDay();
        }
        if (mFragmentStockWeek == null) {
            mFragmentStockWeek = new FragmentStockWeek();
        }

        if (mFragmentStockMonth == null) {
            mFragmentStockMonth = new FragmentStockMonth();
        }
        if (mFragments == null) {
            mFragments = new Fragment[]{
                    mFragmentStockMinitue,
                    mFragmentStockDay,
                    mFragmentStockWeek,
                    mFragmentStockMonth
            };
        }

        if (mFt == null) {
            mFt = getSupportFragmentManager().beginTransaction();
            mFt.add(R.id.fl_stock_info, mFragmentStockMinitue);
            mFt.commit();
        }
        // mIndex is still 0 here, so this call returns at once; the minute fragment is already
        // shown by the transaction above.
        showFragment(0);
    }

    /**
     * Hides the current fragment and shows the one at index, adding it to fl_stock_info on first
     * use. For example, from 0 to 2 it hides the minute fragment, adds and shows the week
     * fragment, and sets mIndex to 2.
     */
    protected void showFragment(int index) {
        // Choosing the tab already shown does nothing.
        if (mIndex == index) {
            return;
        }
        mFt = getSupportFragmentManager().beginTransaction();
        mFt.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            mFt.add(R.id.fl_stock_info, mFragments[index]).show(mFragments[index]);
        } else {
            mFt.show(mFragments[index]);
        }
        mFt.commit();
        mIndex = index;
    }

    /**
     * rlBaseTitle is registered too, but onClick has no case for its id, so a click on it falls to
     * default and does nothing.
     */
    protected void initListener() {
        back.setOnClickListener(this);
        rlBaseTitle.setOnClickListener(this);
        rl_day.setOnClickListener(this);
        rl_week.setOnClickListener(this);
        rl_month.setOnClickListener(this);
        rl_minitue.setOnClickListener(this);
    }


    /**
     * Uses a 12 sp title on the listed manufacturers' devices that have a notch, and 14 sp
     * everywhere else, then applies the theme's header colour.
     */
    private void dealNotchScreenTitleShow() {
        // Compared in lower case against the first four entries of ConstantValue.manufeaturers; no
        // match takes the final else.
        String manufeaturer = DeviceInforUtil.getDeviceManufacturer().toLowerCase();
        if (ConstantValue.manufeaturers[0].equals(manufeaturer)) {//huawei
            if (NotchUtil.isNotchOfHuaWei(this)) {
                title.setTextSize(12);
            } else {
                title.setTextSize(14);
            }
        } else if (ConstantValue.manufeaturers[1].equals(manufeaturer)) {//xiaomi
            if (NotchUtil.isNotchOfXiaomi()) {
                title.setTextSize(12);
            } else {
                title.setTextSize(14);
            }
        } else if (ConstantValue.manufeaturers[2].equals(manufeaturer)) {//vivo
            if (NotchUtil.isNotchOfVivo()) {
                title.setTextSize(12);
            } else {
                title.setTextSize(14);
            }
        } else if (ConstantValue.manufeaturers[3].equals(manufeaturer)) {//oppo
            if (NotchUtil.isNotchOfOppo(this)) {
                title.setTextSize(12);
            } else {
                title.setTextSize(14);
            }
        } else {
            title.setTextSize(14);
        }
        title.setMaxLines(2);
        rlBaseTitle.setBackgroundResource(ColorUtils.getTitleColorIdOfTheme(this));
    }

    @Override
    public void onClick(View view) {
        // Each tab selects its fragment by position in mFragments: minute 0, day 1, week 2, month
        // 3.
        switch (view.getId()){
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.rl_stock_info_minitue:
                reset();
                v_minitue.setVisibility(View.VISIBLE);
                tv_minitue.setTextColor(ColorUtils.getColorAccent(this));
                showFragment(0);
                break;
            case R.id.rl_stock_info_day:
                reset();
                v_day.setVisibility(View.VISIBLE);
                tv_day.setTextColor(ColorUtils.getColorAccent(this));
                showFragment(1);
                break;
            case R.id.rl_stock_info_week:
                reset();
                v_week.setVisibility(View.VISIBLE);
                tv_week.setTextColor(ColorUtils.getColorAccent(this));
                showFragment(2);
                break;
            case R.id.rl_stock_info_month:
                reset();
                v_month.setVisibility(View.VISIBLE);
                tv_month.setTextColor(ColorUtils.getColorAccent(this));
                showFragment(3);
                break;
            default:
                break;
        }
    }
}
