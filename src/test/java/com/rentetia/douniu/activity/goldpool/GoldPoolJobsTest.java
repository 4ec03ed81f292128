package com.rentetia.douniu.activity.goldpool;

import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.activity.myself.ActivityMyselfGoldPond;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.view.dialog.GoldXieYiDialog;
import com.rentetia.douniu.view.fragment.GoldPondFragment;
import com.rentetia.douniu.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.login.LoginActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 67-70: the gold pools, a pool's detail and its chat, the profit ranking, my own pools. */
@RunWith(RobolectricTestRunner.class)
public class GoldPoolJobsTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job67_browseGoldPools() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoldPondFragment()).commitNow();
        // the short (金股早知道) and middle (牛股内参) pools come in their own pages, in either order;
        // the first page's list is the one tapped
        waitUntil("the pools", () -> shown(host).contains("金股早知道") && shown(host).contains("牛股内参")
                && pools(host).getChildCount() > 0);
        // each pool's rows are its own holdings, a rise signed as one, and its state is as its detail has it
        assertTrue(shown(host).containsAll(List.of("招商银行", "+0.88%")));
        assertFalse(shown(host).contains("已售罄"));
        assertEquals("a holding's dates on one line", 1, pools(host).getChildAt(0).<TextView>findViewById(R.id.tv_buyTime1).getLineCount());
        tap(pools(host).getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(GoldPondDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("jgcId", 0));
    }

    @Test
    public void job68_viewGoldPoolHoldingsMaskedUntilSubscribed() {
        GoldPondDetailActivity detail = detail(1001);
        waitUntil("the pool", () -> shown(detail).contains("王立新"));
        // the first visit's guide: a picture a step over the whole window, gone on the third tap
        PopupWindow guide = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ImageView step = guide.getContentView().findViewById(R.id.iv_activity_main);
        for (int i = 0; i < 3; i++) {
            waitUntil("the guide's picture", () -> step.getDrawable() != null);
            tap(step);
        }
        assertEquals(List.of(1080, 1920), List.of(step.getWidth(), step.getHeight()));
        assertFalse(guide.isShowing());
        assertTrue(shown(detail).contains("订阅后查看 >"));
        assertTrue(shown(detail).contains("立即订阅"));
        tap(detail.findViewById(R.id.control_message));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        GoldPondDetailActivity quick = detail(1004);
        waitUntil("the listed 短线快评 pool", () -> shown(quick).contains("李明远") && shown(quick).contains("立即订阅"));
        // subscribed and paid for, it shows its holdings
        logIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(quick.findViewById(R.id.tv_confirm));
        Intent buy = nextStarted();
        PayActivity sheet = Robolectric.buildActivity(PayActivity.class, buy).setup().get();
        waitForPaySheet(sheet);
        payInNiuBi(sheet, "13800138000");
        shadowOf(quick).receiveResult(buy, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        waitUntil("the subscribed pool", () -> shown(quick).contains("宁德时代") && !shown(quick).contains("立即订阅"));
        // it runs a month (the period bought) from today, and counts its new subscriber
        String due = LocalDate.now().plusDays(30).toString();
        assertTrue(shown(quick).stream().anyMatch(t -> t.startsWith(due) && t.endsWith("到期")));
        assertTrue(shown(quick).contains("1275"));
        // and the pools' list counts him as well, to another account
        logIn("13900139000");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoldPondFragment()).commitNow();
        waitUntil("the listed 短线快评 pool", () -> shown(host).contains("短线快评"));
        assertTrue(shown(host).contains("1275人订阅"));
    }

    @Test
    public void job68_subscriberSeesHoldingsAndChatsWithTheManager() {
        // the seeded account has subscribed to 牛股内参
        logIn();
        GoldPondDetailActivity detail = detail(1002);
        waitUntil("the pool", () -> shown(detail).contains("李明远"));
        assertTrue(shown(detail).contains("贵州茅台"));
        // its own profile, cost prices below the rise, and its own sells, as its sells page has them
        assertTrue(shown(detail).containsAll(List.of("中线", "稳健型投资者", "半仓", "中风险", "成本价: 200.85")));
        assertTrue(shown(detail).contains("卖出理由：新能源车销量超预期，短线目标达成，止盈离场。"));
        assertFalse(detail.findViewById(R.id.iv_hasstock_empty).isShown());
        assertFalse(detail.findViewById(R.id.rl_control_guide).isShown());
        // 当前持股 (2支) shows its two rows whole: the page scrolls, the list takes its rows' height
        RecyclerView holdings = detail.findViewById(R.id.rv_choice_stock);
        assertEquals(2, holdings.getChildCount());
        assertTrue(holdings.getChildAt(1).getBottom() <= holdings.getHeight());
        tap(detail.findViewById(R.id.control_message));
        Intent chat = nextStarted();
        assertEquals(TIMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("identify"));
        tap(detail.findViewById(R.id.ll_look_history));
        Intent history = nextStarted();
        assertEquals(GoldHistoryHoldActivity.class.getName(), history.getComponent().getClassName());
        GoldHistoryHoldActivity sells = Robolectric.buildActivity(GoldHistoryHoldActivity.class, history).setup().get();
        waitUntil("the pool's sells", () -> shown(sells).contains("比亚迪"));
        assertTrue(shown(sells).contains("宁德时代"));
        assertFalse(shown(sells).contains("招商银行"));
    }

    @Test
    public void job69_goldPoolProfitRanking() {
        Intent intent = new Intent().putExtra(GoldPoolRankActivity.FLAG_RECOMMEND_ID, "1002");
        // a ranking left before its answer comes: the answer lands on the closed screen unharmed
        Robolectric.buildActivity(GoldPoolRankActivity.class, intent).create().destroy();
        GoldPoolRankActivity rank = Robolectric.buildActivity(GoldPoolRankActivity.class, intent).setup().get();
        waitUntil("the week's ranking", () -> shown(rank).contains("金股池周收益榜 5月第3周"));
        settle(false);
        assertTrue(shown(rank).contains("牛股内参"));
        assertTrue(shown(rank).contains("成功率: 75.00%"));
        assertFalse(rank.findViewById(R.id.tv_top_title_day).isShown());
        assertEquals("the week's list starts under the back bar", rank.findViewById(R.id.ll_back).getBottom(), rank.findViewById(R.id.sc_rank_week).getTop());
        // the day's: each pool's stock with its own rise
        GoldPoolRankActivity day = Robolectric.buildActivity(GoldPoolRankActivity.class,
                new Intent().putExtra(GoldPoolRankActivity.FLAG_RECOMMEND_ID, "1001")).setup().get();
        waitUntil("the day's ranking", () -> shown(day).contains("金股池日收益榜 2024-05-20"));
        assertTrue(shown(day).containsAll(List.of("+2.35%", "+0.88%", "-1.12%")));
    }

    @Test
    public void job70_myOwnGoldPools() {
        // the adviser's own pools (asked by its sxId), not the public ones
        logIn("13900139000");
        ActivityMyselfGoldPond mine = Robolectric.buildActivity(ActivityMyselfGoldPond.class).setup().get();
        waitUntil("my pools", () -> shown(mine).contains("新能源短线精选"));
        assertTrue(shown(mine).contains("我的金股池"));
        assertFalse(shown(mine).contains("金股早知道"));
        // its rows are its holdings: how many, the rise signed, no sell date while held
        assertTrue(shown(mine).containsAll(List.of("持股数量：2", "+3.18%")));
        assertFalse(shown(mine).contains("2026-12-01 09:30:00"));
        View row = find(mine.getWindow().getDecorView(), "新能源短线精选");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        // its owner sees its holdings, with no subscribe button
        GoldPondDetailActivity own = Robolectric.buildActivity(GoldPondDetailActivity.class, nextStarted()).setup().get();
        waitUntil("my pool", () -> shown(own).contains("牛友9000") && shown(own).contains("宁德时代"));
        assertFalse(own.findViewById(R.id.tv_confirm).isShown());
        // its owner has agreed to his own pool's risk statement: none is put to him
        settle(false);
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoldXieYiDialog);
    }

    @Test
    public void job70_myPoolsAskForLoginWithoutAnAccount() {
        Robolectric.buildActivity(ActivityMyselfGoldPond.class).setup();
        waitUntil("the login answer", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static GoldPondDetailActivity detail(int jgcId) {
        Intent intent = new Intent().putExtra("id", jgcId).putExtra("buytype", "middle").putExtra("jgcId", jgcId);
        return Robolectric.buildActivity(GoldPondDetailActivity.class, intent).setup().get();
    }

    /** The pool list of the first page shown. */
    private static RecyclerView pools(FragmentActivity host) {
        return ((PullLoadMoreRecyclerView) host.findViewById(R.id.rv_advisor_home_gold)).getRecyclerView();
    }
}
