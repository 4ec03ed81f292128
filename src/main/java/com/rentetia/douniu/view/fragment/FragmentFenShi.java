/*
 * Shows an intraday trend chart and market breadth figures for the security code passed in the
 * arguments. getFenShi posts the code, parses the JSON reply with Gson into StockList, and passes
 * info and data_fenshi to showData. showData installs a new chart adapter, fills the text views
 * and computes the chart points on a worker thread. A Timer started on resume repeats the request
 * every five seconds until onPause cancels it. Computed points reach the chart through a
 * main-thread relay and the fragment's handler, which share the datas buffer. Clicks open
 * StockInfoActivity once a quote has arrived.
 */
package com.rentetia.douniu.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.DinZhi;
import com.rentetia.douniu.bean.stock.FenShi;
import com.rentetia.douniu.bean.stock.StockList;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.view.chart.DataHelper;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.MChartAdapter;
import com.rentetia.douniu.view.chart.MTrendView;
import com.rentetia.douniu.view.chart.formatter.TimeFormatter;
import com.rentetia.douniu.view.chart.impl.IAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  分时
 */

public class FragmentFenShi extends BaseFragment {
    private static final String TAG = "FragmentFenShi";
    Unbinder unbinder;
    private View view;
    private String code;
    /**
     * Latest parsed reply, which the click handler reads; it is set on every response, even one
     * that arrives after the view is gone.
     */
    private StockList stock;

    @BindView(R.id.tv_stocklist_sz)
    TextView tvStocklistSz;
    @BindView(R.id.tv_stocklist_xd)
    TextView tvStocklistXd;
    @BindView(R.id.tv_stocklist_zuigao)
    TextView zuigao;
    @BindView(R.id.tv_stocklist_zuidi)
    TextView zuidi;
    @BindView(R.id.tv_stocklist_shangzhang)
    TextView shangzhang;
    @BindView(R.id.tv_stocklist_pingpan)
    TextView pingpan;
    @BindView(R.id.tv_stocklist_xiadie)
    TextView xiadie;
    @BindView(R.id.tv_stocklist_jine)
    TextView jine;
    @BindView(R.id.mt_view)
    MTrendView minView;
    private Timer mTimer = null;
    private TimerTask mTask = null;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        // The inflated view is reused across view re-creation and detached from any old parent,
        // because Android will not add a view that already has one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_fenshi, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);
        minView.showButton(3);
        Bundle arguments = getArguments();
        // Requires arguments holding "code". The first request is sent here, and the timer started
        // on resume sends another straight away.
        code = arguments.getString("code");
        getFenShi();
        return view;
    }

    private void getFenShi() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("SecurityID", code);
        NewsInternetRequest.postSignRequest(getString(R.string.stocklist_fenshi), stringStringHashMap, new ParseListener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtils.e("TAG","FragmentFenShi------getFenShi------"+ R.string.stocklist_fenshi+", result="+result);
                stock = new Gson().fromJson(result, StockList.class);
                // The reply is stored before this check so clicks see the newest data, while the
                // chart and text updates are skipped once the view is unbound or the fragment is
                // detached.
                if (minView == null || getActivity() == null) {
                    return;
                }
                showData(stock.info, stock.data_fenshi);
            }

            @Override
            public String onError(Exception e) {
                return null;
            }
        });
    }

    private void showData(DinZhi info, ArrayList<FenShi> data_fenshi) {
        // A new adapter is set on every response, and this is what lets the relay below tell
        // whether its points still belong to the chart on screen.
        MChartAdapter mChartAdapter = new MChartAdapter();
        minView.setAdapter(mChartAdapter);
        minView.setDateTimeFormatter(new TimeFormatter());
        minView.setGridRows(0);
        minView.setGridColumns(0);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.custom_bg_color, typedValue, true);
        // A resourceId of 0 means the theme attribute did not resolve to a resource, so the
        // background is left unchanged.
        if (typedValue.resourceId != 0) {
            minView.setBackgroundColor(getContext().getResources().getColor(typedValue.resourceId));
        }
        // Points are built against the previous close and traded volume. The calculation runs off
        // the main thread; the relay then hands them, on the main thread and only while this call's
        // chart is shown, to datas and the handler, whose what == 0 branch moves datas into the
        // chart adapter.
        final ArrayList<KLineEntity> points = StockUtils.setTrendMin(data_fenshi, info.PreClosePx, info.TradeVolume);
        final Handler relay = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (minView != null && minView.getAdapter() == mChartAdapter) {
                    datas = points;
                    handler.handleMessage(msg);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With a null or empty point list nothing is calculated for this reply.
                if(points!=null && points.size()>0) {
                    DataHelper.calculate(points,relay);
                }
            }
        }).start();


        tvStocklistSz.setText("上涨" + info.shangzhang + "家");
        tvStocklistXd.setText("下跌" + info.xiadie + "家");
        // Prices are parsed as floats; for example, a high of 10.5 against a previous close of
        // 10.2 turns the high red. Text that is not a number makes Float.valueOf throw
        // NumberFormatException.
        if (Float.valueOf(info.HighPrice) > Float.valueOf(info.PreClosePx)) {
            zuigao.setTextColor(Color.parseColor("#ed131a"));
        }
        // The low is shown in red only when even the day's lowest price is above the previous
        // close.
        if (Float.valueOf(info.LowPrice) > Float.valueOf(info.PreClosePx)) {
            zuidi.setTextColor(Color.parseColor("#ed131a"));
        }
        zuigao.setText(info.HighPrice);
        zuidi.setText(info.LowPrice);
        jine.setText(info.TotalValueTraded);
        shangzhang.setText(info.shangzhang);
        pingpan.setText(info.pingpan);
        xiadie.setText(info.xiadie);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Drops queued messages so that the handler does not run against minView after unbind has
        // set it to null.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.ll_stocklist_gp, R.id.mt_view, R.id.tv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_stocklist_gp:
            case R.id.mt_view:
            case R.id.tv_default:
                // stock stays null until the first response, so clicks before then do nothing.
                if (stock == null) {
                    break;
                }
                Intent intent1 = new Intent(getActivity(), StockInfoActivity.class);
                // A change such as "-0.35" selects green, and any change without a minus sign
                // selects red.
                if (stock.info.change.contains("-")) {
                    intent1.putExtra("color", "green");
                } else {
                    intent1.putExtra("color", "red");
                }
                intent1.putExtra("code", stock.info.SecurityID);
                intent1.putExtra("StockName", stock.info.Symbol);
                startActivity(intent1);
                // Passing 0 for both animations switches off the activity transition.
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Shared buffer: the relay points it at the computed list, then the handler appends it to the
     * chart adapter and clears it.
     */
    ArrayList<KLineEntity> datas = new ArrayList<KLineEntity>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is acted on; the instanceof check is also false when no adapter has
            // been set yet.
            if (msg.what == 0) {
                IAdapter mAdapter =  minView.getAdapter();
                if (mAdapter instanceof MChartAdapter){
                    ((MChartAdapter)mAdapter).addFooterData(datas);
                    datas.clear();
                }
            }
        }
    };


    /**
     /////////////////////////////// -- Timer --  //////////////////////////////////////////////////////////
     */

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();

        LogUtils.e("TAG",TAG+"--------onResume---------");
        // onPause cancels the timer and sets both fields to null, so each resume builds a fresh
        // Timer and TimerTask; a cancelled Timer or an already scheduled task cannot be scheduled
        // again.
        if (mTimer == null){
            mTimer = new Timer();
        }
        if (mTask == null){
            mTask = new TimerTask() {
                @Override
                public void run() {
                    getFenShi();
                }
            };
        }
        // The first run starts at once (delay 0) and then repeats every 5 s on the Timer's own
        // thread, not the main thread.
        if (mTimer != null && mTask != null ){
            mTimer.schedule(mTask, 0, 5 * 1000);//5秒钟执行一次
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtils.e("TAG",TAG+"--------onPause---------");
        // Cancelling stops any further runs while the fragment is paused; a run already in
        // progress still completes.
        if (mTimer != null){
            mTimer.cancel();
        }
        mTimer = null;
        mTask = null;
    }

}
