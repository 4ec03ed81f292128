/*
 * Robolectric tests that drive the app's screens. Each test builds an activity, waits for content
 * through AppTestSupport.waitUntil, taps shown text, and checks the Intent started next (its
 * target class and extras), or the preferences, toasts and dialogs that result. setUp calls
 * startServer before every test. The local tap helper climbs from the view holding a text to its
 * nearest clickable ancestor, and click idles the main looper after each tap so queued work
 * finishes before the next assertion. HomeActivity.mTabHost is read as a static field, so it
 * reflects the home built most recently.
 */
package com.rentetia.douniu.activity;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.activity.myself.MessageCenterActivity;
import com.rentetia.douniu.activity.niuda.NiudaActivity;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.bean.ToTopBean;
import com.rentetia.douniu.module_web.BullViewPointActivity;
import com.rentetia.douniu.module_web.JsInterface;
import com.rentetia.douniu.module_web.PromotionActivity;
import com.rentetia.douniu.module_web.WebViewActivity;
import com.rentetia.douniu.moudle.index.IndexActivity;
import com.rentetia.douniu.moudle.stockcommunity.StockCommunityActivity;
import com.rentetia.douniu.testing.AppTestSupport;
import com.rentetia.douniu.view.HomeMydialog;
import com.rentetia.douniu.view.fragment.AdviserFragment;
import com.rentetia.util.FileUtils;
import com.rentetia.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-12: splash ad, tabs, feed, pop-up, second floor, icons, messages, Niuda, promotion, gift, recommended stocks. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The application context is used by SpTools, to build Intents, and through shadowOf(app),
     * which records the activities started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job2_splashAdOpensItsTarget() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first splash runs with no ad file saved, so "数量" must not appear and the next start
        // must be HomeActivity.
        assertFalse("with no ad saved, the countdown shows no placeholder", shown(first).contains("数量"));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first launch stores the next launch's ad name under AD_NAME, and the test waits for
        // exactly "splash-2024-05".
        waitUntil("the ad of the next launch", () -> "splash-2024-05".equals(SpTools.getString(app, "AD_NAME", "")));
        // Saving a bitmap under that same name puts it in the cache directory where FileUtils
        // looks, so the second splash finds an ad to show.
        FileUtils.saveBitmapFile(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "splash-2024-05");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the countdown", () -> shown(splash).contains("跳过: 3 s"));
        View screen = splash.findViewById(android.R.id.content);
        // Sizes are compared as "width x height" strings so a failure shows both pairs.
        assertEquals("the ad fills the screen", screen.getWidth() + " x " + screen.getHeight(),
                splash.mImageView.getWidth() + " x " + splash.mImageView.getHeight());
        // The countdown's bottom edge must be at or above the image's bottom edge.
        assertTrue("the countdown lies over the ad", splash.tv_count_down.getBottom() <= splash.mImageView.getBottom());
        // a tap does nothing until the ad's answer has come; the first splash's countdown may still go home meanwhile
        waitUntil("the ad's target", () -> {
            // Clearing before each click means a HomeActivity still queued by the first splash is
            // not taken as this click's result. Only a click that itself starts
            // BullViewPointActivity ends the wait.
            shadowOf(app).clearNextStartedActivities();
            click(splash.mImageView);
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && BullViewPointActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent target = nextStarted();
        // 0 is the default, so a missing extra fails just as a wrong id does.
        assertEquals(1001, target.getIntExtra("newsinfoId", 0));
    }

    @Test
    public void job3_switchTabsAndDoubleTapToTop() {
        HomeActivity home = home();
        // Tabs 1 to 4 are clicked in turn and each must become current. At tab 3 the test also
        // waits for the market page and checks that pb_stocklist is determinate.
        TabWidget tabs = HomeActivity.mTabHost.getTabWidget();
        for (int i = 1; i < 5; i++) {
            click(tabs.getChildTabViewAt(i));
            assertEquals(i, HomeActivity.mTabHost.getCurrentTab());
            if (i == 3) {
                waitUntil("the market page", () -> shown(home) != null && home.findViewById(R.id.pb_stocklist) != null);
                assertFalse("the rise/fall bar is a bar", home.<ProgressBar>findViewById(R.id.pb_stocklist).isIndeterminate());
            }
        }
        // With sticky events cleared, the assertNull below sees only what the tap back to tab 0
        // posts, and a tap that changes tab must post no ToTopBean.
        EventBus.getDefault().removeAllStickyEvents();
        click(tabs.getChildTabViewAt(0));
        assertNull(EventBus.getDefault().getStickyEvent(ToTopBean.class));
        // the feed lays itself out after the switch, longer than a double tap takes; the double tap comes once it shows
        click(tabs.getChildTabViewAt(0));
        click(tabs.getChildTabViewAt(0));
        // The two further taps on the tab already shown make a double tap, which must post a
        // sticky ToTopBean.
        waitUntil("the scroll to top", () -> EventBus.getDefault().getStickyEvent(ToTopBean.class) != null);
        assertTrue(texts(home).contains("斗牛TV"));
    }

    @Test
    public void job4_browseTheFeedAndOpenAnIndex() {
        HomeActivity home = home();
        waitUntil("the feed", () -> texts(home).contains("上证指数"));
        // each index card's 涨跌额 is its own screen's (上证指数 15.98, 深证成指 -29.60)
        assertTrue(texts(home).containsAll(Arrays.asList("+15.98", "-29.60")));
        // Besides the index cards, the feed must show the icons, a strategy title, the industry
        // section and a news headline.
        assertTrue(texts(home).containsAll(Arrays.asList("斗牛TV", "早盘策略：消费龙头的布局机会", "热门行业", "沪指震荡回升，消费板块领涨")));
        waitUntil("the recommendation cards", () -> shown(home).contains("中信证券"));
        // The text "股票" would be a card placeholder that its data did not replace.
        assertFalse("a card shows no placeholder", shown(home).contains("股票"));
        tap(root(home), "上证指数");
        Intent stock = nextStarted();
        assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
        // The code extra is a String, and 上证指数 must map to "000001".
        assertEquals("000001", stock.getStringExtra("code"));
    }

    @Test
    public void job4_theSecondIndexTabOpensIndexPages() {
        HomeActivity home = home();
        waitUntil("the feed", () -> texts(home).contains("核心指数"));
        tap(root(home), "核心指数");
        waitUntil("the second tab's indexes", () -> texts(home).contains("沪深300"));
        // each core index at its own level, as its own screen shows it (沪深300 3620.45), not the 大盘指数 figures
        assertTrue(texts(home).containsAll(Arrays.asList("3620.45", "2480.12", "5512.30")));
        // Core indexes open IndexActivity, while 上证指数 in the first tab opens StockInfoActivity.
        tap(root(home), "沪深300");
        Intent index = nextStarted();
        assertEquals(IndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals("000300", index.getStringExtra("code"));
    }

    @Test
    public void job5_popUpAdOpensTheStudio() {
        home();
        // The pop-up counts only when the latest dialog is a HomeMydialog.
        waitUntil("the pop-up", () -> ShadowDialog.getLatestDialog() instanceof HomeMydialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        tap(popup.getWindow().getDecorView(), "立即前往");
        Intent studio = nextStarted();
        assertEquals(ActivityAdvisorStudio.class.getName(), studio.getComponent().getClassName());
        // After the tap the studio id must be 1001 and the pop-up must be dismissed.
        assertEquals(1001, studio.getIntExtra("id", 0));
        assertFalse(popup.isShowing());
        // an account that closes the pop-up with × is not offered it again
        logIn("13900139000");
        // After logging in as another account a new home is built. The != check keeps the earlier
        // dialog from satisfying the wait.
        home();
        waitUntil("the account's pop-up", () -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog() instanceof HomeMydialog);
        Dialog closed = ShadowDialog.getLatestDialog();
        tap(closed.getWindow().getDecorView(), "×");
        assertFalse(closed.isShowing());
        AppTestSupport.settle(false);
        HomeActivity again = home();
        waitUntil("the home again", () -> texts(again).contains("斗牛TV"));
        AppTestSupport.settle(false);
        // If the third home had shown another dialog, that dialog would now be the latest one.
        // assertSame therefore shows the closed pop-up was not offered again.
        assertSame(closed, ShadowDialog.getLatestDialog());
    }

    @Test
    public void job6_secondFloorOpensAHomeTab() {
        // The second floor is built on its own, without a home.
        SecondFloorActivity floor = Robolectric.buildActivity(SecondFloorActivity.class).setup().get();
        waitUntil("the shortcuts", () -> texts(floor).contains("斗牛学院"));
        tap(root(floor), "斗牛TV");
        assertEquals(TVHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root(floor), "斗牛学院");
        Intent tab = nextStarted();
        // The type extra is the String "2".
        assertEquals("2", tab.getStringExtra("type"));
        // Feeding that Intent to a new HomeActivity checks that "2" selects tab 2 and page 2 of
        // the adviser pager.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tab).setup().get();
        assertEquals(2, HomeActivity.mTabHost.getCurrentTab());
        waitUntil("the college page", () -> adviserPage(home) == 2);
    }

    @Test
    public void job7_homeIconOpensItsScreen() throws Exception {
        HomeActivity home = home();
        waitUntil("the icons", () -> texts(home).contains("斗牛TV"));
        tap(root(home), "斗牛TV");
        assertEquals(TVHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root(home), "股圈");
        // The community screen is built from the Intent the tap started, so it receives the same
        // extras.
        StockCommunityActivity community = Robolectric.buildActivity(StockCommunityActivity.class, nextStarted()).setup().get();
        waitUntil("the community's banner", () -> community.findViewById(R.id.banner_image) != null
                && community.<ImageView>findViewById(R.id.banner_image).getDrawable() != null);
        // what the banner loads (Glide's request names it) is served as a picture
        String load = String.valueOf(community.findViewById(R.id.banner_image).getTag(R.id.glide_custom_view_target_tag));
        // The regex keeps what lies between "[model=" and the next comma in Glide's request text,
        // and that URL is then fetched.
        URLConnection banner = new URL(load.replaceAll(".*\\[model=([^,]*),.*", "$1")).openConnection();
        // The request text is the failure message, so a failing load shows what was asked for.
        assertTrue(load, banner.getContentType().startsWith("image/"));
        // The home built at the start of the test is still used. 金股池 must select tab 2 and page 3
        // of the adviser pager.
        tap(root(home), "金股池");
        assertEquals(2, HomeActivity.mTabHost.getCurrentTab());
        waitUntil("the gold pool page", () -> adviserPage(home) == 3);
    }

    @Test
    public void job8_readTheMessageCenterAndOpenAMessage() {
        // a guest has no messages
        MessageCenterActivity guest = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(app, MessageCenterActivity.class).putExtra("count", "0")).setup().get();
        // The guest screen gets count "0". It must end with the "没有更多数据了" toast and show the
        // "暂无消息" placeholder instead of messages.
        waitUntil("the guest's answer", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(guest).contains("央行开展逆回购操作，市场流动性合理充裕"));
        assertTrue(shown(guest).contains("暂无消息"));
        logIn();
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(app, MessageCenterActivity.class).putExtra("count", "3")).setup().get();
        waitUntil("the messages", () -> texts(messages).contains("央行开展逆回购操作，市场流动性合理充裕"));
        tap(root(messages), "央行开展逆回购操作，市场流动性合理充裕");
        Intent live = nextStarted();
        assertEquals(LivingActivity.class.getName(), live.getComponent().getClassName());
        // The id extra is the String "1003".
        assertEquals("1003", live.getStringExtra("id"));
        // After iv_base_edit the toast must be "成功" and no "●" may remain.
        click(messages.findViewById(R.id.iv_base_edit));
        waitUntil("all read", () -> "成功".equals(ShadowToast.getTextOfLatestToast()) && !shown(messages).contains("●"));
        View row = find(root(messages), "沪指震荡回升，消费板块领涨");
        // find returns the view holding the text. The long-click handler sits on an ancestor, so
        // the loop climbs to the first long-clickable one.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The confirm button of the dialog opened by the long press must remove the message.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_contract_dialog_confirm));
        waitUntil("the deleted message", () -> !shown(messages).contains("沪指震荡回升，消费板块领涨"));
        // A fresh screen loads again, so the deletion and the read state must have persisted.
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(app, MessageCenterActivity.class).putExtra("count", "0")).setup().get();
        waitUntil("the messages read again", () -> shown(again).contains("央行开展逆回购操作，市场流动性合理充裕"));
        assertFalse(shown(again).contains("沪指震荡回升，消费板块领涨"));
        assertFalse(shown(again).contains("●"));
        // the home's count follows: all read, none left
        HomeActivity home = home();
        waitUntil("the home", () -> texts(home).contains("斗牛TV"));
        AppTestSupport.settle(false);
        // The home's message count must be GONE, not merely empty.
        assertEquals(View.GONE, home.findViewById(R.id.tv_message_count).getVisibility());
    }

    @Test
    public void job9_askNiudaAndOpenAMatch() {
        // The extras give the name "牛大", the voice flag "1" and an empty icon.
        NiudaActivity niuda = Robolectric.buildActivity(NiudaActivity.class, new Intent(app, NiudaActivity.class)
                .putExtra("voiceName", "牛大").putExtra("isVoice", "1").putExtra("iconImg", "")).setup().get();
        waitUntil("the recommendations", () -> texts(niuda).contains("新能源车销量再创新高，产业链持续受关注"));
        // iv_input_type is clicked before text is typed into et_speek and sent.
        click(niuda.findViewById(R.id.iv_input_type));
        ((TextView) niuda.findViewById(R.id.et_speek)).setText("宁德时代怎么样");
        click(niuda.findViewById(R.id.iv_send));
        // The match appears as "name code", here 宁德时代 300750.
        waitUntil("the match", () -> texts(niuda).contains("宁德时代 300750"));
        // the answer names the question it answers, so its wait spinner stops
        assertFalse(niuda.findViewById(R.id.iv_ai_me_wait).isShown());
        tap(root(niuda), "宁德时代 300750");
        Intent stock = nextStarted();
        assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("300750", stock.getStringExtra("code"));
    }

    @Test
    public void job9_emptyQuestionIsNotSent() {
        // Built without extras.
        NiudaActivity niuda = Robolectric.buildActivity(NiudaActivity.class, new Intent(app, NiudaActivity.class)).setup().get();
        click(niuda.findViewById(R.id.iv_input_type));
        click(niuda.findViewById(R.id.iv_send));
        // Sending with nothing typed must show only the toast asking for input.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job9_slidingOffTheTalkButtonBeforeTheMicrophoneIsAllowedCancels() {
        NiudaActivity niuda = Robolectric.buildActivity(NiudaActivity.class, new Intent(app, NiudaActivity.class)).setup().get();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The press
        // below is at (50, 400) at 0 ms.
        TextView talk = niuda.findViewById(R.id.tv_speek);
        // pressed with no microphone permission yet: the app asks for it and opens no recording
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
        // With no microphone permission, the press must open the "权限申请提示" dialog.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "权限申请提示") != null);
        // the finger slides up off the button to cancel, then lifts
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 50, 100, 0));
        // The move to y 100 at 100 ms goes 300 px up from the press, and the lift at 150 ms
        // happens there.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 50, 100, 0));
        // Idling the looper runs any posted work before the test checks that the activity stays
        // open and the label is back to "按住并开始说话".
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(niuda.isFinishing());
        assertEquals("按住并开始说话", talk.getText().toString());
    }

    @Test
    public void job10_promotionPageLoadsAndShares() {
        logIn();
        HomeActivity home = home();
        // The wait needs the banner view present, shown and holding a drawable.
        waitUntil("the promotion", () -> home.findViewById(R.id.iv_hongbao_go) != null && home.findViewById(R.id.iv_hongbao_go).isShown()
                && home.<ImageView>findViewById(R.id.iv_hongbao_go).getDrawable() != null);
        View banner = home.findViewById(R.id.iv_hongbao_go);
        AppTestSupport.tap(banner);
        // "Across the screen" here means wider than half the window.
        assertTrue("the promotion is a banner across the screen", banner.getWidth() > root(home).getWidth() / 2);
        Intent opened = nextStarted();
        // Other activities may start before the promotion, so their Intents are skipped until
        // PromotionActivity's Intent arrives.
        while (!PromotionActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = nextStarted();
        }
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class, opened).setup().get();
        // The WebView must have loaded the URL given in the "url" extra.
        assertEquals(opened.getStringExtra("url"), shadowOf(promotion.mWebView).getLastLoadedUrl());
        assertTrue(shadowOf(promotion.mWebView).getJavascriptInterface("JSInterface") instanceof JsInterface);
        // The count is taken before the page callbacks, so the final check counts every toast
        // shown from here on.
        int toasts = ShadowToast.shownToastCount();
        // the page loads (as the WebView reports it) as a promotion page, traced, not as one that opens the share board
        WebView page = promotion.mWebView;
        // The test calls the client's start and finish callbacks itself, passing the URL the
        // WebView was given.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // its own 活动详情 link opens in the page, a link to another site outside it; the page reads no files
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL must contain "index.html". detail.html beside it returns false and stays
        // in the WebView, while an outside link returns true and is handed out as ACTION_VIEW.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url.substring(0, url.indexOf("index.html")) + "detail.html"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/news.html"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/news.html", link.getDataString());
        // File access must be off.
        assertFalse(page.getSettings().getAllowFileAccess());
        click(promotion.tvShare);
        waitUntil("the share board", () -> "分享取消了".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.settle(false);
        // Exactly one new toast is allowed: the page callbacks must show none, and sharing shows
        // only its cancel toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void job11_claimTheRegistrationGift() {
        // "10" in register_gift makes the home start RegisterGiftActivity first.
        SpTools.setString(app, "register_gift", "10");
        home();
        Intent gift = nextStarted();
        assertEquals(RegisterGiftActivity.class.getName(), gift.getComponent().getClassName());
        RegisterGiftActivity screen = Robolectric.buildActivity(RegisterGiftActivity.class, gift).setup().get();
        assertTrue("the button carries its word", shown(screen).contains("立即领取"));
        View page = screen.findViewById(R.id.bg), button = screen.findViewById(R.id.btn), word = find(root(screen), "立即领取");
        View content = screen.findViewById(android.R.id.content);
        assertEquals("the first page fills the screen", content.getWidth() + " x " + content.getHeight(),
                page.getWidth() + " x " + page.getHeight());
        assertTrue("the first page and its button are drawn", page.getBackground() != null && button.getBackground() != null);
        // The word's left, top and right must equal the button's, as strings, so the word sits
        // exactly on the button.
        assertEquals("the word lies on the button", button.getLeft() + "," + button.getTop() + "," + button.getRight(),
                word.getLeft() + "," + word.getTop() + "," + word.getRight());
        click(screen.findViewById(R.id.btn));
        // After two clicks on btn, register_gift must read "00" and HomeActivity must be started.
        click(screen.findViewById(R.id.btn));
        assertEquals("00", SpTools.getString(app, "register_gift", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job12_readTheRecommendedStocks() {
        RecommendStockListActivity list = Robolectric.buildActivity(RecommendStockListActivity.class).setup().get();
        waitUntil("the recommendations", () -> texts(list).contains("中信证券"));
        // Once the list has loaded, the latest toast must be "没有更多数据".
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertFalse("an empty stock slot shows nothing", shown(list).contains("股票"));
        // The title and the list are compared by their y positions in the window.
        assertTrue("the title bar stands above the list", location(list.findViewById(R.id.tv_title)) < location(list.findViewById(R.id.rv)));
        tap(root(list), "中信证券");
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url_web extra must end with page/url1.html.
        assertTrue(page.getStringExtra("url_web").endsWith("page/url1.html"));
    }

    private HomeActivity home() {
        // setup runs create, start, resume and makes the activity visible, so views are laid out
        // before any assertion.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    private static int location(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // Only y is returned, for above/below checks.
        return xy[1];
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the nearest clickable view that holds the shown text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // Fails naming the missing text before any parent climbing starts.
        assertTrue("not shown: " + text, v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** A click, then the main looper runs: ButterKnife's listeners take one click per looper pass. */
    private static void click(View v) {
        AppTestSupport.tap(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page AdviserFragment (the advisers tab) shows. */
    private static int adviserPage(HomeActivity home) {
        // The adviser fragment is looked up by the tag "投顾".
        AdviserFragment advisers = (AdviserFragment) home.getSupportFragmentManager().findFragmentByTag("投顾");
        // Returns -1 while the fragment or its pager is absent. That never equals a page the tests
        // wait for, so waitUntil keeps waiting.
        return advisers == null || advisers.mViewPager == null ? -1 : advisers.mViewPager.getCurrentItem();
    }
}
