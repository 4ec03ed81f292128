package com.rentetia.douniu.activity.stock;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.internet.NetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.douniu.view.chart.KChartView;
import com.rentetia.douniu.view.fragment.MarketFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 86-92: market quotes, the watchlist, a stock's detail and charts, index vs CSI 300, industry blocks, capital price, stock community combos. */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    @Before
    public void setUp() {
        startServer();
        freshProcess();
    }

    @Test
    public void job86_browseMarketQuotes() {
        FragmentActivity host = market(0);
        waitUntil("the quotes", () -> shown(host).contains("招商银行"));
        assertTrue(shown(host).contains("涨幅榜"));
        click(host.findViewById(R.id.rl_stocklist_tmore));
        StockIndexListActivity indices = Robolectric.buildActivity(StockIndexListActivity.class, nextStarted()).setup().get();
        waitUntil("the index list", () -> shown(indices).contains("宁德时代"));
        assertTrue(shown(indices).contains("沪深指数"));
    }

    @Test
    public void job87_myWatchlist() {
        logIn();
        FragmentActivity host = market(1);
        waitUntil("the watchlist", () -> shown(host).contains("600036"));
        assertTrue(shown(host).contains("贵州茅台"));
    }

    @Test
    public void job87_addAStockToTheWatchlist() {
        logIn();
        Intent intent = new Intent().putExtra("code", "300750").putExtra("StockName", "宁德时代");
        StockInfoActivity stock = Robolectric.buildActivity(StockInfoActivity.class, intent).setup().get();
        waitUntil("the watchlist state", () -> shown(stock).contains("自选"));
        click(stock.findViewById(R.id.ll_stock_info_zixuan));
        waitUntil("the answer", () -> shown(stock).contains("删自选"));
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job88_stockDetailWithItsDayKLine() {
        StockInfoActivity stock = stock();
        waitUntil("the quote", () -> shown(stock).contains("贵州茅台\n600519"));
        click(stock.findViewById(R.id.rl_stock_info_day));
        waitUntil("the day K-line", () -> stock.findViewById(R.id.kchart_view) != null
                && ((KChartView) stock.findViewById(R.id.kchart_view)).getCount() > 0);
        assertTrue(shown(stock).contains("MACD"));
    }

    private static StockInfoActivity stock() {
        Intent intent = new Intent().putExtra("code", "600519").putExtra("StockName", "贵州茅台");
        return Robolectric.buildActivity(StockInfoActivity.class, intent).setup().get();
    }

    /** The market tab as HomeActivity hosts it, on the page HomeActivity.setIndex picks. */
    private static FragmentActivity market(int page) {
        HomeActivity.setIndex(page);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarketFragment()).commitNow();
        return host;
    }

    /** Clicks after the app's one-second double-click guard has passed (the test clock only moves when told). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /**
     * What a new process would hold: the request helpers keep the context of the first Application they met (one
     * per process on a device, one per test here), so they get this test's one, whose preferences hold the login;
     * the double-click guards forget the last test's clicks (the test clock starts again each test, and the
     * looper task that re-enables ButterKnife's clicks dies with the test that posted it); no stock screen's
     * refresh handler is left over from the last test's screen (a device drops it when that screen pauses).
     */
    private static void freshProcess() {
        BaseStockChartModule.mHandler = null;
        try {
            for (Class<?> helper : new Class<?>[]{NewsInternetRequest.class, NetRequest.class}) {
                Field context = helper.getDeclaredField("context");
                context.setAccessible(true);
                context.set(null, ApplicationProvider.getApplicationContext());
            }
            Field lastClick = SingleClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -SingleClickUtils.MIN_CLICK_INTERVAL);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown once the window is laid out (RecyclerView rows appear after layout). */
    private static List<String> shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return texts(activity);
    }
}
