/*
 * Shows a market quotes page: a row of index tabs, a bar splitting rising, flat and falling
 * counts, and a bottom pager of change-ranking lists, all filled from one signed request whose
 * JSON Gson parses into a StockList. Data reaches the screen through visitInternet, which
 * pull-to-refresh, initDataOnResume and a five-second Timer all trigger, and whose response
 * handler hands the parsed list to initFragment. The first handled response builds both pagers and
 * their adapters; later ones only refresh the bottom adapter's data and redraw the tab views and
 * the bar. The timer lives from onResume to onPause, and the EventBus subscription from view
 * creation to onDestroyView.
 */
package com.rentetia.douniu.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.freeds.tool.util.WindowScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.stock.ChannelActivity;
import com.rentetia.douniu.activity.stock.StockIndexListActivity;
import com.rentetia.douniu.adapter.viewPager.StockViewPagerAdapter;
import com.rentetia.douniu.adapter.viewPager.StockZFAdapter;
import com.rentetia.douniu.base.BaseFragment;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.bean.stock.StockList;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.internet.ParseListener;
import com.rentetia.douniu.utils.ColorUtils;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.StockUtils;
import com.rentetia.douniu.utils.TablayoutUtil;
import com.rentetia.douniu.view.LoadingDialog;
import com.rentetia.douniu.view.MyScrollview;
import com.rentetia.douniu.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 市场-行情 页面
 */


public class FragmentMarketMarket extends BaseFragment {
	private static final String TAG = "FragmentMarketMarket";
	Unbinder unbinder;

	@BindView(R.id.scroll)
	MyScrollview myScrollview;


	/**
	 * Cached across view re-creations so the same inflated layout is reused each time.
	 */
	private View view;
	private StockList stockList;
	@BindView(R.id.pb_stocklist)
	ProgressBar progressBar;

	@BindView(R.id.sv_stocklist_top)
	HorizontalScrollView svTop;
	@BindView(R.id.zd_indicator)
	TabLayout tabBottom;
	@BindView(R.id.vp_zhangdiefu)
	NoScrollViewPager viewPagerBottom;

	/**
	 * Static, so one dialog slot is shared by every instance of this fragment.
	 */
	private static Dialog progressDialog = null;
	@BindView(R.id.top_tablayout)
	TabLayout topIndicator;
	@BindView(R.id.vp_stock_gp)
	ViewPager vpStock;

	@BindView(R.id.srl_market_market)
	SmartRefreshLayout smartRefreshLayout;


	/**
	 * Stays false until initFragment has handled its first response, then stays true; it chooses
	 * between building the pagers and only refreshing their data.
	 */
	private boolean mIsFirstRequest = false;//是否是第一次加载数据


	/**
	 * Created in onResume and nulled in onPause, because a cancelled Timer cannot schedule again
	 * and a TimerTask cannot be scheduled twice.
	 */
	private Timer mTimer = null;
	private TimerTask mTask = null;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.e("TAG", "FragmentMarketMarket--------onDestroyView---------");
		// Pairs with the register call made on each view creation; EventBus rejects registering a
		// subscriber that is already registered.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A posted ToTopBean scrolls the page back to its top, running on the poster's thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onEvent(ToTopBean arg) {
		myScrollview.scrollTo(0, 0);
	}


	@Override
	public View initViewOnCreateView(LayoutInflater inflater) {
		// Inflates only once; on later calls the cached view may still hang on its old parent, so
		// it is detached first, since a view can have only one parent.
		if (null == view) {
			view = inflater.inflate(R.layout.fragment_market_market, null);
		}

		ViewGroup parent = (ViewGroup) view.getParent();
		if (null != parent) {
			parent.removeView(view);
		}
		// Binding runs every time so the bound fields point into the current view.
		ButterKnife.bind(this, view);

		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void initListener() {
		// 执行刷新.
		ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
		// The header takes the theme's title color as background and white as foreground.
		mClassicsHeader.setPrimaryColors(getResources().getColor(ColorUtils.getTitleColorIdOfTheme(getActivity())), Color.WHITE);
		// Only pull-down refresh is enabled; each pull reloads the whole list.
		smartRefreshLayout.setEnableLoadMore(false);
		smartRefreshLayout.setRefreshHeader(mClassicsHeader);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// 执行刷新。
				visitInternet();
			}
		});
	}

	@Override
	public void initDataOnResume() {
		visitInternet();
	}

	/**
	 * Sends the signed stock-list request with no parameters; both the success and error paths
	 * dismiss the dialog and stop the refresh header.
	 */
	private void visitInternet() {
		NewsInternetRequest.postSignRequest(getString(R.string.stocklist), null, new ParseListener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.e("TAG", "FragmentMarketMarket--------------onResponse----------------" + response);
				dismissProgressDialog();
				// The response can arrive after the fragment has left its activity; returning here
				// avoids using resources and views with no host.
				if (!isAdded() || getActivity() == null) {
					return;
				}
				// Each response replaces stockList entirely, and everything below reads from it.
				stockList = new Gson().fromJson(response, StockList.class);
				initFragment();
				smartRefreshLayout.finishRefresh();
			}

			@Override
			public String onError(Exception e) {
				dismissProgressDialog();
				smartRefreshLayout.finishRefresh();
				return null;
			}

		});
	}

	private StockViewPagerAdapter stockAdapter;// 顶部股票listviewpager

	StockZFAdapter zfAdapter = null;

	/**
	 * Turns stockList into screen state; it reads data.get(0), so it expects at least one index in
	 * data.
	 */
	private void initFragment() {
		if (!mIsFirstRequest) {//如果是第一次请求
			LogUtils.e("TAG", "FragmentMarketMarket----fresh--------第一次加载数据" + mIsFirstRequest);
			// The top pager gets the index list plus its intraday data; setupWithViewPager then
			// creates one tab per page, and those tabs receive custom views further down.
			stockAdapter = new StockViewPagerAdapter(getChildFragmentManager(), stockList.data, stockList.data_fenshi);// 顶部股指listview
			vpStock.setAdapter(stockAdapter);// 顶部股指listview
			topIndicator.setupWithViewPager(vpStock);
			stockAdapter.notifyDataSetChanged();
			topIndicator.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_orange));
			topIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					int position = tab.getPosition();
					// A shangzhang containing a minus sign hides the bar and skips parsing;
					// otherwise, for example, shangzhang 1200, pingpan 100 and xiadie 700 give max
					// 2000, progress 1200 and secondary 1300, so the flat share lies between the
					// two layers and the rest shows the theme's falling color.
					if ((stockList.data.get(position).shangzhang).contains("-")) {
						progressBar.setVisibility(View.GONE);
					} else {
						progressBar.setVisibility(View.VISIBLE);
						int all = Integer.valueOf(stockList.data.get(position).shangzhang) + Integer.valueOf(stockList.data.get(position).pingpan) + Integer.valueOf(stockList.data.get(position).xiadie);
						progressBar.setMax(0);
						progressBar.setMax(all);
						progressBar.setProgress(Integer.valueOf(stockList.data.get(position).shangzhang));
						progressBar.setSecondaryProgress(Integer.valueOf(stockList.data.get(position).shangzhang) + Integer.valueOf(stockList.data.get(position).pingpan));
						progressBar.setBackgroundColor(getResources().getColor(ColorUtils.getDiefuColorIdOfTheme(getActivity())));
					}
					// From the fourth tab on, the header scrolls by half its width per position,
					// e.g. width 1080 at position 4 scrolls to 2160; the first three tabs fit on
					// screen, so it returns to the start.
					if (position >= 3) {
						svTop.scrollTo(svTop.getWidth() / 2 * position, 0);
					} else {
						svTop.scrollTo(0, 0);
					}
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {

				}
			});


			// Deferred to a later turn of the UI thread's queue; 60 px is converted to dp before
			// TablayoutUtil applies it to the indicator.
			tabBottom.post(new Runnable() {
				@Override
				public void run() {
					TablayoutUtil.setIndicator(tabBottom, UnitTurnUtil.px2dip(ContextUtil.getContext(), 60), UnitTurnUtil.px2dip(ContextUtil.getContext(), 60));
				}
			});
			tabBottom.setSelectedTabIndicatorColor(ColorUtils.getColorAccent(getActivity()));
			tabBottom.setTabTextColors(getResources().getColor(R.color.color69), ColorUtils.getColorAccent(getActivity()));
			tabBottom.setupWithViewPager(viewPagerBottom);
			zfAdapter = new StockZFAdapter(getChildFragmentManager(), stockList.asc_desc);// 底部 涨跌幅 fragment
			viewPagerBottom.setNoScroll(false);
			viewPagerBottom.setAdapter(zfAdapter);
			smartRefreshLayout.finishRefresh();
		} else {
			LogUtils.e("TAG", "FragmentMarketMarket----fresh--------第N次加载数据" + mIsFirstRequest);
			// Later responses keep the existing pages and hand only the new ranking lists to the
			// adapter.
			zfAdapter.addDatas(stockList.asc_desc);
		}

		// Keeps every bottom page alive, e.g. four ranking lists retain four pages on each side,
		// so switching tabs does not rebuild them.
		viewPagerBottom.setOffscreenPageLimit(stockList.asc_desc.size());


		// Rebuilds every top tab's custom view from fresh data on each response; each view is a
		// third of the screen wide, so three indexes show at once.
		for (int i = 0; i < stockList.data.size(); i++) {

			View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_stocklist_indicator, null);
			int screenWidth = WindowScreenUtils.getScreenWidth(getActivity());
			view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));


			TextView tv1 = (TextView) view.findViewById(R.id.tv_indicator_sz);
			TextView tv2 = (TextView) view.findViewById(R.id.tv_indicator_number);
			TextView tv3 = (TextView) view.findViewById(R.id.tv_indicator_left);
			TextView tv4 = (TextView) view.findViewById(R.id.tv_indicator_right);
			tv1.setText(stockList.data.get(i).Symbol);
			tv2.setText(stockList.data.get(i).TradePrice);
			tv3.setText(stockList.data.get(i).change);
			tv4.setText(stockList.data.get(i).Increase);


			ArrayList<TextView> textlist = new ArrayList<>();
			textlist.add(tv2);
			textlist.add(tv3);
			textlist.add(tv4);
			// Price, change and percent share one color that StockUtils picks from the change
			// value.
			StockUtils.setTextColor(getActivity(), stockList.data.get(i).change, textlist);

			TabLayout.Tab tab = null;
			tab = topIndicator.getTabAt(i);
			if (tab != null) {
				// An old custom view still attached to a parent is detached before the new view is
				// set.
				View oldView = tab.getCustomView();
				if (null != oldView) {
					ViewParent parent2 = oldView.getParent();
					if (parent2 != null) {
						((ViewGroup) parent2).removeView(tab.getCustomView());

					}
				}
				tab.setCustomView(view);
			}
		}
		// Repeats the bar logic for index 0, so after every response the bar shows the first index
		// whichever tab is selected.
		if ((stockList.data.get(0).shangzhang).contains("-")) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setMax(Integer.valueOf(stockList.data.get(0).shangzhang) + Integer.valueOf(stockList.data.get(0).pingpan) + Integer.valueOf(stockList.data.get(0).xiadie));
			progressBar.setProgress(Integer.valueOf(stockList.data.get(0).shangzhang));
			progressBar.setSecondaryProgress(Integer.valueOf(stockList.data.get(0).shangzhang) + Integer.valueOf(stockList.data.get(0).pingpan));
			int colorId = ColorUtils.getDiefuColorIdOfTheme(getActivity());
			progressBar.setBackgroundColor(getResources().getColor(colorId));
		}
		mIsFirstRequest = true;
	}

	@OnClick({R.id.rl_stocklist_tmore, R.id.rl_stocklist_setting, R.id.ll_stocklist_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_stocklist_tmore:
				Intent intent = new Intent(getActivity(), StockIndexListActivity.class);
				// The index list screen is opened with type 1.
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.rl_stocklist_setting:
				startActivity(new Intent(getActivity(), ChannelActivity.class));
				break;
			case R.id.ll_stocklist_right:
				// Scrolls far past the content; HorizontalScrollView clamps to its end, so this
				// shows the last tabs.
				int width = svTop.getWidth();
				svTop.scrollTo(width * 5, 0);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.e("TAG", "FragmentMarketMarket--------onResume---------");
		// A new Timer and task are built because onPause cancels and drops them; the task fires at
		// once, then every 5000 ms, running visitInternet on the Timer's own thread.
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTask == null) {
			mTask = new TimerTask() {
				@Override
				public void run() {
					visitInternet();
				}
			};
		}

		if (mTimer != null && mTask != null) {
			mTimer.schedule(mTask, 0, 5000);
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		if (mTimer != null) {
			// Cancelling stops further polls; nulling both fields lets onResume build fresh ones.
			mTimer.cancel();//取消任务
		}
		mTimer = null;
		mTask = null;
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtils.e("TAG", "FragmentMarketMarket--------onHiddenChanged---------" + hidden);
	}


	private void showProgressDialog(Context context, String hintMessage) {
		if (progressDialog == null) {
			progressDialog = LoadingDialog.createLoadingDialog(context, hintMessage);
		}
		if (progressDialog == null) {
			return;
		}
		progressDialog.dismiss();
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	/**
	 * Nulling the static field after dismissing means the next show creates a new dialog.
	 */
	private void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils.e("TAG", "FragmentMarketMarket--------setUserVisibleHint---------" + isVisibleToUser);
		LogUtils.e("TAG", "FragmentMarketMarket--------setUserVisibleHint---------" + getUserVisibleHint());
		// Reports visible time to Umeng analytics under one page name; start is sent only while
		// attached, end whenever the fragment becomes hidden from the user.
		if (getUserVisibleHint()) {
			if (isAdded()) {
				MobclickAgent.onPageStart("stockmarket_duration");
			}
		} else {
			MobclickAgent.onPageEnd("stockmarket_duration");
		}
	}
}
