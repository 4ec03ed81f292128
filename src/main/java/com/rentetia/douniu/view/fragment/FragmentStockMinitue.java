/*
 * Shows the intraday trend chart and the five-level order book for one stock. Details reach
 * showData() through the static mFiveHandler or, on resume, from the static
 * BaseStockChartModule.mDetail. showData() fills the order book on the main thread, then builds
 * chart points and hands them to DataHelper on a worker thread; the result comes back through a
 * relay handler and then mFiveHandler's what-0 branch, which appends the points to the chart
 * adapter. mFiveHandler lives from view creation to onDestroyView, and stale results are dropped
 * by comparing handlers and adapters.
 */
package com.rentetia.douniu.view.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.stock.StockDetail;
import com.rentetia.douniu.bean.stock.StockDetailInfo;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.utils.CalUtil;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.view.chart.DataHelper;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.MChartAdapter;
import com.rentetia.douniu.view.chart.MTrendView;
import com.rentetia.douniu.view.chart.formatter.TimeFormatter;
import com.rentetia.douniu.view.chart.impl.IAdapter;

import java.util.ArrayList;

/**
 * 个股详情的分时页：分时走势图和买卖五档。数据由 BaseStockChartModule 轮询 stock_detail 后经
 * getmFiveHandler() 发来（what 1，obj 为 StockDetail）；指数（stock_type 2）不显示五档。
 */
public class FragmentStockMinitue extends BaseFragment {

    @BindView(R.id.mt_view)
    MTrendView minView;
    @BindView(R.id.tv_stock_minitue_buy5_price)
    TextView tv_buy5_price;
    @BindView(R.id.tv_stock_minitue_buy5_count)
    TextView tv_buy5_count;
    @BindView(R.id.tv_stock_minitue_buy4_price)
    TextView tv_buy4_price;
    @BindView(R.id.tv_stock_minitue_buy4_count)
    TextView tv_buy4_count;
    @BindView(R.id.tv_stock_minitue_buy3_price)
    TextView tv_buy3_price;
    @BindView(R.id.tv_stock_minitue_buy3_count)
    TextView tv_buy3_count;
    @BindView(R.id.tv_stock_minitue_buy2_price)
    TextView tv_buy2_price;
    @BindView(R.id.tv_stock_minitue_buy2_count)
    TextView tv_buy2_count;
    @BindView(R.id.tv_stock_minitue_buy1_price)
    TextView tv_buy1_price;
    @BindView(R.id.tv_stock_minitue_buy1_count)
    TextView tv_buy1_count;
    @BindView(R.id.tv_stock_minitue_sell5_price)
    TextView tv_sell5_price;
    @BindView(R.id.tv_stock_minitue_sell5_count)
    TextView tv_sell5_count;
    @BindView(R.id.tv_stock_minitue_sell4_price)
    TextView tv_sell4_price;
    @BindView(R.id.tv_stock_minitue_sell4_count)
    TextView tv_sell4_count;
    @BindView(R.id.tv_stock_minitue_sell3_price)
    TextView tv_sell3_price;
    @BindView(R.id.tv_stock_minitue_sell3_count)
    TextView tv_sell3_count;
    @BindView(R.id.tv_stock_minitue_sell2_price)
    TextView tv_sell2_price;
    @BindView(R.id.tv_stock_minitue_sell2_count)
    TextView tv_sell2_count;
    @BindView(R.id.tv_stock_minitue_sell1_price)
    TextView tv_sell1_price;
    @BindView(R.id.tv_stock_minitue_sell1_count)
    TextView tv_sell1_count;
    @BindView(R.id.ll_stock_minitue_five)
    LinearLayout ll_five;

    private View view;
    /**
     * Points waiting for the what-0 branch; the relay swaps in the freshly computed list just
     * before that branch appends and clears it.
     */
    private ArrayList<KLineEntity> datas = new ArrayList<KLineEntity>();

    /**
     * 当前分时页的消息处理：what 1 为新的 StockDetail，what 0 为 DataHelper 算完的分时数据。
     * 视图创建前为 null。
     */
    private static Handler mFiveHandler;

    /**
     * Returns null before the view exists and after onDestroyView, so senders must check before
     * posting.
     */
    public static Handler getmFiveHandler() {
        return mFiveHandler;
    }

    @Override
    public View initViewOnCreateView(LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_stock_minitue, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // A new handler on each view creation; the main looper makes handleMessage run on the UI
        // thread even when messages are posted from a polling thread. Replacing the static field
        // makes any relay still holding the older handler drop its result.
        mFiveHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && msg.obj instanceof StockDetail) {
                    showData((StockDetail) msg.obj);
                } else if (msg.what == 0) {
                    // Only an MChartAdapter can take the points; any other adapter leaves datas
                    // untouched.
                    IAdapter adapter = minView.getAdapter();
                    if (adapter instanceof MChartAdapter) {
                        ((MChartAdapter) adapter).addFooterData(datas);
                        datas.clear();
                    }
                }
            }
        };
        return view;
    }

    @Override
    public void initDataOnResume() {
        super.initDataOnResume();
        // 详情已在别处取到时（如全屏页）直接显示
        if (BaseStockChartModule.mDetail != null) {
            showData(BaseStockChartModule.mDetail);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing queued messages and clearing the static field stops late details or chart
        // results from reaching views that no longer exist.
        if (mFiveHandler != null) {
            mFiveHandler.removeCallbacksAndMessages(null);
        }
        mFiveHandler = null;
    }

    private void showData(StockDetail detail) {
        StockDetailInfo info = detail.info;
        // Nothing is drawn without info or once the fragment has no activity.
        if (info == null || getActivity() == null) {
            return;
        }
        // stock_type "2" hides the book; any other value, including null, shows it.
        if ("2".equals(detail.stock_type)) {
            ll_five.setVisibility(View.GONE);
        } else {
            ll_five.setVisibility(View.VISIBLE);
            // Each price is coloured by comparing it with the previous close, while volumes are
            // shown as received.
            String pre = info.PreClosePx;
            CalUtil.showNumColorOnTextViewByCompare(tv_sell5_price, info.SellPrice5, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_sell4_price, info.SellPrice4, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_sell3_price, info.SellPrice3, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_sell2_price, info.SellPrice2, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_sell1_price, info.SellPrice1, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_buy1_price, info.BuyPrice1, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_buy2_price, info.BuyPrice2, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_buy3_price, info.BuyPrice3, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_buy4_price, info.BuyPrice4, pre);
            CalUtil.showNumColorOnTextViewByCompare(tv_buy5_price, info.BuyPrice5, pre);
            tv_sell5_count.setText(info.SellVolume5);
            tv_sell4_count.setText(info.SellVolume4);
            tv_sell3_count.setText(info.SellVolume3);
            tv_sell2_count.setText(info.SellVolume2);
            tv_sell1_count.setText(info.SellVolume1);
            tv_buy1_count.setText(info.BuyVolume1);
            tv_buy2_count.setText(info.BuyVolume2);
            tv_buy3_count.setText(info.BuyVolume3);
            tv_buy4_count.setText(info.BuyVolume4);
            tv_buy5_count.setText(info.BuyVolume5);
        }
        // With no minute data the order book is still updated, but the chart keeps its previous
        // contents.
        if (detail.allGupiao == null || detail.allGupiao.size() == 0) {
            return;
        }
        // 每次重画整条分时线；点的计算放在子线程，算完由 mFiveHandler 的 what 0 交给图表
        minView.setAdapter(new MChartAdapter());
        minView.setDateTimeFormatter(new TimeFormatter());
        minView.setGridRows(0);
        minView.setGridColumns(0);
        // The chart background follows the theme's custom_bg_color only when that attribute
        // resolves to a resource; otherwise the view keeps its current background.
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
        if (typedValue.resourceId != 0) {
            minView.setBackgroundColor(getResources().getColor(typedValue.resourceId));
        }
        // The points are built on the calling thread; only DataHelper.calculate runs on the
        // worker.
        final ArrayList<KLineEntity> points = StockUtils.setTrendMin(detail.allGupiao, info.PreClosePx, info.TradeVolume);
        // Captured now so the relay can tell whether the view was recreated or destroyed since
        // this call.
        final Handler handler = mFiveHandler;
        final IAdapter adapter = minView.getAdapter();
        // 算完的点只在主线程交给 datas，且只交给本次设置的图表
        final Handler relay = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A result is used only if it is a what-0 message, the handler captured for this
                // call is still the live one and the chart still holds the adapter set here; e.g.
                // two quick updates leave only the second adapter in place, so the first result is
                // discarded.
                if (msg.what == 0 && handler != null && handler == mFiveHandler && adapter == minView.getAdapter()) {
                    // datas then refers to points, so the clear in the what-0 branch empties this
                    // list after the adapter has received it.
                    datas = points;
                    handler.handleMessage(msg);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty point list or a missing handler skips the calculation, so no relay
                // message arrives.
                if (points.size() > 0 && handler != null) {
                    DataHelper.calculate(points, relay);
                }
            }
        }).start();
    }
}
