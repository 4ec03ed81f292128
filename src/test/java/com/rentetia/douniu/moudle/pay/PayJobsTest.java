/*
 * Drives the pay screen under Robolectric, with the server started and an account logged in before
 * each test. Most tests build the sheet through paySheet, then tick the agreement box and a
 * payment way with the spaced tap helper. payAndConfirm then opens the order dialog, checks its
 * buttons' layout and confirms it. The outcome is read from toasts, flags kept through SpTools,
 * the activity's result code and what the Alipay or WeChat hand-off received. The other tests open
 * the agreement pages directly and deliver a WeChat result to its entry screen through the SDK's
 * message channel.
 */
package com.rentetia.douniu.moudle.pay;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.module_web.PayAgreementActivity;
import com.rentetia.douniu.testing.AppTestSupport;
import com.rentetia.douniu.testing.HandedToAlipay;
import com.rentetia.douniu.wxapi.WXPayEntryActivity;
import com.rentetia.util.SpTools;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Jobs 79-81 (area 11): the pay sheet (the payment stand-ins answer not paid), its agreements, the WeChat Pay result. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Application context, used to build intents and to read the app-wide pay flags the WeChat
     * path writes.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // The server is started before logIn, so every test begins with the server up and an
        // account logged in.
        startServer();
        logIn();
    }

    /** The pay sheet for a shop item, with the pay_map ShopImageDetail builds. */
    private PayActivity paySheet() {
        // PayActivity reads these entries from the MySerializableMap passed as the pay_map extra.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", "1003");
        map.put("goodsType", PayActivity.GoodsType.Mall);
        map.put("pmoType", "2");
        map.put("rechargeFrom", "0");
        MySerializableMap order = new MySerializableMap();
        order.setMap(map);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the waits below.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("pay_map", order)).setup().get();
        waitForPaySheet(pay);
        // The sheet is returned only once both texts have arrived from the server, not merely when
        // the sheet first shows.
        waitUntil("the item and its payer", () -> texts(pay).contains("价值精选组合") && texts(pay).contains("牛友8000"));
        return pay;
    }

    /** Taps a view of the sheet a moment after the last tap (the sheet ignores taps closer together). */
    private static void tap(PayActivity pay, int id) {
        // Advances the main looper's clock by two seconds before every tap, so the sheet's guard
        // against rapid taps does not drop it. Only the shadow clock moves, so the test does not
        // really wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTestSupport.tap(pay.findViewById(id));
    }

    /** Taps "pay" and confirms the order it makes. */
    private static void payAndConfirm(PayActivity pay) {
        tap(pay, R.id.tv_pay_topay);
        // Only a dialog holding the confirm button ends the wait, so an earlier dialog without
        // that button is not taken for the order.
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("it asks", AppTestSupport.find(confirm.getWindow().getDecorView(), "订单已生成，确认支付吗？") != null);
        View no = confirm.findViewById(R.id.tv_confirm_pay_dialog_cannel), yes = confirm.findViewById(R.id.tv_confirm_pay_dialog_confirm);
        // Forces a layout pass so getTop, getRight and getHeight hold real positions. Without it
        // they would read zero and the height check below would fail.
        AppTestSupport.layOut(confirm.getWindow().getDecorView());
        // The two buttons must share a top, cancel must end at or before confirm starts, and
        // confirm must be at least 40dp tall. At density 2.0 that means 80 pixels.
        assertTrue("取消 beside 确定, a finger high", no.getTop() == yes.getTop() && no.getRight() <= yes.getLeft()
                && yes.getHeight() >= 40 * yes.getResources().getDisplayMetrics().density);
        AppTestSupport.tap(confirm.findViewById(R.id.tv_confirm_pay_dialog_confirm));
    }

    @Test
    public void job79_alipayPaymentIsNotPaid() {
        PayActivity pay = paySheet();
        assertTrue(texts(pay).contains("16"));
        // The agreement box is ticked first, because without it the pay button only shows a toast
        // (see job79_payNeedsTheAgreementsAndAPayType).
        tap(pay, R.id.iv_popup_agreement_noselect);
        tap(pay, R.id.rl_pay_alipay);
        ImageView chosen = pay.findViewById(R.id.iv_popup_pay_ali_select);
        assertTrue("the chosen way shows its mark", chosen.isShown() && chosen.getDrawable() != null);
        payAndConfirm(pay);
        // The Alipay call answers not paid, and the sheet reports that as a failure toast.
        waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay is handed the order's own number
        assertTrue(HandedToAlipay.orderInfo, HandedToAlipay.orderInfo.contains("\"out_trade_no\":\"P" + pay.mOrderId + "\""));
        // No purchase flag is stored, and the sheet does not hand RESULT_OK back to its caller.
        assertFalse(SpTools.getBoolean(pay, "BUY", false));
        assertNotEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // a second order is an order of its own
        PayActivity again = paySheet();
        tap(again, R.id.iv_popup_agreement_noselect);
        tap(again, R.id.rl_pay_alipay);
        // This order is not confirmed. The test only waits for mOrderId to be set after pay is
        // tapped.
        tap(again, R.id.tv_pay_topay);
        waitUntil("the second order", () -> again.mOrderId != null);
        assertNotEquals(pay.mOrderId, again.mOrderId);
    }

    @Test
    public void job79_niuBiPaymentIsRefusedForWantOfBalance() {
        PayActivity pay = paySheet();
        // The balance shown on the sheet, which the NiuBi payment below is refused against.
        assertTrue(texts(pay).contains("(账户余额: 8金牛)"));
        tap(pay, R.id.iv_popup_agreement_noselect);
        tap(pay, R.id.rl_pay_niubi);
        payAndConfirm(pay);
        waitUntil("the NiuBi answer", () -> "金牛余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpTools.getBoolean(pay, "BUY", false));
    }

    @Test
    public void job79_weChatPaymentIsHandedToWeChat() throws ReflectiveOperationException {
        PayActivity pay = paySheet();
        // the request the sheet hands the WeChat SDK, which WeChat's absence never shows
        Field api = PayActivity.class.getDeclaredField("api");
        // The field is private, so setAccessible lets the test read the real API and put a wrapper
        // in its place.
        api.setAccessible(true);
        IWXAPI weChat = (IWXAPI) api.get(pay);
        PayReq[] handed = new PayReq[1];
        // A dynamic proxy passes every call on to the real API. It keeps the last PayReq seen as a
        // first argument, and calls with no arguments leave handed[0] as it was.
        api.set(pay, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            handed[0] = args != null && args[0] instanceof PayReq ? (PayReq) args[0] : handed[0];
            return method.invoke(weChat, args);
        }));
        tap(pay, R.id.iv_popup_agreement_noselect);
        tap(pay, R.id.rl_pay_wechat);
        payAndConfirm(pay);
        // Waits for PAYWEIXIN to read 3, the same value job81 presets before it sends a result to
        // the entry screen.
        waitUntil("the hand-off to WeChat", () -> SpTools.getInt(app, "PAYWEIXIN", 0) == 3);
        // WeChat is handed the order's own prepay id
        assertTrue(handed[0].prepayId, handed[0].prepayId.endsWith(pay.mOrderId));
        // The default is true, so this assertion holds only if the key was actually stored as
        // false.
        assertFalse(SpTools.getBoolean(pay, "WX_PAY_SUCCESS", true));
    }

    @Test
    public void job79_theOrderQuestionIsNotBroughtBackEmptyWhenTheScreenTurns() {
        PayActivity pay = paySheet();
        tap(pay, R.id.iv_popup_agreement_noselect);
        tap(pay, R.id.rl_pay_alipay);
        tap(pay, R.id.tv_pay_topay);
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        // the screen turns: no empty, see-through dialog is put back over it
        pay.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Any dialog still showing must hold content views. Dialogs that are no longer showing
            // pass.
            assertTrue(!dialog.isShowing() || ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void job79_payNeedsTheAgreementsAndAPayType() {
        PayActivity pay = paySheet();
        // With nothing ticked, the agreements are checked before the pay type, so that toast comes
        // first.
        tap(pay, R.id.tv_pay_topay);
        assertEquals("您需要先同意《风险揭示书》和《服务协议书》", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.iv_popup_agreement_noselect);
        tap(pay, R.id.tv_pay_topay);
        assertEquals("请先选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job80_readThePaymentAgreement() {
        PayActivity pay = paySheet();
        tap(pay, R.id.tv_pay_risk);
        // The tap starts the agreement screen, and nextStarted returns its Intent so the screen
        // can be built with the same extras.
        PayAgreementActivity agreement = Robolectric.buildActivity(PayAgreementActivity.class, nextStarted()).setup().get();
        assertEquals("《风险揭示书》", agreement.tvTitle.getText().toString());
        // The risk-statement link loads the address ending in page/riskpro/7.
        assertTrue(shadowOf(agreement.webView).getLastLoadedUrl().endsWith("page/riskpro/7"));
        // the page is the statement itself
        assertTrue(served(shadowOf(agreement.webView).getLastLoadedUrl()).contains("<h1>风险揭示书</h1>"));
    }

    @Test
    public void job80_agreementWithoutAddressIsPickedByType() {
        // Only the inttype extra is given, with no address. A value of 0 yields the recharge
        // agreement at page/riskpro/0, while the risk link above gives 7.
        Intent recharge = new Intent(app, PayAgreementActivity.class).putExtra("inttype", 0);
        PayAgreementActivity agreement = Robolectric.buildActivity(PayAgreementActivity.class, recharge).setup().get();
        assertEquals("充值协议", agreement.tvTitle.getText().toString());
        assertTrue(shadowOf(agreement.webView).getLastLoadedUrl().endsWith("page/riskpro/0"));
    }

    @Test
    public void job81_weChatPayResultCancelled() {
        // Presets the value the sheet writes on the WeChat hand-off, so the assertion at the end
        // shows the entry screen reset it.
        SpTools.setInt(app, "PAYWEIXIN", 3);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle result = new Bundle();
        // The cancel response is written into a Bundle in the SDK's own format, the way WeChat
        // returns it.
        resp.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = result;
        args.content = "weixin://sendresp";
        // send starts the entry activity, and nextStarted then returns that Intent so the screen
        // can be built from it.
        MMessageActV2.send(app, args);
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted()).setup().get();
        assertTrue(screen.isFinishing());
        // A default of -1 shows the key was written: the cancel resets it to 0, closes the screen
        // and leaves the success flag false.
        assertEquals(0, SpTools.getInt(app, "PAYWEIXIN", -1));
        assertFalse(SpTools.getBoolean(app, "WX_PAY_SUCCESS", false));
    }
}
