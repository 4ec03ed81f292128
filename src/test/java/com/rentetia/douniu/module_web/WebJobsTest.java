/*
 * Drives the app's web screens under Robolectric. It checks which address each WebView loads,
 * which titles and dialogs appear, and which Intents get started. Expected addresses are built
 * from the DOUNIU_SERVER environment variable, and setUp calls startServer before every test. The
 * Llc tests share llc(), which logs in, builds LlcActivity and waits for its first page; they
 * reach the page's script bridge through bridge(). Taps go through click, which idles the main
 * looper after each tap, and nextStarted hands back the Intents the screens started.
 */
package com.rentetia.douniu.module_web;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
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
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.llc.RechargeEvent;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.bean.HomeBean;
import com.rentetia.douniu.testing.AppTestSupport;
import com.rentetia.douniu.utils.jump.HomeChannelJumpUtils;
import com.rentetia.douniu.view.dialog.PrivacyProtectionDialog;
import com.rentetia.login.LoginActivity;
import com.rentetia.net.constant.UrlConstantH5;
import com.rentetia.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Jobs 113-116: in-app web pages, the internal web page, the Llc wealth page and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Base for the expected page URLs; paths such as page/url1.html are appended to it directly,
     * so it must end with a slash.
     */
    private final String host = System.getenv("DOUNIU_SERVER");

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job113_openAnInAppWebPage() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("web_type", "other_url").putExtra("url_web", host + "page/url1.html").putExtra("title_name", "网页"))
                .setup().get();
        // For the other_url kind, the url_web extra is loaded unchanged.
        assertEquals(host + "page/url1.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(texts(page).contains("网页"));
        // The dialog is only created, not shown, so that the layout around its webView can be
        // inspected.
        View privacy = new PrivacyProtectionDialog.Builder(page).create().findViewById(R.id.webView);
        assertTrue("a box behind the privacy dialog", ((View) privacy.getParent()).getBackground() != null);
    }

    @Test
    public void job113_pageKindsPickTheirAddressAndTitle() {
        WebViewActivity agreement = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("web_type", "user_agreement")).setup().get();
        ShadowWebView web = shadowOf(agreement.webView);
        // Page kinds carry no URL extra: user_agreement loads H5_PRIVACY_PROTECTION, and
        // capital_price loads H5_CAPITAL_EXPLAIN.
        assertEquals(UrlConstantH5.H5_PRIVACY_PROTECTION, web.getLastLoadedUrl());
        // Robolectric's WebView fires no page callbacks, so onPageFinished is called by hand
        // before the title is checked.
        web.getWebViewClient().onPageFinished(agreement.webView, web.getLastLoadedUrl());
        assertTrue(texts(agreement).contains("协议详情"));
        WebViewActivity capital = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("web_type", "capital_price")).setup().get();
        assertEquals(UrlConstantH5.H5_CAPITAL_EXPLAIN, shadowOf(capital.webView).getLastLoadedUrl());
    }

    @Test
    public void job113_tokenPageNeedsLogin() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeBean.HomeDataBean.IconManageList icon = new Gson().fromJson(
                "{\"icName\":\"牛股宝\",\"icJump\":1042,\"skipUrl\":\"" + host + "page/token.html\"}",
                HomeBean.HomeDataBean.IconManageList.class);
        // Before logIn, the icon leads to LoginActivity; after it, the same icon starts the Intent
        // used below to build WebView2Activity.
        HomeChannelJumpUtils.homeIconsJump(home, icon, 0);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn();
        HomeChannelJumpUtils.homeIconsJump(home, icon, 0);
        Intent intent = nextStarted();
        WebView2Activity page = Robolectric.buildActivity(WebView2Activity.class, intent).setup().get();
        // The stored token is appended to the icon's skipUrl as a token query parameter.
        assertEquals(host + "page/token.html?token=" + SpTools.getString(app, "TOKEN", ""), shadowOf(page.webView).getLastLoadedUrl());
        // the title bar, with its back arrow, sits above the page
        ViewGroup root = (ViewGroup) page.webView.getParent();
        assertEquals(page.baseTitle, page.findViewById(R.id.iv_base_back).getParent());
        assertTrue(root.indexOfChild(page.baseTitle) < root.indexOfChild(page.webView));
    }

    @Test
    public void job114_openAnInternalWebPage() {
        ActivityShipinWeb page = Robolectric.buildActivity(ActivityShipinWeb.class,
                new Intent(app, ActivityShipinWeb.class).putExtra("url", host + "page/video1.html")).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(host + "page/video1.html", web.getLastLoadedUrl());
        // The chrome client's onReceivedTitle is driven by hand, and the title it receives becomes
        // the screen's title text.
        web.getWebChromeClient().onReceivedTitle(page.webView, "盘中直播回放");
        assertTrue(texts(page).contains("盘中直播回放"));
    }

    @Test
    public void job114_backStepsThroughThePageFirst() {
        ActivityShipinWeb page = Robolectric.buildActivity(ActivityShipinWeb.class,
                new Intent(app, ActivityShipinWeb.class).putExtra("url", host + "page/video1.html")).setup().get();
        // With history, the back arrow goes one page back and the screen stays; without history,
        // the same tap finishes the screen.
        shadowOf(page.webView).setCanGoBack(true);
        click(page.ivBack);
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        click(page.ivBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void job115_useTheLlcPage() {
        LlcActivity llc = llc();
        // the back arrow sits in a bar above the page
        ViewGroup root = (ViewGroup) llc.mWebView.getParent();
        View bar = llc.findViewById(R.id.iv_base_back);
        // Climbs from the back arrow to the ancestor that sits directly in the WebView's parent,
        // so the two can be compared by child index.
        while (bar.getParent() != root) {
            bar = (View) bar.getParent();
        }
        assertTrue(root.indexOfChild(bar) < root.indexOfChild(llc.mWebView));
        // The service icon opens a dialog, and its 确定 button starts an ACTION_DIAL Intent.
        click(llc.ivKefu);
        assertTrue("a box behind the text", ((View) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_live_notification_text).getParent()).getBackground() != null);
        AppTestSupport.assertHalfTheRow("取消 and 确定 each half their row", ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_notification_cancel));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8888", dial.getDataString());
        // The question icon loads page/content1.html into the same WebView.
        click(llc.ivQuestion);
        assertEquals(host + "page/content1.html", shadowOf(llc.mWebView).getLastLoadedUrl());
        // a link on the page's own site opens in the page; one to another site opens outside it
        WebViewClient client = shadowOf(llc.mWebView).getWebViewClient();
        // Both links return true. A same-site link is loaded in the WebView, while a link to
        // another site leaves the loaded URL unchanged and starts an ACTION_VIEW Intent instead.
        assertTrue(client.shouldOverrideUrlLoading(llc.mWebView, host + "page/redirect_url1.html"));
        assertEquals(host + "page/redirect_url1.html", shadowOf(llc.mWebView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(llc.mWebView, "https://www.example.com/news.html"));
        assertEquals(host + "page/redirect_url1.html", shadowOf(llc.mWebView).getLastLoadedUrl());
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/news.html", link.getDataString());
    }

    @Test
    public void job115_rechargeRefreshesTheBalanceOnThePage() {
        LlcActivity llc = llc();
        // A successful RechargeEvent on the default EventBus makes the page run its niubi script.
        // waitUntil allows that load to land after post returns.
        EventBus.getDefault().post(new RechargeEvent(true));
        waitUntil("the page's balance refresh", () -> "javascript:niubi()".equals(shadowOf(llc.mWebView).getLastLoadedUrl()));
    }

    @Test
    public void job116_pageOpensAnAppScreen() {
        LlcActivity llc = llc();
        // navigateTo takes a code and an argument: m1019 with 1001 opens ActivityAdvisorStudio
        // with id 1001 as an int, and m1015 with a URL opens ActivityShipinWeb.
        bridge(llc).navigateTo("m1019", "1001");
        Intent studio = nextStarted();
        assertEquals(ActivityAdvisorStudio.class.getName(), studio.getComponent().getClassName());
        assertEquals(1001, studio.getIntExtra("id", 0));
        bridge(llc).navigateTo("m1015", host + "page/video1.html");
        assertEquals(ActivityShipinWeb.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job116_pageAsksToRechargeDialAndClose() {
        LlcActivity llc = llc();
        bridge(llc).toRecharge("牛币不足，请先充值#去充值");
        waitUntil("the recharge prompt", () -> ShadowDialog.getLatestDialog() != null);
        // The prompt's 去充值 button opens ActivityMyselfNewWallet, marked with type llc.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值");
        Intent wallet = nextStarted();
        assertEquals(ActivityMyselfNewWallet.class.getName(), wallet.getComponent().getClassName());
        assertEquals("llc", wallet.getStringExtra("type"));
        // The dialog offers 取消 and 拨打, the texts given in this argument, and 拨打 dials the number
        // it carries.
        bridge(llc).phone("客服电话#400-820-8888#取消#拨打");
        waitUntil("the dial prompt", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打") != null);
        assertTrue("a box behind the text", ((View) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_llc_notification_text).getParent()).getBackground() != null);
        AppTestSupport.assertHalfTheRow("取消 and 拨打 each half their row", ShadowDialog.getLatestDialog().findViewById(R.id.tv_llc_notification_cancel));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打");
        assertEquals("tel:400-820-8888", nextStarted().getDataString());
        // back closes the page; waitUntil allows the finish to happen after the call returns.
        bridge(llc).back();
        waitUntil("the page to close", llc::isFinishing);
    }

    /** The Llc page as icon 10 opens it for a logged-in user, once the server has given its address. */
    private LlcActivity llc() {
        // Logs in first, because the page is meant for a logged-in user.
        logIn();
        LlcActivity llc = Robolectric.buildActivity(LlcActivity.class, new Intent(app, LlcActivity.class)).setup().get();
        // The page is ready once url1.html under host, the address the server gives, has been
        // loaded.
        waitUntil("the Llc page", () -> (host + "page/url1.html").equals(shadowOf(llc.mWebView).getLastLoadedUrl()));
        return llc;
    }

    /** What the page's script calls as window.JSInterface. */
    private static JsInterface bridge(LlcActivity llc) {
        // Looked up by the name the page's script uses; a bridge registered under another name
        // would come back null here.
        return (JsInterface) shadowOf(llc.mWebView).getJavascriptInterface("JSInterface");
    }

    /** A tap, then the main looper runs: ButterKnife's listeners take one click per looper pass. */
    private static void click(View v) {
        AppTestSupport.tap(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view that holds the shown text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("not shown: " + text, v != null);
        // The matched text view may not be clickable itself, so the loop walks up to the first
        // clickable ancestor, which holds the listener.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }
}
