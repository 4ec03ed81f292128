/*
 * Robolectric tests for the Me tab and the screens it leads to: profile, settings, contact,
 * hotline, wallet top-ups, histories, consumption records, yearly services and subscriptions. The
 * Me tab's fragment is hosted in a bare FragmentActivity, and each target screen is built from the
 * intent the previous one started. startServer runs before each test, and drain holds the test
 * open until in-flight HTTP answers have landed. Local helpers find a shown text depth-first and
 * walk up parents to the clickable row or the view with a wanted id. Account switches through
 * logIn show that each screen lists only the current account's data.
 */
package com.rentetia.douniu.activity.myself;

import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.setPaid;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForDialogToClose;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.llc.LoginOutEvent;
import com.rentetia.douniu.activity.myself.install.ActivityMyselfContact;
import com.rentetia.douniu.activity.myself.install.SettingActivity;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.module_web.PayAgreementActivity;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.testing.HandedToAlipay;
import com.rentetia.douniu.view.fragment.FragmentMyselfConsumeWait;
import com.rentetia.douniu.view.fragment.MeFragment;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Area 3, first half (jobs 21-31): the Me tab, profile, settings, contact, hotline, wallet, histories, services, subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Kept as a Context for intents and SpTools, and cast to Application where a shadow is needed.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        startServer();
    }

    /** Lets the answers still on their way land while this test's app is up, not in the next test's. */
    @After
    public void drain() {
        // At least 300 ms is waited first, then until no thread named with the "OkHttp http"
        // prefix is left.
        long end = System.currentTimeMillis() + 300;
        waitUntil("the answers on their way", () -> System.currentTimeMillis() > end && Thread.getAllStackTraces().keySet()
                .stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
    }

    @Test
    public void job21_meShowsTheAccountSummary() {
        Activity me = showMe();
        // The points figure 400 is the sign that the account's data has arrived.
        waitUntil("the points", () -> texts(me).contains("400"));
        assertTrue(texts(me).contains("8"));
        // The grid order is fixed: index 1 (消费记录) and index 6 (客服电话) are used by later tests.
        assertEquals(Arrays.asList("百问百答", "消费记录", "任务中心", "个人信息认证", "电子合同", "斗牛积分消费记录", "客服电话"),
                grid(me).stream().map(row -> ((TextView) row.findViewById(R.id.tv2)).getText().toString()).collect(Collectors.toList()));
        // logged out, Me shows none of the account's points
        EventBus.getDefault().post(new LoginOutEvent(true));
        assertFalse(texts(me).contains("400"));
    }

    @Test
    public void job21_meOffersARoleAccountItsEntries() {
        // Logged in as 13900139000, the grid also lists that role account's extra entries.
        logIn("13900139000");
        FragmentActivity me = host(new MeFragment());
        waitUntil("the user centre", () -> texts(me).contains("牛友9000"));
        assertTrue(grid(me).stream().map(row -> ((TextView) row.findViewById(R.id.tv2)).getText().toString()).collect(Collectors.toList())
                .containsAll(Arrays.asList("我的客户", "我的邀请码", "我的历史回听", "直播间管理", "我的金股池", "私信好友列表")));
    }

    @Test
    public void meWhenLoggedOutOffersLogin() {
        // No logIn: the fragment shows the login prompt, and the wallet row leads to
        // LoginActivity.
        FragmentActivity host = host(new MeFragment());
        assertTrue(texts(host).contains("注册/登录"));
        tap(host.findViewById(R.id.rl_myself_wallet));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job23_editProfileNickname() {
        Activity me = showMe();
        tap(me.findViewById(R.id.rl_myself_img));
        // The profile is built from the intent the avatar row started.
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, nextStarted()).setup().get();
        waitUntil("the profile", () -> texts(profile).contains("稳健型"));
        tap(profile.findViewById(R.id.ll_myself_information_name));
        Intent edit = nextStarted();
        // The edit screen is handed the current nickname in its "name" extra.
        assertEquals("牛友8000", edit.getStringExtra("name"));
        NickNameActivity nickName = Robolectric.buildActivity(NickNameActivity.class, edit).setup().get();
        ((EditText) nickName.findViewById(R.id.et_myself_nick_name)).setText("牛友新名");
        tap(nickName.findViewById(R.id.tv_base_confirm));
        // The new name is saved under the NICKNAME key in SpTools once the server accepts it,
        // which is what the wait watches for.
        waitUntil("the saved nickname", () -> "牛友新名".equals(SpTools.getString(app, "NICKNAME", "")));
        // The saved name is also returned in the result intent to the screen that opened the
        // editor.
        assertEquals("牛友新名", shadowOf(nickName).getResultIntent().getStringExtra("name"));
        // A new profile built without an intent reads the saved name back.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitUntil("the profile read again", () -> texts(again).contains("牛友新名"));
    }

    @Test
    public void job24_settings() {
        logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The account rows are shown only when logged in; the logged-out test checks that they are
        // hidden.
        assertTrue(settings.findViewById(R.id.ll_personel_option).isShown());
        waitUntil("the update check", () -> texts(settings).contains("已是最新版本"));
        tap(settings.findViewById(R.id.ll_myself_she_cache));
        // Clearing the cache toasts at once and resets the size label to "0B".
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", ((TextView) settings.findViewById(R.id.tv_myself_shezhi_cache)).getText().toString());
        tap(settings.findViewById(R.id.ll_myself_she_contact));
        assertEquals(ActivityMyselfContact.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsWhenLoggedOutHideTheAccountRows() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.findViewById(R.id.ll_personel_option).isShown());
        assertFalse(settings.findViewById(R.id.ll_myself_she_quit).isShown());
    }

    @Test
    public void job25_aboutAndContact() {
        // No logIn: the contact page loads its hotline and names as a guest.
        ActivityMyselfContact contact = Robolectric.buildActivity(ActivityMyselfContact.class).setup().get();
        waitUntil("the contact details", () -> texts(contact).contains("400-820-8888"));
        assertTrue(texts(contact).containsAll(Arrays.asList("douniucaijing", "斗牛财经")));
        tap(contact.findViewById(R.id.ll_myself_disclaimer));
        Intent disclaimer = nextStarted();
        assertEquals(PayAgreementActivity.class.getName(), disclaimer.getComponent().getClassName());
        // getIntExtra defaults to 0, so reading 6 proves the extra was set to 6.
        assertEquals(6, disclaimer.getIntExtra("inttype", 0));
    }

    @Test
    public void job26_callTheHotline() {
        Activity me = showMe();
        // Index 6 of the grid is 客服电话.
        View hotline = grid(me).get(6).findViewById(R.id.ll);
        // the number comes with an answer of its own, which may land after the user centre's
        Intent[] dial = new Intent[1];
        // A tap made before the number arrives dials a bare "tel:", so the wait taps again until
        // the dial intent carries a number.
        waitUntil("the hotline number", () -> {
            tap(hotline);
            dial[0] = shadowOf((Application) app).getNextStartedActivity();
            return dial[0] != null && !"tel:".equals(dial[0].getDataString());
        });
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:400-820-8888", dial[0].getDataString());
    }

    @Test
    public void job27_topUpWithAlipayIsNotPaid() {
        logIn();
        ActivityMyselfNewWallet wallet = Robolectric.buildActivity(ActivityMyselfNewWallet.class).setup().get();
        waitUntil("the top-up list", () -> texts(wallet).contains("充值问题咨询热线 : 400-820-8888"));
        // The Alipay option is selected; confirm then shows a price dialog for the first tile, ¥
        // 99.
        tap(wallet.findViewById(R.id.rl_myself_new_wallet_allipay));
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("价格：¥ 99", ((TextView) price.findViewById(R.id.tv_confirm_pay_dialog_price)).getText().toString());
        tap(price.findViewById(R.id.tv_confirm_pay_dialog_confirm));
        // After the order is placed a new latest dialog appears, and its positive button is
        // pressed.
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != price);
        confirmLatestDialog();
        // The payment result is a failure: the toast says so and the wallet stays open.
        waitUntil("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wallet.isFinishing());
        // Alipay is handed the order's own number, and another top-up (the 297 tile) is an order of its own
        String first = HandedToAlipay.orderInfo;
        assertTrue(first, first.contains("out_trade_no"));
        // Choosing the 297 tile and paying again must give Alipay a different order string.
        clickText(wallet, "297元");
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.tv_confirm_pay_dialog_confirm));
        waitUntil("the second order", () -> ShadowDialog.getLatestDialog() != again);
        confirmLatestDialog();
        waitUntil("the second order handed to Alipay", () -> !first.equals(HandedToAlipay.orderInfo));
        assertTrue(HandedToAlipay.orderInfo.contains("out_trade_no"));
    }

    @Test
    public void topUpWithACardNeedsNumberAndPassword() {
        logIn();
        ActivityMyselfNewWallet wallet = Robolectric.buildActivity(ActivityMyselfNewWallet.class).setup().get();
        // The card option checks the card number first and the password second, each with its own
        // toast, before any request.
        tap(wallet.findViewById(R.id.rl_myself_new_wallet_card));
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        assertEquals("输入的充值卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) wallet.findViewById(R.id.et_myself_new_wallet_number)).setText("88880001");
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        assertEquals("输入的充值卡密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) wallet.findViewById(R.id.et_myself_new_wallet_password)).setText("660088");
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        // Card 88880001 with this password is refused here: the account is not yet paid.
        waitUntil("the card's answer", () -> "充值卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job27_afterACardTheFirstTileIsTheOneBought() {
        logIn();
        // After setPaid, the same card is accepted and its value is shown in a confirm dialog.
        setPaid("13800138000");
        ActivityMyselfNewWallet wallet = Robolectric.buildActivity(ActivityMyselfNewWallet.class).setup().get();
        waitUntil("the top-up list", () -> texts(wallet).contains("充值问题咨询热线 : 400-820-8888"));
        // The 297 tile is chosen before the card, so the later ¥ 99 price shows the selection went
        // back to the first tile.
        clickText(wallet, "297元");
        // a card is redeemed, and the list loads again with its first tile chosen
        tap(wallet.findViewById(R.id.rl_myself_new_wallet_card));
        EditText number = wallet.findViewById(R.id.et_myself_new_wallet_number);
        number.setText("88880001");
        ((EditText) wallet.findViewById(R.id.et_myself_new_wallet_password)).setText("660088");
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        // The wait requires a dialog with the confirm button, not just any latest dialog.
        waitUntil("the card's value", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        tap(card.findViewById(R.id.tv_confirm_pay_dialog_confirm));
        // The card number field is cleared once the card is redeemed.
        waitUntil("the card redeemed", () -> number.length() == 0);
        // The loading dialog of the list reload must close before the online option is tapped.
        waitForDialogToClose("加载中……");
        tap(wallet.findViewById(R.id.rl_myself_new_wallet_online));
        tap(wallet.findViewById(R.id.tv_myself_new_wallet_confirm));
        Dialog price = ShadowDialog.getLatestDialog();
        // A new price dialog, not the card dialog, shows the first tile's ¥ 99 after the reload.
        assertTrue(price != card);
        assertEquals("价格：¥ 99", ((TextView) price.findViewById(R.id.tv_confirm_pay_dialog_price)).getText().toString());
    }

    @Test
    public void job28_niuBiHistory() {
        Activity me = showMe();
        tap(me.findViewById(R.id.ll_myself_niubi));
        ActivityNiuBiDetail history = Robolectric.buildActivity(ActivityNiuBiDetail.class, nextStarted()).setup().get();
        waitUntil("the history", () -> texts(history).contains("新用户注册赠送"));
        // The first account's NiuBi bills show one gain of +10 and one spend of -2.
        assertTrue(texts(history).containsAll(Arrays.asList("金牛明细", "2024-05-10 10:00:00", "+10", "-2")));
        // another account: its own NiuBi bills, and its own points bills apart from them
        logIn("13900139000");
        // Built with an explicit intent and no extras, it shows the second account's NiuBi bills.
        ActivityNiuBiDetail other = Robolectric.buildActivity(ActivityNiuBiDetail.class, new Intent(app, ActivityNiuBiDetail.class)).setup().get();
        waitUntil("its history", () -> texts(other).contains("直播间打赏收入"));
        assertFalse(texts(other).contains("解锁文章《沪指震荡回升，消费板块领涨》"));
        // With type 2 the same screen lists points bills, titled 积分明细, and none of the NiuBi
        // lines.
        ActivityNiuBiDetail points = Robolectric.buildActivity(ActivityNiuBiDetail.class,
                new Intent(app, ActivityNiuBiDetail.class).putExtra("type", 2)).setup().get();
        waitUntil("its points", () -> texts(points).contains("完成风险测评"));
        assertTrue(texts(points).contains("积分明细"));
        assertFalse(texts(points).contains("直播间打赏收入"));
    }

    @Test
    public void job29_consumptionRecords() {
        Activity me = showMe();
        // Index 1 of the grid is 消费记录.
        tap(grid(me).get(1).findViewById(R.id.ll));
        ConsumeActivity records = Robolectric.buildActivity(ConsumeActivity.class, nextStarted()).setup().get();
        View pending = records.findViewById(R.id.rv_myself_consume_wait);
        waitUntil("the pending orders", () -> find(pending, "订单号:P202405200001") != null);
        // The delete button is found inside the row of order P202405200001, and its confirm dialog
        // is then accepted.
        clickIn(pending, "订单号:P202405200001", R.id.tv_myself_consume_delete);
        confirmLatestDialog();
        waitUntil("the deleted order", () -> find(pending, "订单号:P202405200001") == null);
        assertTrue(find(pending, "订单号:P202405200002") != null);
        // Tapping the remaining order starts PayActivity with goodsType Strategy in its pay_map.
        tapRow(pending, "订单号:P202405200002");
        Intent pay = nextStarted();
        assertEquals(PayActivity.GoodsType.Strategy, ((MySerializableMap) pay.getSerializableExtra("pay_map")).getMap().get("goodsType"));
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        // The 积分 tab moves the records pager to page 1.
        clickText(records, "积分");
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_myself_consume)).getCurrentItem());
    }

    @Test
    public void job29_recordsThatCannotBeReachedAreReported() {
        // The host is a static field, so it is restored in finally to keep later tests on the real
        // server. Port 1 on loopback gets no answer.
        String host = Config.service_host_address_new;
        Config.service_host_address_new = "http://127.0.0.1:1/";
        try {
            host(new FragmentMyselfConsumeWait());
            waitUntil("the failure's message", () -> "服务器出小差了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast, the loading dialog must have been dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Config.service_host_address_new = host;
        }
    }

    @Test
    public void job30_yearlyServices() {
        logIn();
        ActivityMyselfBuyAll services = Robolectric.buildActivity(ActivityMyselfBuyAll.class).setup().get();
        // shown comes from AppTestSupport and is used for the first wait; texts is used for the
        // other reads.
        waitUntil("the services", () -> shown(services).contains("热门"));
        assertTrue(texts(services).containsAll(Arrays.asList("综合", "精选", "查看")));
        clickText(services, "热门");
        Intent detail = nextStarted();
        // 热门 opens the detail for service 1003 through the uv_sx_id extra.
        assertEquals("1003", detail.getStringExtra("uv_sx_id"));
        ActivityMyselfBuyAllDetail items = Robolectric.buildActivity(ActivityMyselfBuyAllDetail.class, detail).setup().get();
        waitUntil("the service items", () -> texts(items).contains("金股早知道"));
        assertTrue(texts(items).contains("张海涛"));
        // The detail lists items and the advisor but offers no 支付.
        assertFalse("nothing to pay on a service's detail", texts(items).contains("支付"));
        // another account: its own services, valid and expired
        logIn("13900139000");
        ActivityMyselfBuyAll own = Robolectric.buildActivity(ActivityMyselfBuyAll.class).setup().get();
        waitUntil("its services", () -> texts(own).contains("首席年度陪伴"));
        // The second account's list has its own services and no 热门 entry.
        assertFalse(texts(own).contains("热门"));
        clickText(own, "首席年度陪伴");
        ActivityMyselfBuyAllDetail ownItems = Robolectric.buildActivity(ActivityMyselfBuyAllDetail.class, nextStarted()).setup().get();
        waitUntil("its service items", () -> texts(ownItems).contains("首席牛参考"));
        assertTrue(texts(ownItems).contains("王立新"));
        // The confirm button of the title bar opens the expired services.
        tap(own.findViewById(R.id.tv_base_confirm));
        ActivityMyselfBuyAllExpire expired = Robolectric.buildActivity(ActivityMyselfBuyAllExpire.class, nextStarted()).setup().get();
        waitUntil("its expired services", () -> texts(expired).contains("价值投资季度服务"));
        assertFalse(texts(expired).contains("短线快评"));
        clickText(expired, "价值投资季度服务");
        Activity lapsed = Robolectric.buildActivity(ActivityMyselfBuyAllDetailExpire.class, nextStarted()).setup().get();
        waitUntil("its expired service's items", () -> texts(lapsed).contains("张海涛"));
        // The expired detail shows its end time.
        assertTrue(texts(lapsed).contains("2024-01-31 23:59:59"));
    }

    @Test
    public void job31_subscriptions() {
        Activity me = showMe();
        // The account row opens the subscriptions screen.
        tap(me.findViewById(R.id.rl_myself_account));
        ActivityMyselfSubscribe subscriptions = Robolectric.buildActivity(ActivityMyselfSubscribe.class, nextStarted()).setup().get();
        waitUntil("the subscribed strategies", () -> texts(subscriptions).contains("沪指震荡回升，消费板块领涨"));
        assertTrue(texts(subscriptions).containsAll(Arrays.asList("我的订阅", "牛视点", "牛人课", "商城")));
        tapRow(subscriptions.getWindow().getDecorView(), "沪指震荡回升，消费板块领涨");
        // Tapping the article starts a screen with newsinfoId 1001; the default 0 would mean the
        // extra is missing.
        assertEquals(1001, nextStarted().getIntExtra("newsinfoId", 0));
        // the combos it follows, each figure its own, as the combo's page has them
        tap(subscriptions.<TabLayout>findViewById(R.id.tab_layout).getTabAt(3).view);
        waitUntil("the followed combos", () -> texts(subscriptions).contains("宁德时代"));
        assertTrue(texts(subscriptions).containsAll(Arrays.asList("0.43", "-0.52", "-1.07", "-0.68", "33.33", "1.10")));
        // another account: its own subscriptions
        logIn("13900139000");
        // The second account sees its own articles and not the first account's.
        ActivityMyselfSubscribe own = Robolectric.buildActivity(ActivityMyselfSubscribe.class, new Intent(app, ActivityMyselfSubscribe.class)).setup().get();
        waitUntil("its strategies", () -> texts(own).contains("新能源车销量再创新高，产业链持续受关注"));
        assertFalse(texts(own).contains("沪指震荡回升，消费板块领涨"));
    }

    /** Logs in and shows the Me tab's fragment until the user centre has answered. */
    private Activity showMe() {
        // The first account's nickname 牛友8000 is the sign that the user centre has answered.
        logIn();
        FragmentActivity host = host(new MeFragment());
        waitUntil("the user centre", () -> texts(host).contains("牛友8000"));
        return host;
    }

    private static FragmentActivity host(Fragment fragment) {
        // commitNow adds the fragment at once, so its views exist on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The Me grid's entries as the screen lays them out. */
    private static List<View> grid(Activity me) {
        // Rows get view holders only after layout, hence the layOut before each position is read.
        RecyclerView grid = me.findViewById(R.id.recycler);
        layOut(me.getWindow().getDecorView());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            rows.add(grid.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Clicks the nearest clickable view around the shown text. */
    private static void clickText(Activity activity, String text) {
        // a list that an answer has just changed rebinds its rows on the next pass: find the row after it
        shadowOf(Looper.getMainLooper()).idle();
        // The window is laid out before the text is searched, so rows bound on this pass are
        // found.
        layOut(activity.getWindow().getDecorView());
        View v = find(activity.getWindow().getDecorView(), text);
        // The walk climbs from the text to the first ancestor with a click listener, usually the
        // row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps the list row (the nearest view with a click listener) that shows the text. */
    private static void tapRow(View list, String text) {
        // Unlike clickText, no idle or layout comes first: the list must already be bound.
        View v = find(list, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickIn(View list, String text, int id) {
        View v = find(list, text);
        // The walk climbs until an ancestor contains the wanted id, taken as the row of the text.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        tap(v.findViewById(id));
    }

    private static View find(View v, String text) {
        // Only shown TextViews count. contentEquals compares the CharSequence as is, so styled
        // text still matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first in child order, so the first shown match wins; null means no shown view has
        // the text.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Presses the positive button of the dialog shown last (platform or AppCompat). */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Platform and AppCompat AlertDialogs are separate types, so each is cast on its own path.
        if (dialog instanceof AlertDialog) {
            tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The looper is idled so the click's work runs before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
