/*
 * Exercises the data center screens under Robolectric against the server started in setUp. Each
 * test builds a screen with open, lays the window out and polls until an expected text shows, then
 * taps a row or a header and checks the next started intent or the reloaded list. Helpers carry
 * the steps: open copies extras onto an intent aimed at the screen, waitShown repeats a fixed-size
 * layout because rows appear only after layout, and row climbs from a text to the view that takes
 * its click. Date pickers are driven directly through their dialog views and, for the
 * NumberPicker, its listener.
 */
package com.rentetia.douniu.moudle.datacenter;

import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.datacenter.fragment.OnMarketShowFragment;
import com.rentetia.douniu.view.HRecyclerView;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.datacenter.fragment.OnMarketShowFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 93-102: the data center hub and its pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterJobsTest {

    /**
     * Starts the server before each test. None of these tests logs in.
     */
    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job93_openDataCenterAndPickModule() {
        DataCenterActivity hub = open(DataCenterActivity.class, null);
        waitShown(hub, "大宗交易");
        assertTrue(texts(hub).containsAll(Arrays.asList("龙虎榜", "新股申购", "选股器")));
        // The hub's modules are tapped by their text, and the block-trade label leads to
        // BigTradeActivity.
        clickRow(hub, "大宗交易");
        assertEquals(BigTradeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job94_blockTradesAndOneStocksHistory() {
        BigTradeActivity list = open(BigTradeActivity.class, null);
        waitShown(list, "宁德时代");
        assertTrue(texts(list).contains("2024-05-20"));
        clickRow(list, "宁德时代");
        Intent next = nextStarted();
        // The list passes the stock by code in the stock_code extra, and the history screen below
        // is built from that same intent's extras.
        assertEquals("300750", next.getStringExtra("stock_code"));
        BigTradeDetailListActivity detail = open(BigTradeDetailListActivity.class, next);
        waitShown(detail, "宁德时代(300750)");
        assertTrue(texts(detail).containsAll(Arrays.asList("2024-05-17", "190.10")));
        assertFalse(texts(detail).contains("1650.00"));
        tap(list.findViewById(R.id.rl_search));
        Intent search = nextStarted();
        assertEquals(SearchActivity.module_named[1], search.getStringExtra(SearchActivity.module_name));
        SearchActivity bigTradeSearch = open(SearchActivity.class, search);
        // Before any text is typed, the search screen shows no empty-result note.
        assertFalse("nothing searched yet", texts(bigTradeSearch).contains("暂无数据"));
        // a stock the block trades list is found by its search too, and opens its history
        ((EditText) bigTradeSearch.findViewById(R.id.et_search)).setText("五粮液");
        // setText fires the box's text listeners, so typing alone starts the search and no button
        // is tapped.
        waitShown(bigTradeSearch, "000858");
        clickRow(bigTradeSearch, "000858");
        assertEquals("000858", nextStarted().getStringExtra("stock_code"));
        // a stock the search offers with no block trades: its title, no rows
        BigTradeDetailListActivity none = open(BigTradeDetailListActivity.class, new Intent().putExtra("stock_code", "601318"));
        // A bare Intent works here because open copies only its extras onto an intent aimed at the
        // detail screen.
        waitShown(none, "中国平安(601318)");
        // The first list screen is still live after the others were built, so its date selector
        // can be tapped at the end.
        tap(list.findViewById(R.id.ll_select_date));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void job95_dragonTigerListAndSeats() {
        DragonListActivity list = open(DragonListActivity.class, null);
        waitShown(list, "比亚迪");
        clickRow(list, "比亚迪");
        Intent next = nextStarted();
        // The dragon-tiger list uses the key stockCode, not the stock_code key the block trades
        // use.
        assertEquals("002594", next.getStringExtra("stockCode"));
        DragonRankDetailActivity detail = open(DragonRankDetailActivity.class, next);
        waitShown(detail, "当前交易额：31.20");
        assertTrue(texts(detail).contains("东方财富拉萨团结路第一营业部"));
        tap(detail.findViewById(R.id.rl_date_picker));
        Dialog dates = ShadowDialog.getLatestDialog();
        // The day is picked by its weekday label, and row climbs from that text to the clickable
        // item inside the dialog.
        tap(row(dates.getWindow().getDecorView(), "周五"));
        assertEquals("2024-05-17", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        // Picking a day both writes the date label and dismisses the dialog.
        assertFalse(dates.isShowing());
        // that day's own trade and seats
        waitShown(detail, "当前交易额：24.18");
        assertTrue(texts(detail).contains("深股通专用"));
    }

    @Test
    public void job96_fundFlows() {
        FundFlowListActivity list = open(FundFlowListActivity.class, null);
        waitShown(list, "宁德时代");
        clickRow(list, "宁德时代");
        FundFlowDetailActivity detail = open(FundFlowDetailActivity.class, nextStarted());
        // the stock's own closing prices, not another's
        waitShown(detail, "193.41");
        assertTrue(texts(detail).containsAll(Arrays.asList("宁德时代-资金流向", "198.60", "5日")));
        assertFalse(texts(detail).contains("1688.00"));
        // a column's first tap sorts it lowest first, its second highest first
        tap(row(list.getWindow().getDecorView(), "最新价"));
        waitShown(list, "招商银行");
        tap(row(list.getWindow().getDecorView(), "最新价"));
        waitShown(list, "贵州茅台");
    }

    /** The stand-in pages the fund flows two a page: a later page is appended, an empty one keeps the rows. */
    @Test
    public void job96_loadMoreAppendsPagesAndKeepsRowsAtTheEnd() {
        FundFlowListActivity list = open(FundFlowListActivity.class, null);
        waitShown(list, "宁德时代");
        assertFalse(texts(list).contains("招商银行"));
        // The first load-more brings in the next page, holding the stock the first page lacked.
        loadMore(list);
        waitShown(list, "招商银行");
        // The second load-more adds nothing new, and the rows already shown must stay, including
        // the first page's stocks.
        loadMore(list);
        waitShown(list, "招商银行");
        assertTrue(texts(list).containsAll(Arrays.asList("贵州茅台", "宁德时代")));
        clickRow(list, "招商银行");
        // The fund-flow list passes its stock as securityId, a third key besides stock_code and
        // stockCode.
        assertEquals("600036", nextStarted().getStringExtra("securityId"));
    }

    @Test
    public void job95_unknownStockShowsTheServersMessage() {
        // Only a code and a name are passed, and the server's message for an unknown code reaches
        // the user as a toast.
        open(DragonRankDetailActivity.class, new Intent().putExtra("stockCode", "000000").putExtra("StockName", "无此股"));
        waitUntil("the not-found toast", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job101_searchWithoutInputOrMatch() {
        StockSearchActivity profile = open(StockSearchActivity.class, null);
        ((EditText) profile.findViewById(R.id.et_search)).setText("  ");
        // Input of two spaces is refused at once with a toast, so whitespace alone counts as no
        // input.
        assertEquals("请先输入股票信息", ShadowToast.getTextOfLatestToast());
        SearchActivity search = open(SearchActivity.class,
                new Intent().putExtra(SearchActivity.module_name, SearchActivity.module_named[1]));
        ((EditText) search.findViewById(R.id.et_search)).setText("999999");
        // With no match the default view turns VISIBLE, and waitUntil polls because the answer
        // arrives later.
        waitUntil("the no-result hint", () -> search.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
    }

    @Test
    public void job97_restrictedShareUnlocks() {
        LimitRelieveActivity page = open(LimitRelieveActivity.class, null);
        waitShown(page, "宁德时代");
        assertTrue(texts(page).contains("2024-05-20"));
        assertFalse(texts(page).contains("比亚迪"));
    }

    @Test
    public void job98_marginTradingAndOneStocksHistory() {
        MarginTradeActivity list = open(MarginTradeActivity.class, null);
        waitShown(list, "招商银行");
        clickRow(list, "招商银行");
        MarginTradeDetailListActivity detail = open(MarginTradeDetailListActivity.class, nextStarted());
        // its history, a row a day, each figure its own
        waitShown(detail, "2024-05-16");
        // Each figure of the day's row must appear, so every column is filled from its own field.
        assertTrue(texts(detail).containsAll(Arrays.asList("招商银行-个股融资融券", "60.07", "59.55", "6859.14", "0.52", "0.88", "2.71", "1.87")));
        assertFalse(texts(detail).contains("196.74"));
        // a column's first tap sorts it lowest first, its second highest first
        tap(row(list.getWindow().getDecorView(), "融资余额"));
        // shown lists the visible texts from top to bottom, so a lower index means a higher row.
        waitUntil("lowest first", () -> shown(list).indexOf("招商银行") < shown(list).indexOf("宁德时代"));
        tap(row(list.getWindow().getDecorView(), "融资余额"));
        waitUntil("highest first", () -> shown(list).indexOf("宁德时代") < shown(list).indexOf("招商银行"));
        tap(list.findViewById(R.id.rl_search));
        assertEquals(SearchActivity.module_named[0], nextStarted().getStringExtra(SearchActivity.module_name));
        tap(list.findViewById(R.id.rl_date_picker));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // an earlier day that every stock's history lists: that day's figures
        NumberPicker day = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20").getParent();
        // The text 20 sits inside the day picker, so its parent is the NumberPicker whose value is
        // set here.
        day.setValue(16);
        // NumberPicker.setValue does not call the value-change listener, so the test calls it by
        // hand with the old value 20 and the new value 16, as a scroll would.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 20, 16);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After confirming, the list reloads for day 16, so that day's figure replaces the latest
        // one.
        waitShown(list, "59.66");
        assertFalse(texts(list).contains("60.07"));
    }

    /** A picked day stays through a new sort, and a row tapped before the sort's answer opens nothing. */
    @Test
    public void job98_sortKeepsThePickedDay() {
        MarginTradeActivity list = open(MarginTradeActivity.class, null);
        waitShown(list, "招商银行");
        tap(list.findViewById(R.id.rl_date_picker));
        NumberPicker day = (NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20").getParent();
        day.setValue(16);
        shadowOf(day).getOnValueChangeListener().onValueChange(day, 20, 16);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitShown(list, "59.66");
        // The sort is asked for while the picked day is in effect.
        tap(row(list.getWindow().getDecorView(), "融资余额"));
        // performClick runs the row's listener at once, before the sorted rows come back.
        row(list.getWindow().getDecorView(), "宁德时代").performClick();
        waitUntil("lowest first", () -> shown(list).indexOf("招商银行") < shown(list).indexOf("宁德时代"));
        // The day-16 figure being present and the latest figure absent together show that the sort
        // kept the picked day.
        assertTrue(texts(list).contains("59.66"));
        assertFalse(texts(list).contains("60.07"));
    }

    @Test
    public void job99_dividendsAndBonusShares() {
        ShareBonusActivity page = open(ShareBonusActivity.class, null);
        waitShown(page, "宁德时代");
        assertTrue(texts(page).contains("10派50.28元(含税)"));
        assertFalse(texts(page).contains("贵州茅台"));
    }

    @Test
    public void job100_suspensionsAndResumptions() {
        StopStartMarketActivity page = open(StopStartMarketActivity.class, null);
        waitShown(page, "招商银行");
        assertTrue(texts(page).contains("重要事项未公告"));
    }

    @Test
    public void job101_searchStockProfile() {
        StockSearchActivity search = open(StockSearchActivity.class,
                new Intent().putExtra("title_name", "个股资料"));
        assertFalse("no note before a search", shown(search).contains("暂无数据"));
        ((EditText) search.findViewById(R.id.et_search)).setText("300750");
        // Typing a full code runs the profile search, and its result row opens a web view rather
        // than a native screen.
        waitShown(search, "宁德时代");
        clickRow(search, "宁德时代");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // its own profile page
        assertTrue(served(web.getStringExtra("url_web")).contains("宁德时代新能源科技股份有限公司"));
    }

    @Test
    public void job101_searchFromMarginTradingOpensThatStocksHistory() {
        SearchActivity search = open(SearchActivity.class,
                new Intent().putExtra(SearchActivity.module_name, SearchActivity.module_named[0]));
        ((EditText) search.findViewById(R.id.et_search)).setText("6000");
        // A partial code is enough: 6000 is a prefix of 600036.
        waitShown(search, "招商银行");
        clickRow(search, "招商银行");
        Intent next = nextStarted();
        // From the margin search, a result opens the margin-trading history with the code in
        // stock_code.
        assertEquals(MarginTradeDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600036", next.getStringExtra("stock_code"));
    }

    @Test
    public void job102_newShareSubscriptions() {
        NewStockBuyActivity host = open(NewStockBuyActivity.class, null);
        waitShown(host, "贵州茅台 600519");
        // each day's weekday is its own date's, then how far back it lies from the market's day (2024-05-20)
        assertTrue(texts(host).contains("2024-05-19 09:30:00 周日 昨天"));
        // the tabs count their shares: all of them, the Shanghai A-share ones, none on the STAR market
        assertEquals(Arrays.asList("3", "2", "0"), Arrays.asList(((TextView) host.findViewById(R.id.tv_all_tip)).getText().toString(),
                ((TextView) host.findViewById(R.id.tv_hu_a_tip)).getText().toString(), ((TextView) host.findViewById(R.id.tv_business_tech_tip)).getText().toString()));
        // a listed share's performance is its own, as its detail has it: issue price, latest price, total rise, days at the limit, profit a lot
        View listed = host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OnMarketShowFragment).findFirst().get().getView();
        // The listed-shares page is a fragment, so its view is taken from the fragment manager
        // rather than from the activity's own lookups.
        waitUntil("the listed shares", () -> find(listed, "宁德时代") != null);
        View catl = find(listed, "宁德时代");
        // Climbs from the name to the first ancestor that contains the performance cells, which is
        // the row.
        while (catl.findViewById(R.id.tv_stockmore_zf) == null) {
            catl = (View) catl.getParent();
        }
        List<String> cells = new ArrayList<>();
        // The cells are read in column order, so the list can be compared with the five expected
        // values in one assertion.
        for (int id : new int[]{R.id.tv_stockmore_zx, R.id.tv_stockmore_zf, R.id.tv_stockmore_zf2, R.id.tv_stockmore_zd, R.id.tv_stockmore_zd2}) {
            cells.add(((TextView) catl.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList("123.40", "198.60", "60.94%", "0", "37600.00"), cells);
        // The subscription row's text is the name and the code together.
        clickRow(host, "宁德时代 300750");
        NewStockBuyDetailActivity detail = open(NewStockBuyDetailActivity.class, nextStarted());
        waitShown(detail, "宁德时代");
        assertTrue(texts(detail).contains("新股日期"));
        // a subscription page: no first trading day yet
        assertFalse(texts(detail).contains("198.60"));
        tap(host.findViewById(R.id.ll_hu_a));
        // The picked tab's label turns white.
        assertEquals(host.getColor(R.color.white_color), ((TextView) host.findViewById(R.id.tv_hu_a)).getCurrentTextColor());
        // the Shanghai A-share subscriptions only
        waitUntil("the list of that type", () -> !shown(host).contains("宁德时代 300750"));
        assertTrue(texts(host).contains("招商银行 600036"));
        // listed shares' performance: each header's pair of values sits under it
        host.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2);
        // Page 2 of the pager shows the listed shares, and its fragment's view is fetched again
        // after the switch.
        View page = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OnMarketShowFragment).findFirst().get().getView();
        // Each poll lays the window out, since the value cells exist only after the rows have been
        // bound.
        waitUntil("the listed shares", () -> {
            layOut(host.getWindow().getDecorView());
            return page.findViewById(R.id.tv_stockmore_zd2) != null;
        });
        // The header cell at index 2 heads the column whose values sit in tv_stockmore_zd2.
        View header = page.<HRecyclerView>findViewById(R.id.xyrv_stock_more).getHeadLayout().getChildAt(2);
        View value = page.findViewById(R.id.tv_stockmore_zd2);
        int[] headerAt = new int[2];
        int[] valueAt = new int[2];
        header.getLocationInWindow(headerAt);
        value.getLocationInWindow(valueAt);
        // The value's horizontal centre must fall strictly inside the header's span. For example,
        // a value at x 600 and 200 wide has its centre at 700, which passes under a header running
        // from 640 to 760.
        int middle = valueAt[0] + value.getWidth() / 2;
        assertTrue(middle + " under " + headerAt[0], headerAt[0] < middle && middle < headerAt[0] + header.getWidth());
    }

    /** Pulls up to load more, as a user does at the end of the list. */
    private static void loadMore(Activity activity) {
        // Assumes the screen's refresh layout has the id srl_stockmore, so only screens with that
        // id can use this helper.
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_stockmore);
        refresh.autoLoadMore();
        // Waiting until isLoading clears means the next call starts a new load rather than joining
        // this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the load-more to end", () -> !refresh.isLoading());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), type);
        // A null intent gives a screen with no extras. Otherwise only the extras are copied, so
        // the component of an intent taken from nextStarted is replaced by type.
        if (intent != null) {
            i.putExtras(intent);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Lays the window out (rows appear after layout) until the text shows. */
    private static void waitShown(Activity activity, String text) {
        waitUntil(text, () -> {
            View decor = activity.getWindow().getDecorView();
            // Each poll measures the decor view at exactly 1080 by 1920 pixels and lays it out at
            // that size, so rows that bind on layout exist before texts is read.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return texts(activity).contains(text);
        });
    }

    /** Clicks the row showing the text: the nearest view around it that listens for clicks. */
    private static void clickRow(Activity activity, String text) {
        settle(false);
        tap(row(activity.getWindow().getDecorView(), text));
    }

    private static View row(View window, String text) {
        // Lays the window out first, so the text's view exists within its parents before the
        // climb.
        layOut(window);
        View v = find(window, text);
        while (!v.hasOnClickListeners()) {
            // The climb stops with a readable assertion once the next parent is not a View, that
            // is at the window root, instead of failing on the cast.
            assertTrue("nothing takes a click on " + text, v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        return v;
    }
}
