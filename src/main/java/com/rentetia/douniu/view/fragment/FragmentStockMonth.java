/*
 * Shows a monthly candlestick chart in a KChartView. Each resume applies the light or dark style,
 * puts a KChartAdapter into the chart, takes the background from the theme and posts a kline
 * request for the code extra of the activity intent. The response decides which indicator draws
 * and tab entries the chart gets. Its rows are then converted to KLineEntity objects and
 * calculated by DataHelper on a new thread, and the results come back through handler into the
 * adapter.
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

/**
 * 证券详情页月K页面
 */
public class FragmentStockMonth extends BaseFragment {
	@BindView(R.id.kchart_month_view)
	public KChartView mKChartView;
	private View view;
	/**
	 * Created on the first resume and reused on later ones; handler checks it for null because it
	 * is unset until then.
	 */
	private KChartAdapter mAdapter;

	@Override
	public View initViewOnCreateView(LayoutInflater inflater) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_stock_month,null);
		}
		// A reused view may still sit in the container it was added to earlier, and Android will
		// not add a view that already has a parent, so it is detached first.
		ViewGroup viewGroup = (ViewGroup) view.getParent();
		if (viewGroup !=null){
			viewGroup.removeView(view);
		}
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void initDataOnResume() {
		//判断是否是亮色还是暗黑色
		StockUtils.isNight(getActivity(),mKChartView);
		if (mAdapter == null) {
			mAdapter = new KChartAdapter();
		}
		// Passes the intent extras and 3 to the chart, where the week page passes 2.
		mKChartView.setIndex(getActivity().getIntent().getExtras(), 3);
		StockUtils.initKLineView(mKChartView,mAdapter);
		//初始化背景色
		TypedValue typedValue = new TypedValue();
		getActivity().getTheme().resolveAttribute(R.attr.custom_bg_color, typedValue, true);
		// A resourceId of 0 means the attribute did not resolve to a color resource, so the chart
		// keeps its current background.
		if (typedValue.resourceId != 0) {
			mKChartView.setBackgroundColor(getContext().getResources().getColor(typedValue.resourceId));
		}
		//获取返回的Kline数据
		visitNewCache();
	}

	/**
	 * 获取新数据
	 */
	private void visitNewCache(){
		HashMap<String,String> map = new HashMap<>();
		// The monthly request sends sii_id 5, where the week page sends 4.
		map.put("sii_id","5");
		map.put("SecurityID",getActivity().getIntent().getStringExtra("code"));
		NewsInternetRequest.postSignRequest(getResources().getString(R.string.stock_kline), map, new ParseListener<String>() {
			@Override
			public void onResponse(String response) {
				KLineData stockCacheBean = new Gson().fromJson(response,KLineData.class);
				if (stockCacheBean !=null && stockCacheBean.stock_analysis !=null){
					//动态加载指标
					List<String> tabList = new ArrayList<>();
					mKChartView.removeAllChildDraw();
					// Each name is added to tabList before the switch and removed again in the
					// default branch, so only names with a matching draw reach the tab; e.g. [成交量,
					// MA, MACD] gives tabs [成交量, MACD] and draws VOL and MACD.
					for (int i=0;i<stockCacheBean.stock_analysis.size();i++){
						tabList.add(stockCacheBean.stock_analysis.get(i).sia_name);
						switch (stockCacheBean.stock_analysis.get(i).sia_name){
							case "成交量":
								mKChartView.addChildDraw("VOL", new VolDraw(getContext()).withMainChart(true));
								break;
							case "MACD":
								mKChartView.addChildDraw("MACD", new MACDDraw(getContext()));
								break;
							case "KDJ":
								mKChartView.addChildDraw("KDJ", new KDJDraw(getContext()));
								break;
							case "RSI":
								mKChartView.addChildDraw("RSI", new RSIDraw(getContext()));
								break;
							case "BOLL":
								mKChartView.addChildDraw("BOLL", new BOLLDraw(getContext()));
								break;
							default:
								tabList.remove(tabList.size()-1);
								break;
						}
					}
					mKChartView.getmKChartTabView().addTab("指标",false,tabList);
				}
				drawLine(stockCacheBean.data);
			}

			@Override
			public String onError(Exception error) {
				return null;
			}
		});
	}

	/**
	 * 画线
	 * @param line
	 */
	private void drawLine(ArrayList<StockCacheInfo> line){
		//处理数据
		final ArrayList<KLineEntity> list = StockUtils.setKLine(line);
		//填充数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				DataHelper.calculate(list,handler);
			}
		}).start();
	}
	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that constructs the
	 * fragment, so messages from the calculation thread are handled there; what 0 carries the
	 * calculated list in obj.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				ArrayList<KLineEntity> datas = (ArrayList<KLineEntity>) msg.obj;
				if (mAdapter != null) {
					mAdapter.addFooterData(datas);
				}
				datas.clear();
			}
		};
	};

	/**
	 * 设置监听
	 */
	@Override
	public void initListener() {
		super.initListener();
		// The listener is set through a static KChartView method, not on mKChartView, and both
		// callbacks are empty.
		KChartView.setStockListener(new KChartView.MyStockListener() {
			@Override
			public void leftSide() {
				//左方块
			}

			@Override
			public void rightSide() {
				//右方块
			}
		});
	}
}
