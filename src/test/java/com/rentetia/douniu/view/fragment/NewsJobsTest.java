/*
 * Drives the news screens under Robolectric. Each test opens an activity, or hosts NewsFragment,
 * and waits with waitUntil until the expected text is among the shown views. It then clicks and
 * builds the next screen by hand from the Intent that nextStarted returns, because Robolectric
 * records started activities instead of launching them. All clicks go through the local click
 * helper, which first moves the main looper past the app's double-click guard. Actions that need
 * the login are checked both ways: logged out they start LoginActivity, and after logIn they go
 * on.
 */
package com.rentetia.douniu.view.fragment;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.news.ActivityNoticeInformation;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.activity.zhima.ActivityZhimaIndex;
import com.rentetia.douniu.moudle.datacenter.NoticeActivity;
import com.rentetia.douniu.module_web.RiskGradeActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.login.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HexFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 82-85: headlines, announcements (up to the PDF download), the news flash, Zhima research reports. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job82_readHeadlines() {
        // Page 0 of the news tab is the headline list.
        FragmentActivity host = news(0);
        waitUntil("the headlines", () -> shown(host).contains("新能源车销量再创新高，产业链持续受关注"));
        // The first headline row; its click starts the detail screen with the article's id.
        click(((RecyclerView) host.findViewById(R.id.rv_bar_toutiao)).getChildAt(0));
        Intent intent = nextStarted();
        assertEquals(1001, intent.getIntExtra("newsinfoId", 0));
        // The detail screen is built from the captured Intent, so it gets the id exactly as the
        // row passed it.
        HeadLineDetailActivity detail = Robolectric.buildActivity(HeadLineDetailActivity.class, intent).setup().get();
        waitUntil("the article", () -> shown(detail).contains("阅读 1200"));
        assertTrue(shown(detail).contains("沪指震荡回升，消费板块领涨"));
        assertTrue(shown(detail).contains("分析得很到位，学习了。"));
    }

    @Test
    public void job82_likingAHeadlineNeedsTheLogin() {
        // No logIn in this test, so the like tap is expected to start the login screen.
        HeadLineDetailActivity detail = headline(1001);
        click(detail.findViewById(R.id.ll_headline_detail_zan));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job82_commentIsAddedAndTheRewardIsNotPaid() {
        // Logged in, so the like, the comment and the reward are each attempted for real.
        logIn();
        HeadLineDetailActivity detail = headline(1002);
        // This like is counted in the like total that the reopened article shows below.
        click(detail.findViewById(R.id.ll_headline_detail_zan));
        EditText comment = detail.findViewById(R.id.et_headline_detail);
        comment.setText("看好消费");
        click(detail.findViewById(R.id.tv_headline_detail_send));
        // the box empties once the comment is in, and the list shows it
        waitUntil("the comment", () -> comment.length() == 0 && shown(detail).contains("看好消费"));
        // The new comment is listed under the commenter's display name.
        assertTrue(shown(detail).contains("牛友8000"));
        // The reward attempt ends in the toast about the balance, so nothing is paid.
        click(detail.findViewById(R.id.ll_headline_detail_shang));
        waitUntil("the reward answer", () -> "牛币余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // reopened, the article keeps the comment, its count and the like
        HeadLineDetailActivity again = headline(1002);
        assertTrue(shown(again).contains("看好消费"));
        // One comment, the one this test added; the like count below includes this test's like.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_headline_detail_commentcount)).getText().toString());
        assertEquals("14", ((TextView) again.findViewById(R.id.tv_headline_detail_count_zan)).getText().toString());
        // A second account still sees the comment, so it is kept with the article rather than with
        // the user.
        logIn("13900139000");
        assertTrue(shown(headline(1002)).contains("看好消费"));
    }

    @Test
    public void job83_readAnAnnouncementUpToItsPdf() throws Exception {
        // Page 2 of the news tab is the announcement list.
        FragmentActivity host = news(2);
        waitUntil("the announcements", () -> ((RecyclerView) host.findViewById(R.id.rv_fragment_new_notice)).getChildCount() > 0);
        // The second visible row, index 1, is the announcement checked below.
        click(((RecyclerView) host.findViewById(R.id.rv_fragment_new_notice)).getChildAt(1));
        Intent intent = nextStarted();
        assertEquals("公告详情", intent.getStringExtra("type"));
        ActivityNoticeInformation notice = Robolectric.buildActivity(ActivityNoticeInformation.class, intent).setup().get();
        waitUntil("the announcement", () -> shown(notice).contains("招商银行：关于董事会换届选举的公告"));
        assertTrue(shown(notice).contains("上海证券交易所"));
        // The detail screen writes the PDF into its external cache dir, and waiting for a non-zero
        // length covers a download that finishes later.
        File pdf = new File(notice.getExternalCacheDir(), "history.pdf");
        waitUntil("the PDF download", () -> pdf.length() > 0);
        // ISO-8859-1 maps every byte to one char, so the binary file can be searched as text
        // without decoding errors.
        assertTrue("a PDF", new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        // the announcement's own: its title, as a PDF text string holds it (UCS-2 hex)
        String title = HexFormat.of().withUpperCase().formatHex("招商银行：关于董事会换届选举的公告".getBytes(StandardCharsets.UTF_16BE));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("<" + title + ">"));
    }

    @Test
    public void job84_readTheNewsFlash() {
        // Page 1 of the news tab is the news flash.
        FragmentActivity host = news(1);
        waitUntil("the news flash", () -> shown(host).contains("沪指午后翻红，消费板块领涨"));
        assertTrue(shown(host).contains("央行今日开展逆回购操作，市场流动性合理充裕。"));
    }

    @Test
    public void job84_newsFlashFromTheDataCenter() {
        // NoticeActivity takes its title from the extra under NoticeActivity.title_name, and this
        // title brings up the news flash.
        Intent intent = new Intent().putExtra(NoticeActivity.title_name, "快讯");
        NoticeActivity flash = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        waitUntil("the news flash", () -> shown(flash).contains("新能源车销量再创新高，产业链个股盘中活跃。"));
        assertTrue(shown(flash).contains("快讯"));
    }

    @Test
    public void job85_readAndLikeAZhimaReport() {
        // The second account; the first report in its list opens readable.
        logIn("13900139000");
        ActivityZhimaIndex index = Robolectric.buildActivity(ActivityZhimaIndex.class).setup().get();
        waitUntil("the reports", () -> shown(index).contains("2024-05-18 09:30:00 价值投资者"));
        assertTrue(shown(index).contains("解锁全文"));
        click(((RecyclerView) index.findViewById(R.id.rv_list)).getChildAt(0));
        ActivityZhimaContent report = Robolectric.buildActivity(ActivityZhimaContent.class, nextStarted()).setup().get();
        // The test waits for both the read count and the like icon's image, so the like tap below
        // acts on a report that has fully loaded.
        waitUntil("the report and its like", () -> shown(report).contains("1200")
                && report.<ImageView>findViewById(R.id.iv_zhima_content_dianzan).getDrawable() != null);
        assertFalse("a readable report offers no subscription", report.findViewById(R.id.tv_zhima_content_subscribe).isShown());
        String page = shadowOf(report.<WebView>findViewById(R.id.wv_zhima_content)).getLastLoadedUrl();
        // The report body is loaded into the WebView as a page URL, not as inline text.
        assertTrue("the report is a page: " + page, page.startsWith("http://"));
        click(report.findViewById(R.id.iv_zhima_content_dianzan));
        // The count rises by one as soon as the tap is handled, with no wait.
        assertTrue(shown(report).contains("1201"));
        // the like is kept: the report opened again reads it
        settle(false);
        ActivityZhimaContent again = Robolectric.buildActivity(ActivityZhimaContent.class, report.getIntent()).setup().get();
        waitUntil("the kept like", () -> shown(again).contains("1201"));
    }

    @Test
    public void job85_paidReportStaysLockedUntilBoughtBehindTheLogin() {
        // No login yet, and this report is shown locked.
        Intent intent = new Intent().putExtra("id", "1002");
        ActivityZhimaContent report = Robolectric.buildActivity(ActivityZhimaContent.class, intent).setup().get();
        waitUntil("the locked report", () -> report.findViewById(R.id.tv_zhima_content_subscribe).isShown()
                && shown(report).contains("198.60"));
        click(report.findViewById(R.id.tv_zhima_content_subscribe));
        // Logged out, the subscribe tap leads to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // logged in, the report is bought in 金牛: refused for want of them, then paid (an account marked paid)
        logIn();
        // The same report screen is used again; after logIn the tap goes on to the risk warning.
        click(report.findViewById(R.id.tv_zhima_content_subscribe));
        // its risk (level 4) is above the account's (稳健型, 3): it buys on after the warning
        RiskGradeActivity warning = Robolectric.buildActivity(RiskGradeActivity.class, nextStarted()).setup().get();
        click(warning.findViewById(R.id.tv_confirm));
        // Confirming the warning starts PayActivity, built here from that Intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        waitForPaySheet(pay);
        waitUntil("the sheet", () -> shown(pay).contains("《风险揭示书》"));
        // payInNiuBi completes the purchase for the logged-in account.
        payInNiuBi(pay, "13800138000");
        // the account's report opens unlocked, whole
        settle(false);
        // The same Intent as the locked view, so the only difference is the purchase.
        ActivityZhimaContent bought = Robolectric.buildActivity(ActivityZhimaContent.class, intent).setup().get();
        waitUntil("the bought report", () -> shown(bought).contains("新能源车销量再创新高，产业链持续受关注"));
        assertFalse(bought.findViewById(R.id.tv_zhima_content_subscribe).isShown());
        // Once bought, the report loads its full page for this report's id.
        assertTrue(shadowOf(bought.<WebView>findViewById(R.id.wv_zhima_content)).getLastLoadedUrl().endsWith("zhima/1002.html"));
    }

    /** The news tab as HomeActivity hosts it, on the page HomeActivity.setIndex picks. */
    private static FragmentActivity news(int page) {
        // setIndex is called before the fragment is added, so the fragment opens on the requested
        // page.
        HomeActivity.setIndex(page);
        // A bare FragmentActivity hosts the fragment, so no HomeActivity or tab setup is needed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when the caller looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        return host;
    }

    private static HeadLineDetailActivity headline(int id) {
        Intent intent = new Intent().putExtra("newsinfoId", id);
        HeadLineDetailActivity detail = Robolectric.buildActivity(HeadLineDetailActivity.class, intent).setup().get();
        // Any text starting with the read-count prefix means the article has loaded, whatever its
        // id.
        waitUntil("the article", () -> shown(detail).stream().anyMatch(t -> t.startsWith("阅读 ")));
        return detail;
    }

    /** Clicks after the app's one-second double-click guard has passed (the test clock only moves when told). */
    private static void click(View view) {
        // Idling 1100 ms clears the one-second guard with a margin; without it, a second click in
        // the same test would be refused as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tap(view);
    }
}
