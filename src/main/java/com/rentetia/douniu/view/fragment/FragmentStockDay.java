/*
 * Shows a K-line chart for the security whose code comes in the hosting activity's intent. On each
 * resume it themes the chart, prepares a reused adapter and posts a signed request. The response
 * decides which indicator draws are attached to mKChartView and which names appear in an indicator
 * tab. The price rows from that response are converted on a worker thread by DataHelper.calculate,
 * which is handed the fragment's handler. Lists that reach that handler with what 0 are appended
 * to the adapter.
 */
package com.rentetia.douniu.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.StockCacheInfo;
import com.rentetia.douniu.bean.stock.KLineData;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.view.chart.DataHelper;
import com.rentetia.douniu.view.chart.KChartAdapter;
import com.rentetia.douniu.view.chart.KChartView;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.draw.BOLLDraw;
import com.rentetia.douniu.view.chart.draw.KDJDraw;
import com.rentetia.douniu.view.chart.draw.MACDDraw;
import com.rentetia.douniu.view.chart.draw.RSIDraw;
import com.rentetia.douniu.view.chart.draw.VolDraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentStockDay extends BaseFragment {
    /**
     * Assigned by ButterKnife.bind in initViewOnCreateView; every later method assumes that has
     * run.
     */
    @BindView(R.id.kchart_view)
    public KChartView mKChartView;
    /**
     * Created on the first resume and then kept, so later resumes and handler messages feed the
     * same adapter.
     */
    private KChartAdapter mAdapter;
    /**
     * Root view cached across onCreateView calls and inflated only while still null.
     */
    private View view;

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_day, null);
        }
        // The cached root may still be attached to a container from an earlier view lifecycle, and
        // Android throws when a view that has a parent is added again, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initDataOnResume() {
        StockUtils.isNight(getActivity(), mKChartView);
        if (mAdapter == null) {
            mAdapter = new KChartAdapter();
        }
        mKChartView.setIndex(getActivity().getIntent().getExtras(), 1);
        StockUtils.initKLineView(mKChartView, mAdapter);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed; resourceId stays 0 when the attribute is
        // a literal value or cannot be resolved, and then the current background is kept.
        getActivity().getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
        if (typedValue.resourceId != 0) {
            mKChartView.setBackgroundColor(getContext().getResources().getColor(typedValue.resourceId));
        }
        visitNewCache();
    }

    private void visitNewCache() {
        getKLineData();
    }

    /**
     * K线数据
     */
    private void getKLineData() {
        HashMap<String, String> params = new HashMap<>();
        // sii_id is fixed at "3"; SecurityID is the "code" string extra of the launching intent,
        // or null if it is absent.
        params.put("sii_id", "3");
        params.put("SecurityID", getActivity().getIntent().getStringExtra("code"));
        NewsInternetRequest.postSignRequest(getResources().getString(R.string.stock_kline), params, new ParseListener<String>() {
            @Override
            public void onResponse(String result) {
                KLineData beanData = new Gson().fromJson(result, KLineData.class);
                if (beanData != null && beanData.stock_analysis != null) {
                    List<String> names = new ArrayList<>();
                    // Clearing first stops draws from earlier responses from piling up, since a
                    // request is sent on every resume.
                    mKChartView.removeAllChildDraw();
                    for (int i = 0; i < beanData.stock_analysis.size(); i++) {
                        names.add(beanData.stock_analysis.get(i).sia_name);
                        // A switch on a String throws NullPointerException when sia_name is null.
                        switch (beanData.stock_analysis.get(i).sia_name) {
                            case "MACD":
                                mKChartView.addChildDraw(beanData.stock_analysis.get(i).sia_name, new MACDDraw(getContext()));
                                break;
                            case "KDJ":
                                mKChartView.addChildDraw(beanData.stock_analysis.get(i).sia_name, new KDJDraw(getContext()));
                                break;
                            case "RSI":
                                mKChartView.addChildDraw(beanData.stock_analysis.get(i).sia_name, new RSIDraw(getContext()));
                                break;
                            case "BOLL":
                                mKChartView.addChildDraw(beanData.stock_analysis.get(i).sia_name, new BOLLDraw(getContext()));
                                break;
                            // The volume entry keeps 成交量 as its tab name but is registered under
                            // the key VOL and marked for the main chart.
                            case "成交量":
                                mKChartView.addChildDraw("VOL", new VolDraw(getContext()).withMainChart(true));
                                break;
                            default:
                                // unsupported indicator: drop its tab name again
                                names.remove(names.size() - 1);
                                break;
                        }
                    }
                    // Tab names follow the response order without unsupported entries: MACD, XYZ,
                    // KDJ yields the tabs MACD and KDJ.
                    mKChartView.getmKChartTabView().addTab("指标", false, names);
                }
                // Price rows are drawn even when stock_analysis is absent; a null bean passes
                // null, which drawLine ignores.
                drawLine(beanData != null ? beanData.data : null);
            }

            @Override
            public String onError(Exception e) {
                return null;
            }
        });
    }

    private void drawLine(ArrayList<StockCacheInfo> resData) {
        // Conversion and calculation run off the calling thread; results come back through
        // handler, which runs on the thread that built the fragment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (resData != null) {
                    DataHelper.calculate(StockUtils.setKLine(resData), handler);
                }
            }
        }).start();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both edge callbacks are empty, so reaching either side of the chart triggers nothing
        // here.
        KChartView.setStockListener(new KChartView.MyStockListener() {
            @Override
            public void leftSide() {

            }

            @Override
            public void rightSide() {

            }
        });
    }

    /**
     * With no Looper given, this handler uses the thread that constructs the fragment. A message
     * with what 0 appends its list (obj) to the adapter and then empties that list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // This is an unchecked cast, so obj must be an ArrayList of KLineEntity
                    // whenever what is 0.
                    ArrayList<KLineEntity> datas = (ArrayList<KLineEntity>) msg.obj;
                    if (mAdapter != null) {
                        mAdapter.addFooterData(datas);
                    }
                    // The list is cleared whether or not an adapter exists.
                    datas.clear();
                    break;
                default:
                    break;
            }
        }
    };
}
