/*
 * Exercises the advisor screens under Robolectric. Each test builds its activity from an Intent
 * with the extras that screen reads, then waits for fetched content to appear among the shown
 * texts. It then checks the next started activity's class and extras. Two local helpers find the
 * first visible RecyclerView with rows by a depth-first walk, and tap a row by adapter position
 * after moving the clock on and laying out the window. Guest tests check that protected actions
 * lead to LoginActivity. Logged-in tests check the follow state stored in SpTools and the path
 * from the yearly service popup to PayActivity with the chosen price.
 */
package com.rentetia.douniu.activity.advisor;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForDialogToClose;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.myself.ActivityAdvisorNiuCeLue;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.testing.AppTestSupport;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 43-48: the adviser tab, bull-view articles, advisors by area, the studio, the yearly service, strategies. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorJobsTest {

    /**
     * Context for building the Intents and for reading SpTools preferences in the asserts.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        startServer();
    }

    /** The first shown list that has rows. */
    private static RecyclerView rows(View v) {
        // A match must be shown and have an adapter with at least one item, so hidden or empty
        // lists, such as another tab's, are passed over.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        // Searches depth-first in child order; a view that is not a ViewGroup stops the loop at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when no shown list in this subtree has rows.
        return null;
    }

    /** Taps a row of the activity's first list; the clock moves on first, past the app's double-tap guard. */
    private static void tapRow(Activity activity, int position) {
        // Moves the clock two seconds, running the tasks that fall due on the way, so the tap is
        // not taken as a repeat of an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(false);
        // The layout pass makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null for unlaid rows.
        layOut(activity.getWindow().getDecorView());
        tap(rows(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(position).itemView);
    }

    private static String target(Intent intent) {
        // Class name of the Intent's explicit component, which nextStarted Intents are expected to
        // have.
        return intent.getComponent().getClassName();
    }

    @Test
    public void job43_browseAdviserTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Selects tab index 2 through a static call after setup, once the home tab host exists.
        HomeActivity.setTabHost(2);
        waitUntil("the bull-view list", () -> shown(home).contains("沪指震荡回升，消费板块领涨"));
        assertTrue(shown(home).containsAll(List.of("牛视点", "直播秀", "斗牛学院", "金股池")));
    }

    @Test
    public void job44_readStrategyArticle() {
        // The article screen takes its title type, an int article id and a fee string as extras.
        Intent intent = new Intent(app, BullViewPointActivity.class).putExtra("type", "视点详情")
                .putExtra("newsinfoId", 1001).putExtra("fee", "99.00");
        BullViewPointActivity article = Robolectric.buildActivity(BullViewPointActivity.class, intent).setup().get();
        waitUntil("the article", () -> shown(article).contains("沪指震荡回升，消费板块领涨"));
        assertTrue(shown(article).containsAll(List.of("视点详情", "上海证券报")));
    }

    @Test
    public void job44_paidArticleAsksAGuestToLogIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        HomeActivity.setTabHost(2);
        waitUntil("the bull-view list", () -> shown(home).contains("沪指震荡回升，消费板块领涨"));
        // Row 0 is the article seen in the list; a guest's tap starts LoginActivity instead of the
        // article.
        tapRow(home, 0);
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void job45_browseAdvisorsByArea() {
        // The area id is a String extra; the assert below ties area "3" to the tab at index 2.
        Intent intent = new Intent(app, AAdvisorAreaList.class).putExtra("areaId", "3");
        AAdvisorAreaList areas = Robolectric.buildActivity(AAdvisorAreaList.class, intent).setup().get();
        waitUntil("the area's advisors", () -> shown(areas).contains("张海涛"));
        assertTrue(shown(areas).containsAll(List.of("首席工作室", "价值投资", "短线掘金", "趋势跟踪")));
        assertEquals(2, areas.<TabLayout>findViewById(R.id.tl_advisor_home).getSelectedTabPosition());
        // this area's and the next one's lists are laid out: neither has 价值投资's 王立新
        assertFalse(shown(areas).contains("王立新"));
        View row = AppTestSupport.find(areas.getWindow().getDecorView(), "张海涛");
        // Climbs to the first ancestor with a click listener, a stricter test than isClickable,
        // since the row's listener sits above the name.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent studio = nextStarted();
        assertEquals(ActivityAdvisorStudio.class.getName(), target(studio));
        // The studio receives the advisor id as the int extra "id".
        assertEquals(1003, studio.getIntExtra("id", 0));
    }

    @Test
    public void job46_visitStudioAndFollow() {
        // Logged in, so the follow tap goes through to the server instead of to login, as the
        // guest test shows.
        logIn();
        Intent intent = new Intent(app, ActivityAdvisorStudio.class).putExtra("id", 1003);
        ActivityAdvisorStudio studio = Robolectric.buildActivity(ActivityAdvisorStudio.class, intent).setup().get();
        waitUntil("the studio", () -> shown(studio).contains("板块轮动较快，注意追高风险，坚持分批建仓。"));
        assertTrue(shown(studio).containsAll(List.of("张海涛", "1274", "牛视点", "视频直播", "实战派")));
        // The loading dialog must be gone before the tab tap below.
        waitForDialogToClose("加载中……");
        // the video tab: this studio's own room on air and its own replays
        tap(studio.<TabLayout>findViewById(R.id.tab_studio).getTabAt(1).view);
        waitUntil("the replays", () -> shown(studio).contains("夜话直播：银行股的配置价值"));
        assertTrue(shown(studio).containsAll(List.of("收评直播：明日展望", "周末特辑：下周行情展望")));
        // A replay that belongs to another studio must not appear in this studio's list.
        assertFalse(shown(studio).contains("早盘直播：开盘策略"));
        tap(studio.findViewById(R.id.iv_advisor_home_guanzhu));
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the follow, "SHOUXIID" holds the advisor id and 1, joined by a comma.
        assertEquals("1003,1", SpTools.getString(app, "SHOUXIID", ""));
    }

    @Test
    public void job46_guestFollowGoesToLogin() {
        Intent intent = new Intent(app, ActivityAdvisorStudio.class).putExtra("id", 1002);
        ActivityAdvisorStudio studio = Robolectric.buildActivity(ActivityAdvisorStudio.class, intent).setup().get();
        waitUntil("the studio", () -> shown(studio).contains("李明远"));
        // A guest's tap on the follow button starts LoginActivity at once, with no toast to wait
        // for.
        tap(studio.findViewById(R.id.iv_advisor_home_guanzhu));
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void job47_chooseYearlyServicePackage() {
        logIn();
        // The service page takes the advisor id as the String extra "sxId", unlike the int "id"
        // the studio reads.
        Intent intent = new Intent(app, ActivityAdvisorServiceIntroduction.class).putExtra("sxId", "1002");
        ActivityAdvisorServiceIntroduction service =
                Robolectric.buildActivity(ActivityAdvisorServiceIntroduction.class, intent).setup().get();
        // The buy label is shown at once, before any content has loaded.
        assertTrue(shown(service).contains("购买VIP专享服务"));
        // String.valueOf turns a null URL into "null", so the check returns false instead of
        // throwing before the page loads.
        waitUntil("the adviser's service page", () -> String.valueOf(shadowOf((WebView) service
                .findViewById(R.id.wv_advisor_service_introduction)).getLastLoadedUrl()).endsWith("page/service/1002.html"));
        tap(service.findViewById(R.id.tv_advisor_service_topay));
        // The pay tap opens a PopupWindow whose pay label reuses the activity button's id, so
        // lookups go through the popup's content view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView pay = popup.getContentView().findViewById(R.id.tv_advisor_service_topay);
        // Each poll lays out the popup so its list binds rows; the label reads 198.00 once the
        // first option is selected by default.
        waitUntil("the price list", () -> {
            layOut(popup.getContentView());
            return pay.getText().toString().equals("去支付198.00");
        });
        assertEquals(2, rows(popup.getContentView()).getAdapter().getItemCount());
        // the half-year package the list offers is sold at its own price
        tap(rows(popup.getContentView()).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("去支付108.00", pay.getText().toString());
        // the chosen option's tile holds its texts
        assertTrue(AppTestSupport.find(rows(popup.getContentView()).getChildAt(0).findViewById(R.id.rl_item_option), "198.00") != null);
        // The pay area starts PayActivity, and that same Intent then builds the payment screen.
        tap(popup.getContentView().findViewById(R.id.ll_advisor_service_pay));
        Intent sheet = nextStarted();
        assertEquals(PayActivity.class.getName(), target(sheet));
        PayActivity payment = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        waitForPaySheet(payment);
        // The sheet must show the six-month package title and its 108 price, matching the choice.
        waitUntil("the package's price", () -> shown(payment).contains("李明远首席VIP服务（6个月）") && shown(payment).contains("108"));
        // an adviser with no services offers no package, not another adviser's
        ActivityAdvisorServiceIntroduction none = Robolectric.buildActivity(ActivityAdvisorServiceIntroduction.class,
                new Intent(app, ActivityAdvisorServiceIntroduction.class).putExtra("sxId", "10002")).setup().get();
        // The toast "记录不存在" shows that the lookup for id 10002 found nothing.
        waitUntil("no service", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(none.findViewById(R.id.tv_advisor_service_topay));
        RecyclerView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_advisor_service_option);
        // settle runs pending updates first, so options filled in late would still be counted.
        settle(false);
        assertEquals(0, options.getAdapter().getItemCount());
    }

    @Test
    public void job48_listAdvisorStrategiesAndOpenFreeOne() {
        // The strategy list takes the advisor id as the int extra "lvr_id".
        Intent intent = new Intent(app, ActivityAdvisorNiuCeLue.class).putExtra("lvr_id", 1003);
        ActivityAdvisorNiuCeLue list = Robolectric.buildActivity(ActivityAdvisorNiuCeLue.class, intent).setup().get();
        waitUntil("the strategies", () -> shown(list).contains("央行开展逆回购操作，市场流动性合理充裕"));
        assertTrue(shown(list).contains("首席牛视点"));
        // An article from the general bull-view list must not appear among this advisor's
        // strategies.
        assertFalse(shown(list).contains("沪指震荡回升，消费板块领涨"));
        waitForDialogToClose("加载中……");
        // Row 0 is the free strategy; its tap opens BullViewPointActivity with type "参考详情" and the
        // row's id as "newsinfoId".
        tapRow(list, 0);
        Intent article = nextStarted();
        assertEquals(BullViewPointActivity.class.getName(), target(article));
        assertEquals("参考详情", article.getStringExtra("type"));
        assertEquals(1003, article.getIntExtra("newsinfoId", 0));
    }
}
