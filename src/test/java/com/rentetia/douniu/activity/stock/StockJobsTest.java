package com.rentetia.douniu.activity.stock;

import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.otherCallAnswerAfter;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.ziben.ActivityZibenIndustry;
import com.rentetia.douniu.activity.ziben.ActivityZibenSearch;
import com.rentetia.douniu.activity.ziben.ActivityZibentongjian;
import com.rentetia.douniu.activity.ziben.ActivtyZibenDetail;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.moudle.index.IndexActivity;
import com.rentetia.douniu.moudle.industry.EleStockListActivity;
import com.rentetia.douniu.moudle.industry.IndustryListActivity;
import com.rentetia.douniu.moudle.industry.IndustryStockInfoActivity;
import com.rentetia.douniu.moudle.stockcommunity.StockCommunityActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.TcRecordActivity;
import com.rentetia.douniu.view.chart.KChartView;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.douniu.view.chart.MTrendView;
import com.rentetia.douniu.view.fragment.FragmentFenShi;
import com.rentetia.douniu.view.fragment.FragmentStockNews;
import com.rentetia.douniu.view.fragment.FragmentStockNotice;
import com.rentetia.douniu.view.fragment.MarketFragment;
import com.rentetia.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 86-92: market quotes, the watchlist, a stock's detail and charts, index vs CSI 300, industry blocks, capital price, stock community combos. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void leaveScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void job86_browseMarketQuotes() {
        FragmentActivity host = market(0);
        waitUntil("the quotes", () -> shown(host).contains("招商银行"));
        assertTrue(shown(host).contains("涨幅榜"));
        // the strip's 涨跌 is the price's change from the previous close (宁德时代 198.60 from 200.85), not the percentage
        View strip = ((TabLayout) host.findViewById(R.id.top_tablayout)).getTabAt(1).getCustomView();
        assertEquals("-2.25", ((TextView) strip.findViewById(R.id.tv_indicator_left)).getText().toString());
        waitUntil("the index's minute line", () -> shown(host).contains("上涨1650家"));
        TextView increase = ((TabLayout) host.findViewById(R.id.top_tablayout)).getTabAt(0).getCustomView().findViewById(R.id.tv_indicator_right);
        assertTrue("the tab has room for its 涨跌幅", increase.getHeight() >= increase.getLineHeight());
        TextView low = ((View) minuteLine(host, "上涨1650家").getParent()).findViewById(R.id.tv_stocklist_zuidi);
        assertTrue("the page has room for its 最低", low.getHeight() >= low.getLineHeight());
        // each value beside its label, and no stand-in word on the page's tap targets
        View page = (View) minuteLine(host, "上涨1650家").getParent();
        View lowLabel = find(page, "最低");
        assertTrue("最低 beside its value", lowLabel != null && lowLabel.getParent() == low.getParent() && lowLabel.getRight() <= low.getLeft());
        assertTrue(find(page, "成交额") != null && find(page, "平盘") != null);
        assertTrue(find(page, "股票") == null && find(page, "默认") == null);
        // a rising list's row is a row: name over code, price and change beside them; its badge reads 科, not 股票
        RecyclerView rising = host.findViewById(R.id.rv_stocklist_zdc);
        waitUntil("the rising list", () -> shown(host) != null && rising.getChildCount() > 0);
        View first = rising.getChildAt(0);
        assertTrue("one row, not a column", first.getHeight() < 4 * ((TextView) first.findViewById(R.id.tv_stocklist_left)).getLineHeight());
        assertEquals("科", ((TextView) first.findViewById(R.id.tv_stocklist_type_kechuang)).getText().toString());
        // another stock's page: its own minute line, oldest first, up to its price now
        click(((TabLayout) host.findViewById(R.id.top_tablayout)).getTabAt(1).view);
        waitUntil("宁德时代's minute line", () -> minuteLine(host, "上涨1550家") != null && minuteLine(host, "上涨1550家").getCount() == 241);
        MTrendView line = minuteLine(host, "上涨1550家");
        // a point a minute, 09:30-11:30 and 13:01-15:00, from its open to its price now, within its low and high
        assertEquals("2024-05-20 09:30:00", ((KLineEntity) line.getItem(0)).Date);
        assertEquals(200.51f, ((KLineEntity) line.getItem(0)).Close, 0.001f);
        assertEquals("2024-05-20 11:30:00", ((KLineEntity) line.getItem(120)).Date);
        assertEquals("2024-05-20 13:01:00", ((KLineEntity) line.getItem(121)).Date);
        assertEquals(198.60f, ((KLineEntity) line.getItem(240)).Close, 0.001f);
        for (int i = 0; i < 241; i++) {
            float close = ((KLineEntity) line.getItem(i)).Close;
            assertTrue(close + " at " + i, close >= 197.59f && close <= 201.25f);
        }
        // the board's rows wear their stock's own badges: none of the six is on the 科创板, the margin targets
        // (those with 融资融券 data) wear 融
        RecyclerView board = host.findViewById(R.id.rv_stocklist_zdc);
        waitUntil("the board's rows", () -> board.getChildCount() > 0);
        for (int i = 0; i < board.getChildCount(); i++) {
            View stockRow = board.getChildAt(i);
            String name = ((TextView) stockRow.findViewById(R.id.tv_stocklist_left)).getText().toString();
            assertEquals(name + "'s 科", View.GONE, stockRow.findViewById(R.id.tv_stocklist_type_kechuang).getVisibility());
            assertEquals(name + "'s 融", MARGIN_TARGETS.contains(name) ? View.VISIBLE : View.GONE, stockRow.findViewById(R.id.tv_stocklist_type_rong).getVisibility());
        }
        // the board's full list: headed by the market's own indices, its rows with their own badges
        click(host.findViewById(R.id.iv_close_zdc));
        StockIndexListActivity stocks = open(StockIndexListActivity.class, nextStarted());
        waitUntil("the stock list", () -> shown(stocks).contains("招商银行"));
        assertEquals(Arrays.asList("上证指数", "3088.64", "+15.98", "深证成指", "9520.13", "-29.60"), header(stocks));
        View bank = find(stocks.findViewById(R.id.xyrv_stock_more), "招商银行");
        while (bank.findViewById(R.id.tv_stocklist_type_rong) == null) {
            bank = (View) bank.getParent();
        }
        assertEquals(View.INVISIBLE, bank.findViewById(R.id.tv_stocklist_type_kechuang).getVisibility());
        assertEquals(View.VISIBLE, bank.findViewById(R.id.tv_stocklist_type_rong).getVisibility());
        click(host.findViewById(R.id.rl_stocklist_tmore));
        StockIndexListActivity indices = open(StockIndexListActivity.class, nextStarted());
        waitUntil("the index list", () -> shown(indices).contains("上证指数"));
        assertTrue(shown(indices).contains("沪深指数"));
        assertEquals(Arrays.asList("上证指数", "3088.64", "+15.98", "深证成指", "9520.13", "-29.60"), header(indices));
        // sorted by the increase, highest first, as the list asks by default
        assertTrue(rows(indices).indexOf("创业板指") < rows(indices).indexOf("上证指数"));
        // and its column wears the down arrow
        ImageView arrow = (ImageView) ((ViewGroup) indices.<HRecyclerView>findViewById(R.id.xyrv_stock_more).getHeadLayout().getChildAt(1)).getChildAt(1);
        assertTrue(arrow.isShown());
        assertEquals(R.drawable.iv_stock_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        // 最新价 sorts by the price, highest first
        clickText(indices, "最新价");
        waitUntil("the list by price", () -> rows(indices).equals(Arrays.asList("深证成指", "中证500", "沪深300", "上证指数", "上证50", "创业板指")));
        // an index's row reads as its own screen: 最高, 最低, 成交量, 成交额
        View row = find(indices.findViewById(R.id.xyrv_stock_more), "上证指数");
        while (row.findViewById(R.id.tv_stockmore_zuigao) == null) {
            row = (View) row.getParent();
        }
        assertFalse("an index is no margin target: no 融", row.findViewById(R.id.tv_stocklist_type_rong).isShown());
        List<String> cells = new ArrayList<>();
        for (int id : new int[]{R.id.tv_stockmore_zuigao, R.id.tv_stockmore_zuidi, R.id.tv_stockmore_zs, R.id.tv_stockmore_je}) {
            cells.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // every listed index opens its own screen: 中证500's quote and day K-line, up to its price now
        clickText(indices, "中证500");
        StockInfoActivity csi500 = open(StockInfoActivity.class, nextStarted());
        waitUntil("中证500's quote", () -> shown(csi500).contains("中证500\n000905"));
        waitUntil("its change", () -> "42.12".contentEquals(csi500.tv_cz.getText()));
        waitUntil("its news and profile", () -> shown(csi500).contains("中证500成份股调整生效，中小盘风格活跃")
                && "000905".contentEquals(((TextView) csi500.findViewById(R.id.tv_codeA)).getText()));
        click(csi500.findViewById(R.id.rl_stock_info_day));
        waitUntil("its day K-line", () -> csi500.findViewById(R.id.kchart_view) != null
                && ((KChartView) csi500.findViewById(R.id.kchart_view)).getCount() == 30);
        assertEquals(5512.30f, ((KLineEntity) ((KChartView) csi500.findViewById(R.id.kchart_view)).getItem(29)).Close, 0.01f);
        opened.remove(opened.size() - 1).pause().stop().destroy();
        StockInfoActivity own = open(StockInfoActivity.class, new Intent().putExtra("code", "000001").putExtra("StockName", "上证指数"));
        waitUntil("its own quote", () -> own.tv_zg.getText().length() > 0);
        assertEquals(Arrays.asList(own.tv_zg.getText().toString(), own.tv_zd.getText().toString(), own.tv_zs.getText().toString(), own.tv_cje.getText().toString()), cells);
    }

    @Test
    public void job86_tapMinuteLineBeforeItsQuote() {
        // a tap before the page's first answer does nothing; once it has come, it opens the stock
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        opened.add(controller);
        FragmentActivity host = controller.get();
        FragmentFenShi page = new FragmentFenShi();
        Bundle args = new Bundle();
        args.putString("code", "000001");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        MTrendView line = host.findViewById(R.id.mt_view);
        line.performClick();
        waitUntil("the minute line", () -> line.getCount() > 0);
        click(line);
        assertEquals(StockInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job87_myWatchlist() {
        logIn();
        FragmentActivity host = market(1);
        waitUntil("the watchlist", () -> shown(host).contains("600036"));
        assertTrue(shown(host).contains("贵州茅台"));
        click(host.findViewById(R.id.ll_market_select_edit));
        ActivityMySelfStock edit = open(ActivityMySelfStock.class, nextStarted());
        waitUntil("the stocks to edit", () -> shown(edit).contains("招商银行"));
        clickText(edit, "招商银行");
        assertTrue(shown(edit).contains("已选1只"));
        click(edit.findViewById(R.id.rl_myself_stock_delete));
        waitUntil("the removal", () -> "删除自选成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the list read again without it", () -> !shown(edit).contains("招商银行"));
        assertTrue(shown(edit).contains("贵州茅台"));
    }

    @Test
    public void job87_watchlistWithoutAnAccountLeadsToTheLogin() {
        FragmentActivity host = market(1);
        waitUntil("the add entry", () -> host.findViewById(R.id.ll_market_select_none).isShown());
        click(host.findViewById(R.id.ll_market_select_none));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job87_addAStockToTheWatchlist() {
        logIn();
        Intent intent = new Intent().putExtra("code", "300750").putExtra("StockName", "宁德时代");
        StockInfoActivity stock = open(StockInfoActivity.class, intent);
        waitUntil("the watchlist state", () -> shown(stock).contains("自选"));
        click(stock.findViewById(R.id.ll_stock_info_zixuan));
        waitUntil("the answer", () -> shown(stock).contains("删自选"));
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
        FragmentActivity host = market(1);
        waitUntil("the watchlist with it", () -> shown(host).contains("宁德时代"));
    }

    @Test
    public void job88_stockDetailWithItsDayKLine() {
        // 上证指数 as the home's index plate opens it
        StockInfoActivity stock = open(StockInfoActivity.class, new Intent().putExtra("code", "000001").putExtra("StockName", "上证指数"));
        waitUntil("the quote", () -> shown(stock).contains("上证指数\n000001"));
        assertTrue("the title bar heads the page", stock.findViewById(R.id.rl_base_title).getBottom() <= stock.findViewById(R.id.tl_stock_info).getTop());
        // an index: 涨跌 in points from the previous close, no order board and no limit prices, a point a minute
        waitUntil("the change", () -> "15.98".contentEquals(((TextView) stock.findViewById(R.id.tv_stock_info_cz)).getText()));
        assertFalse(stock.findViewById(R.id.ll_top_data_other).isShown());
        waitUntil("the minute line", () -> ((MTrendView) stock.findViewById(R.id.mt_view)).getCount() == 241);
        assertFalse(stock.findViewById(R.id.ll_stock_minitue_five).isShown());
        layOut(stock.getWindow().getDecorView());
        assertTrue("the index's minute chart has its height", stock.findViewById(R.id.mt_view).getHeight() > 0);
        waitUntil("the index's news", () -> shown(stock).contains("沪指震荡回升，两市成交额小幅放大"));
        // 查看更多 adds the next page, not the first again
        Fragment news = stock.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentStockNews).findFirst().get();
        click(news.getView().findViewById(R.id.rl_lookmore));
        waitUntil("the next news", () -> shown(stock).contains("上证指数月内首次收复20日均线"));
        assertEquals(1, Collections.frequency(shown(stock), "沪指震荡回升，两市成交额小幅放大"));
        // the notice tab has one 查看更多, in the row that loads more
        View notices = stock.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentStockNotice).findFirst().get().getView();
        assertEquals(notices.findViewById(R.id.rl_lookmore), notices.findViewById(R.id.tv_lookmore).getParent());
        click(stock.findViewById(R.id.rl_stock_info_day));
        waitUntil("the day K-line", () -> stock.findViewById(R.id.kchart_view) != null
                && ((KChartView) stock.findViewById(R.id.kchart_view)).getCount() == 30);
        assertTrue(shown(stock).contains("MACD"));
        // the stock's own days, oldest first, up to today's close
        KLineEntity today = (KLineEntity) ((KChartView) stock.findViewById(R.id.kchart_view)).getItem(29);
        assertEquals("2024-05-20", today.Date);
        assertEquals(3088.64f, today.Close, 0.01f);
        // a week or a month closes at its last day's close
        KChartView days = stock.findViewById(R.id.kchart_view);
        Map<String, Float> closes = new HashMap<>();
        for (int i = 0; i < days.getCount(); i++) {
            closes.put(((KLineEntity) days.getItem(i)).Date, ((KLineEntity) days.getItem(i)).Close);
        }
        for (int[] tab : new int[][]{{R.id.rl_stock_info_week, R.id.kchart_week_view}, {R.id.rl_stock_info_month, R.id.kchart_month_view}}) {
            click(stock.findViewById(tab[0]));
            waitUntil("its K-line", () -> stock.findViewById(tab[1]) != null && ((KChartView) stock.findViewById(tab[1])).getCount() == 30);
            int met = 0;
            for (int i = 0; i < 30; i++) {
                KLineEntity point = (KLineEntity) ((KChartView) stock.findViewById(tab[1])).getItem(i);
                if (closes.containsKey(point.Date)) {
                    assertEquals(point.Date, closes.get(point.Date), point.Close, 0.001f);
                    met++;
                }
            }
            assertTrue(met >= 2);
        }
        // a 创业板 stock: limit prices 20% either side of its previous close (200.85), its own turnover and market
        // value, an order board stepped around its price (the index's screen left first, as going back leaves it)
        opened.remove(0).pause().stop().destroy();
        StockInfoActivity board = open(StockInfoActivity.class, new Intent().putExtra("code", "300750").putExtra("StockName", "宁德时代"));
        waitUntil("the limit prices", () -> "241.02".contentEquals(((TextView) board.findViewById(R.id.tv_price_uppper_limit)).getText()));
        assertEquals("160.68", ((TextView) board.findViewById(R.id.tv_price_lowwer_limit)).getText().toString());
        assertFalse(((TextView) board.findViewById(R.id.tv_turn_over_rate)).getText().toString().equals(((TextView) board.findViewById(R.id.tv_stock_info_zf)).getText().toString()));
        assertFalse(((TextView) board.findViewById(R.id.tv_totaL_market_value)).getText().toString().equals(((TextView) board.findViewById(R.id.tv_stock_info_cje)).getText().toString()));
        float buy1 = Float.parseFloat(((TextView) board.findViewById(R.id.tv_stock_minitue_buy1_price)).getText().toString());
        float sell1 = Float.parseFloat(((TextView) board.findViewById(R.id.tv_stock_minitue_sell1_price)).getText().toString());
        assertTrue(buy1 + " below 198.60 below " + sell1, buy1 < 198.60f && 198.60f < sell1);
        assertFalse(((TextView) board.findViewById(R.id.tv_stock_minitue_buy1_count)).getText().toString().equals(((TextView) board.findViewById(R.id.tv_stock_minitue_buy2_count)).getText().toString()));
        // its 数据 tab: 证监会行业分类, 同花顺代码, 董事长 and 董秘 as its capital-price profile names them
        waitUntil("the data tab", () -> ((TextView) board.findViewById(R.id.tv_nameA)).getText().length() > 0);
        assertEquals(Arrays.asList("电气机械和器材制造业", "300750.SZ", "曾毓群", "蒋理"), Arrays.asList(((TextView) board.findViewById(R.id.tv_nameA)).getText().toString(),
                ((TextView) board.findViewById(R.id.tv_codeH)).getText().toString(), ((TextView) board.findViewById(R.id.tv_manager)).getText().toString(),
                ((TextView) board.findViewById(R.id.tv_dongmi)).getText().toString()));
        // its latest issue's money raised (总发行)
        assertEquals("43.99亿元", ((TextView) board.findViewById(R.id.tv_totalMoney)).getText().toString());
    }

    @Test
    public void job88_leavingAStockLeavesOtherScreensCalls() {
        Intent intent = new Intent().putExtra("code", "000001").putExtra("StockName", "上证指数");
        ActivityController<StockInfoActivity> stock = Robolectric.buildActivity(StockInfoActivity.class, intent).setup();
        // other screens' calls on okhttputils' client, their answers still to come when the stock screen pauses, then closes
        assertEquals("%PDF", otherCallAnswerAfter(stock::pause));
        assertEquals("%PDF", otherCallAnswerAfter(() -> stock.stop().destroy()));
    }

    @Test
    public void job88_newsLoadedMoreAreNotAddedAgainOnReturn() {
        StockInfoActivity stock = open(StockInfoActivity.class, new Intent().putExtra("code", "000001").putExtra("StockName", "上证指数"));
        waitUntil("the index's news", () -> shown(stock).contains("沪指震荡回升，两市成交额小幅放大"));
        Fragment news = stock.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentStockNews).findFirst().get();
        click(news.getView().findViewById(R.id.rl_lookmore));
        waitUntil("the next news", () -> shown(stock).contains("上证指数月内首次收复20日均线"));
        // coming back to the screen loads the first page afresh, not the next page a second time
        opened.get(0).pause().resume();
        waitUntil("the first page again", () -> !shown(stock).contains("上证指数月内首次收复20日均线"));
        assertEquals(1, Collections.frequency(shown(stock), "沪指震荡回升，两市成交额小幅放大"));
    }

    /** A quote request that fails (the server out of reach for a moment) is asked again at the next refresh. */
    @Test
    public void job88_quoteAfterAFailedRequest() {
        String host = Config.service_host_address;
        Config.service_host_address = "http://127.0.0.1:1/";
        StockInfoActivity stock;
        try {
            stock = open(StockInfoActivity.class, new Intent().putExtra("code", "000001").putExtra("StockName", "上证指数"));
        } finally {
            Config.service_host_address = host;
        }
        waitUntil("the quote at a later refresh", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseStockChartModule.Refresh_Inteval_Time));
            return "15.98".contentEquals(((TextView) stock.findViewById(R.id.tv_stock_info_cz)).getText());
        });
    }

    @Test
    public void job89_indexAgainstCsi300() {
        Intent intent = new Intent().putExtra("code", "399001").putExtra("StockName", "深证成指");
        IndexActivity index = open(IndexActivity.class, intent);
        LineChart chart = index.findViewById(R.id.chart);
        waitUntil("both lines", () -> chart.getData() != null && chart.getData().getDataSetCount() == 2);
        assertEquals("沪深300", chart.getData().getDataSetByIndex(1).getLabel());
        // the index's own 30 days, ending at its level of today
        Entry today = chart.getData().getDataSetByIndex(0).getEntryForIndex(29);
        assertEquals("9520.13", ((Intent) today.getData()).getStringExtra("value"));
        waitUntil("the constituents", () -> shown(index).contains("五粮液"));
        assertFalse(shown(index).contains("招商银行"));
        // 沪深300's own screen: its line and the 沪深300 line are one history
        IndexActivity csi = open(IndexActivity.class, new Intent().putExtra("code", "000300").putExtra("StockName", "沪深300"));
        LineChart lines = csi.findViewById(R.id.chart);
        waitUntil("its two lines", () -> lines.getData() != null && lines.getData().getDataSetCount() == 2);
        for (int i = 0; i < 30; i++) {
            assertEquals(lines.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), lines.getData().getDataSetByIndex(1).getEntryForIndex(i).getY(), 1e-6f);
        }
    }

    /** Another period tapped: the chart still draws its dates while that period's answer is on its way. */
    @Test
    public void job89_periodTappedWhileTheChartShows() {
        IndexActivity index = open(IndexActivity.class, new Intent().putExtra("code", "399001").putExtra("StockName", "深证成指"));
        LineChart chart = index.findViewById(R.id.chart);
        waitUntil("both lines", () -> chart.getData() != null && chart.getData().getDataSetCount() == 2);
        Object days = chart.getData();
        tap(index.findViewById(R.id.tv_week));
        layOut(index.getWindow().getDecorView());
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        waitUntil("the weeks' lines", () -> chart.getData() != days && chart.getData().getDataSetCount() == 2);
    }

    @Test
    public void job90_industryBlocksToTheirStocks() {
        // a hot industry on the home opens that block's stocks
        HomeActivity home = open(HomeActivity.class, new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
        waitUntil("the hot industries", () -> shown(home).contains("热门行业"));
        // a block's average and leader are those of its own stocks (电池: 宁德时代 -1.12, 比亚迪 +3.05)
        List<String> hot = shown(home);
        assertEquals(Arrays.asList("电池", "0.97%", "比亚迪", "3.05%"), hot.subList(hot.indexOf("电池"), hot.indexOf("电池") + 4));
        clickText(home, "银行");
        IndustryStockInfoActivity bank = open(IndustryStockInfoActivity.class, nextStarted());
        waitUntil("the bank block's stocks", () -> shown(bank).contains("招商银行"));
        assertFalse(shown(bank).contains("宁德时代"));
        IndustryListActivity blocks = open(IndustryListActivity.class, new Intent());
        waitUntil("the blocks", () -> shown(blocks).contains("白酒"));
        List<String> rows = shown(blocks);
        assertEquals(Arrays.asList("电池", "BK0471", "0.97", "比亚迪", "1", "1"), rows.subList(rows.indexOf("电池"), rows.indexOf("电池") + 6));
        clickText(blocks, "电池");
        Intent block = nextStarted();
        assertEquals("BK0471", block.getStringExtra("blockCode"));
        IndustryStockInfoActivity info = open(IndustryStockInfoActivity.class, block);
        waitUntil("the block's stocks", () -> shown(info).contains("宁德时代"));
        assertFalse(shown(info).contains("贵州茅台"));
        click(info.findViewById(R.id.tv_more));
        EleStockListActivity stocks = open(EleStockListActivity.class, nextStarted());
        waitUntil("the constituents", () -> shown(stocks).contains("比亚迪"));
        // 流通市值 is the value of its traded shares: up to its 总市值 (8736.07), not its 成交额 (198.00)
        View catl = find(stocks.getWindow().getDecorView(), "宁德时代");
        while (catl.findViewById(R.id.tv_stockmore_zd) == null) {
            catl = (View) catl.getParent();
        }
        float floatValue = Float.parseFloat(((TextView) catl.findViewById(R.id.tv_stockmore_zd)).getText().toString());
        assertTrue(floatValue + "", floatValue > 198.00f && floatValue <= 8736.07f);
        clickText(stocks, "比亚迪");
        assertEquals("002594", nextStarted().getStringExtra("code"));
    }

    @Test
    public void job91_capitalPriceOfAFreeStock() {
        ActivityZibentongjian home = open(ActivityZibentongjian.class, new Intent());
        waitUntil("the free stocks", () -> shown(home).contains("资本价查询") && home.findViewById(R.id.rl_ziben_free1).hasOnClickListeners());
        click(home.findViewById(R.id.rl_ziben_free1));
        ActivtyZibenDetail detail = open(ActivtyZibenDetail.class, nextStarted());
        waitUntil("the capital price", () -> shown(detail).contains("贵州茅台\n600519"));
        assertTrue(shown(detail).contains("1980.00"));
        assertTrue(shown(detail).contains("建议投资者在1800元以下分批买入，高于2000元逐渐减仓。"));
        // the other free-trial entry opens free too
        click(home.findViewById(R.id.rl_ziben_free2));
        ActivtyZibenDetail trial = open(ActivtyZibenDetail.class, nextStarted());
        waitUntil("the second free stock", () -> shown(trial).contains("41.50"));
        assertFalse(trial.findViewById(R.id.tv_pay).isShown());
        // an industry's capital prices are that industry's stocks
        clickText(home, "电池");
        ActivityZibenIndustry industry = open(ActivityZibenIndustry.class, nextStarted());
        waitUntil("the industry's stocks", () -> shown(industry).contains("宁德时代"));
        assertFalse(shown(industry).contains("贵州茅台"));
        // another stock's capital price and profile are its own
        clickText(industry, "宁德时代");
        ActivtyZibenDetail other = open(ActivtyZibenDetail.class, nextStarted());
        waitUntil("that stock's capital price", () -> shown(other).contains("宁德时代\n300750"));
        assertTrue(shown(other).contains("236.00"));
        assertTrue(shown(other).contains("宁德时代新能源科技股份有限公司"));
        // the search finds a stock by its initials, whatever their case
        click(home.findViewById(R.id.ll_research_zibentongjian_main));
        ActivityZibenSearch search = open(ActivityZibenSearch.class, nextStarted());
        waitUntil("the stocks before a search", () -> shown(search).contains("贵州茅台"));
        ((EditText) search.findViewById(R.id.et_research_hint)).setText("zsy");
        waitUntil("the stock of those initials", () -> shown(search).contains("招商银行") && !shown(search).contains("贵州茅台"));
        // pulled up past the search's last result, then the box cleared: the stocks before a search come back
        ((SmartRefreshLayout) ((ViewGroup) search.findViewById(R.id.rv_zibentongjian_research_result)).getChildAt(0)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the end of the results", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        click(search.findViewById(R.id.iv_research_clean));
        waitUntil("the stocks before a search again", () -> shown(search).contains("贵州茅台"));
    }

    @Test
    public void job91_paidCapitalPriceStaysLockedBehindTheLogin() {
        Intent intent = new Intent().putExtra("code", "300750").putExtra("sviCode", "300750").putExtra("simpleName", "宁德时代");
        ActivtyZibenDetail detail = open(ActivtyZibenDetail.class, intent);
        waitUntil("the locked price", () -> detail.findViewById(R.id.tv_pay).isShown());
        assertFalse("the analysis stays locked", shown(detail).contains("公司是一带一路战略反复提及的核心企业。"));
        click(detail.findViewById(R.id.iv_analyze_lock));
        assertEquals("请订阅后查看", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.tv_pay));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job92_followAStockCommunityCombo() {
        StockCommunityActivity home = open(StockCommunityActivity.class, new Intent());
        waitUntil("the combos", () -> shown(home).contains("贵州茅台"));
        assertEquals("the banner's picture fills it", home.findViewById(R.id.banner).getWidth(), home.findViewById(R.id.banner_image).getWidth());
        // each combo's own figures, and its price below the struck-through one, as its page has them
        assertTrue(shown(home).containsAll(List.of("1.21", "2.08", "    66.67", "1.14", "99.00", "129.00")));
        RecyclerView combos = home.findViewById(R.id.recyclerView);
        assertEquals("a row for each combo, none cut off", combos.getAdapter().getItemCount(), combos.getChildCount());
        clickText(home, "贵州茅台");
        Intent intent = nextStarted();
        assertEquals("1001", intent.getStringExtra("detailId"));
        ChaogenDetailActivity combo = open(ChaogenDetailActivity.class, intent);
        waitUntil("the combo", () -> shown(combo).contains("创建日期：2024-03-18 09:30:00"));
        assertTrue(shown(combo).containsAll(List.of("1.21", "2.08%")));
        // the risk agreement for this combo comes first, so that no answer is left for the next test
        waitUntil("the combo's agreement", () -> ShadowDialog.getLatestDialog() != null);
        click(combo.findViewById(R.id.iv_base_share));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // another combo: its own holdings, trades and chart, as its trade records make them
        Dialog agreement = ShadowDialog.getLatestDialog();
        ChaogenDetailActivity other = open(ChaogenDetailActivity.class, new Intent().putExtra("detailId", "1003"));
        waitUntil("that combo and its agreement", () -> shown(other).contains("创建日期：2024-02-26 09:30:00") && ShadowDialog.getLatestDialog() != agreement);
        assertTrue(shown(other).contains("招商银行 600036"));
        assertTrue(shown(other).contains("调仓理由：保险板块估值低位，分批建仓。"));
        assertFalse(shown(other).contains("贵州茅台 600519"));
        assertTrue(shown(other).containsAll(List.of("0.87", "-0.15%", "0.52%", "-1.26%")));
        ILineDataSet account = ((LineChart) other.findViewById(R.id.lineChart)).getData().getDataSetByIndex(1);
        Entry last = account.getEntryForIndex(account.getEntryCount() - 1);
        assertEquals(0.87f, last.getY(), 0.001f);
        // each range its own points: 近七天 from 05-13, 一个月 from 04-19
        assertEquals(3, account.getEntryCount());
        click(other.findViewById(R.id.tvDate2));
        assertEquals(4, ((LineChart) other.findViewById(R.id.lineChart)).getData().getDataSetByIndex(1).getEntryCount());
        assertTrue(shown(other).containsAll(List.of("近七天", "一个月", "三个月", "全部")));
        // the trades, holdings and chart each take the page's width
        View page = (View) other.findViewById(R.id.layout1).getParent();
        int width = page.getWidth() - page.getPaddingLeft() - page.getPaddingRight();
        assertEquals(width, other.<ViewGroup>findViewById(R.id.layout1).getChildAt(0).getWidth());
        assertEquals(width, other.<ViewGroup>findViewById(R.id.layout3).getChildAt(0).getWidth());
    }

    /** The next page, asked with a search typed since the first and bringing no more combos, leaves the combos shown. */
    @Test
    public void job92_anEmptyNextPageKeepsTheCombos() {
        StockCommunityActivity home = open(StockCommunityActivity.class, new Intent());
        waitUntil("the first page", () -> shown(home).contains("贵州茅台"));
        ((EditText) home.findViewById(R.id.et_search)).setText("茅台");
        NestedScrollView scroll = home.findViewById(R.id.scrollView);
        layOut(scroll.getRootView());
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        settle(false);
        assertTrue(home.findViewById(R.id.recyclerView).isShown());
        assertFalse(home.findViewById(R.id.tv_default).isShown());
    }

    @Test
    public void job92_comboTradeRecords() {
        TcRecordActivity records = open(TcRecordActivity.class, new Intent().putExtra("detailId", "1002"));
        waitUntil("the trades", () -> shown(records).contains("比亚迪"));
        assertTrue(shown(records).contains("调仓记录"));
        assertFalse(shown(records).contains("贵州茅台"));
    }

    /** The minute line on the market's page whose rising count reads the text, or null. */
    private static MTrendView minuteLine(FragmentActivity host, String rising) {
        ViewGroup pages = host.findViewById(R.id.vp_stock_gp);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (rising.contentEquals(((TextView) page.findViewById(R.id.tv_stocklist_sz)).getText())) {
                return page.findViewById(R.id.mt_view);
            }
        }
        return null;
    }

    /** The stocks that have 融资融券 data (unauth/dataCenter/marginTradingList). */
    private static final List<String> MARGIN_TARGETS = Arrays.asList("贵州茅台", "宁德时代", "招商银行");

    /** The six indices of the 沪深指数 list. */
    private static final List<String> INDICES = Arrays.asList("上证指数", "深证成指", "创业板指", "沪深300", "上证50", "中证500");

    /** A quote list's header rows: 沪's name, price and change, then 深's. */
    private static List<String> header(Activity list) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tv_stockmore_n1, R.id.tv_stockmore_h1, R.id.tv_stockmore_h2, R.id.tv_stockmore_n2, R.id.tv_stockmore_s1, R.id.tv_stockmore_s2}) {
            out.add(((TextView) list.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The indices the 沪深指数 list's rows name, in their order (below its header rows). */
    private static List<String> rows(Activity list) {
        List<String> shown = shown(list);
        List<String> out = new ArrayList<>(shown.subList(shown.indexOf("名称"), shown.size()));
        out.retainAll(INDICES);
        return out;
    }

    /** Opens a screen and keeps it, to leave it (pause, stop, destroy) when the test ends as the user would. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Clicks the row or button that holds the text. */
    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The market tab as HomeActivity hosts it, on the page HomeActivity.setIndex picks. */
    private static FragmentActivity market(int page) {
        HomeActivity.setIndex(page);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketFragment()).commitNow();
        return host;
    }

    /** Taps after the app's one-second double-click guard has passed (the test clock only moves when told). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tap(view);
    }
}
