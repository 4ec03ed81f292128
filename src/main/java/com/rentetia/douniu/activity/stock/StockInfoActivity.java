/*
 * Shows one stock's detail screen on top of BaseStockChartModule, adding a watchlist toggle and a
 * lower tab strip of news, notice and data fragments. onResume calls initData with the first
 * type_module entry and installs a Handler, published through the static handlerLoadBottomData.
 * The first message that Handler receives carries a StockDetail, which sets the watchlist button
 * and builds the tabs. Tapping the watchlist button sends an add or delete request chosen by the
 * button's current label, and the label changes only when the response is "10". onDestroy cancels
 * this screen's requests and drops its handlers.
 */
package com.rentetia.douniu.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.freeds.tool.LogUtils;
import com.freeds.tool.util.UnitTurnUtil;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.viewPager.BarItemAdapter;
import com.rentetia.douniu.bean.stock.StockDetail;
import com.rentetia.douniu.internet.BaseInternetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.douniu.utils.ResourceUtil;
import com.rentetia.douniu.utils.TablayoutUtil;
import com.rentetia.douniu.view.NoScrollViewPager;
import com.rentetia.douniu.view.fragment.FragmentStockData;
import com.rentetia.douniu.view.fragment.FragmentStockNews;
import com.rentetia.douniu.view.fragment.FragmentStockNotice;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StockInfoActivity extends BaseStockChartModule implements View.OnClickListener {
  private static final String TAG = "ActivityStockInfo";

  @BindView(R.id.tl_stock_info)
  public TabLayout tlStockInfo;

  @BindView(R.id.vp_stock_info)
  public NoScrollViewPager vpStockInfo;

  @BindView(R.id.ll_stock_info_zixuan)
  public LinearLayout ll_zixuan;

  @BindView(R.id.iv_stock_info_zixuan)
  public ImageView iv_zixuan;

  @BindView(R.id.tv_stock_info_zixuan)
  public TextView tv_myzixuan;

  /**
   * Static entry point for delivering the StockDetail message; it points at the handler made in
   * the latest onResume, and onDestroy clears it only if it still points at this screen's handler.
   */
  public static Handler handlerLoadBottomData;

  private Handler mBottomHandler;

  private List<Fragment> list_fragment = new ArrayList<>();
  private List<String> list_title = new ArrayList<>();

  /**
   * Set after the first message, so the watchlist button takes its state from server data only
   * once; after that, clicks change it.
   */
  private boolean first = false;

  private boolean isFirstBottom = true; //是否是第一次执行加载底部视图

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String string = SpTools.getString(getApplicationContext(), "Theme", "0");
    if (string.equals("0")) {
      setTheme(R.style.AppTheme);
    } else if (string.equals("1")) {
      setTheme(R.style.AppDrakTheme);
    }
    setContentView(R.layout.activity_stock_info);
    LogUtils.e("TAG", "ActivityStockInfo------------onCreate----------");

    initListener();
    MobclickAgent.onEvent(this,"stockmarket_cell","行情个股点击");

  }

  /**
   * The static getters read mDetail and its info, so mDetail must be set, and for the last two
   * info must be non-null, or they throw NullPointerException.
   */
  public static String getstock_type() {
    return mDetail.stock_type;
  }

  public static String getcode() {
    return mDetail.info.code;
  }
  public static String getPinyin() {
    return mDetail.info.pingyin;
  }
  @Override
  public void onClick(View v) {
    // super.onClick handles the base screen's clicks; only the watchlist layout is handled here.
    super.onClick(v);
    if (v.getId()==R.id.ll_stock_info_zixuan){
      // The label holds the state: "自选" means the stock is not on the watchlist yet, so flag 0 is
      // sent to add it, and any other label sends 1 to remove it. Any response other than "10"
      // leaves the button unchanged.
      if (tv_myzixuan.getText().toString().equals("自选")) {
        NewsInternetRequest.deleteZiXuanStockInformation(mSecurityID, 0, new NewsInternetRequest.ForResultListener() {
          @Override
          public void onResponseMessage(String response) {
            if (response.equals("10")) {
              ToastUtils.toastMessage("添加自选成功");
              iv_zixuan.setImageResource(R.drawable.icon_delete_samll);
              tv_myzixuan.setText("删自选");
              // Both branches set the "BUY" preference to true after a successful change.
              SpTools.setBoolean(StockInfoActivity.this, "BUY", true);

            }
          }
        });
      } else {
        NewsInternetRequest.deleteZiXuanStockInformation(mSecurityID, 1, new NewsInternetRequest.ForResultListener() {
          @Override
          public void onResponseMessage(String response) {
            if (response.equals("10")) {
              ToastUtils.toastMessage("删除自选成功");
              iv_zixuan.setImageResource(R.drawable.icon_add_small);
              tv_myzixuan.setText("自选");
              SpTools.setBoolean(StockInfoActivity.this, "BUY", true);
            }
          }
        });
      }
      MobclickAgent.onEvent(this,"stockmarket_cell_select","行情个股自选功能点击");
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the requests sent with this screen as their context, and no other screen's calls;
    // the chart's and tabs' requests, sent by NewsInternetRequest under the application's
    // context, are not among them.
    BaseInternetRequest.cancelTag(this);
    // Drops pending messages and clears the static reference only if no newer instance has
    // replaced it, so another screen's handler is kept.
    if (mBottomHandler != null) {
      mBottomHandler.removeCallbacksAndMessages(null);
      if (handlerLoadBottomData == mBottomHandler) {
        handlerLoadBottomData = null;
      }
      mBottomHandler = null;
    }
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(mHandler);
      mHandler.removeMessages(1);
      mHandler = null;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    initData(type_module[0]);
    // A new handler is made on every resume, and it becomes the static one.
    handlerLoadBottomData = mBottomHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        if (!first) {
          StockDetail data = (StockDetail) msg.obj;
          // An isSelected of "1" shows the delete icon and label; any other value shows the add
          // ones.
          if (data.isSelected.equals("1")) {
            iv_zixuan.setImageResource(R.drawable.icon_delete_samll);
            tv_myzixuan.setText("删自选");
          } else {
            iv_zixuan.setImageResource(R.drawable.icon_add_small);
            tv_myzixuan.setText("自选");
          }
          first = true;
        }
        // The tabs are built only for the first message this instance receives.
        if (isFirstBottom) {
          initStockBottom();
          isFirstBottom = false;
        }
        return false;
      }
    });

  }

  /**
   * 获取底部资讯与数据部分
   */
  protected void initStockBottom() {
    // Titles are read from resources once and then reused.
    if (list_title.size() == 0) {
      String[] titles = ResourceUtil.getResource().getStringArray(R.array.fragment_stock_titles);
      for (int i = 0; i < titles.length; i++) {
        list_title.add(titles[i]);
      }
    }
    list_fragment.add(new FragmentStockNews());  //新闻列表页面
    list_fragment.add(new FragmentStockNotice());  //公告页面
    list_fragment.add(new FragmentStockData());  //数据页面
    BarItemAdapter barItemAdapter = new BarItemAdapter(getSupportFragmentManager(), list_fragment, list_title);
    vpStockInfo.setAdapter(barItemAdapter);
    tlStockInfo.setupWithViewPager(vpStockInfo);
    // Keeps every tab's fragment alive offscreen; with the three fragments added above, the limit
    // is 3.
    vpStockInfo.setOffscreenPageLimit(list_fragment.size());
    vpStockInfo.setNoScroll(false);
    // Deferred with post so the indicator is adjusted after the tabs created by
    // setupWithViewPager.
    tlStockInfo.post(new Runnable() {
      @Override
      public void run() {
        //第一个参数为tablayout的对象，第二个和第三个参数为分别需要设置tab线的左右宽度，这里让两边均等
        TablayoutUtil.setIndicator(tlStockInfo, UnitTurnUtil.px2dip(ContextUtil.getContext(), 70), UnitTurnUtil.px2dip(ContextUtil.getContext(), 70));
      }
    });
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Clicks on the watchlist layout go to onClick above.
    ll_zixuan.setOnClickListener(this);
  }
}
