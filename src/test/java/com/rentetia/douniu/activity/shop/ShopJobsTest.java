/*
 * Robolectric tests for the shop: listing goods, showing item 1003 as a picture-text page and as a
 * list of issues, and buying it. setUp logs in before each test, so every test starts logged in,
 * and buyingNeedsLogin clears that flag itself. Before item 1003 can be bought, signRiskStatement
 * must sign the risk statement the item shows. It confirms the dialog has closed by reading
 * DialogUtil's private static field through reflection. After buying, the PayActivity result is
 * fed back to the item page, which then switches to its bought state.
 */
package com.rentetia.douniu.activity.shop;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.utils.DialogUtil;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Jobs 76-78 (area 10): browse the shop, view an item, buy it. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() {
        startServer();
        logIn();
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given text
     * exactly, or null if no view matches. contentEquals compares the text as a CharSequence, so
     * styled text still matches. The loop condition ends at once for a view that is not a
     * ViewGroup.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An item page opened as HomeChannelJumpUtils.jumpToShopDetail opens it. */
    private static ShopImageDetail pictureTextItem() {
        Intent item = new Intent(ApplicationProvider.getApplicationContext(), ShopImageDetail.class).putExtra("id", "1003");
        return Robolectric.buildActivity(ShopImageDetail.class, item).setup().get();
    }

    /** Signs the risk statement the item shows first (DialogUtil.showXieYi) and waits until it is accepted. */
    private static void signRiskStatement() {
        // The wait requires the latest dialog to contain cv_gold_confirm, so that an unrelated
        // dialog shown first is not mistaken for the statement.
        waitUntil("the risk statement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cv_gold_confirm) != null);
        Dialog statement = ShadowDialog.getLatestDialog();
        // The select box is tapped before the confirm button, so the confirm tap acts on a ticked
        // statement.
        tap(statement.findViewById(R.id.ll_gold_select));
        tap(statement.findViewById(R.id.cv_gold_confirm));
        // DialogUtil closes the statement it holds last; a late answer to an earlier test's screen may have replaced it
        waitUntil("the signed statement", () -> !heldStatement().isShowing());
    }

    private static Dialog heldStatement() {
        try {
            // The field is static, so get is called with null, and setAccessible is needed because
            // the field is private.
            Field held = DialogUtil.class.getDeclaredField("xieYiDialog");
            held.setAccessible(true);
            return (Dialog) held.get(null);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers inside waitUntil lambdas need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void job76_browseTheShop() {
        ActivityShop shop = Robolectric.buildActivity(ActivityShop.class).setup().get();
        waitUntil("the goods", () -> shown(shop).contains("价值精选组合"));
        assertTrue(shown(shop).contains("金股早知道"));
        View row = find(shop.getWindow().getDecorView(), "价值精选组合");
        // The text view itself has no listener, so the search climbs parent by parent to the first
        // ancestor with a click listener, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent item = nextStarted();
        assertEquals(ShopImageDetail.class.getName(), item.getComponent().getClassName());
        assertEquals("1003", item.getStringExtra("id"));
    }

    @Test
    public void job77_viewAShopItem() {
        ShopImageDetail item = pictureTextItem();
        waitUntil("the item", () -> shown(item).contains("价值精选组合"));
        assertTrue(shown(item).contains("16"));
        // the readers' count of the item's own content, not item 1001's
        assertEquals("1274", ((TextView) item.findViewById(R.id.tv_source)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_shop_video_pay).getVisibility());
        assertEquals("立即购买", ((TextView) item.findViewById(R.id.tv_shop_video_pay)).getText().toString());
        // While the item is unbought, the buy button reads 立即购买 and the 查看详情 area stays hidden.
        assertEquals("paid content stays locked until bought", View.GONE, item.findViewById(R.id.ll_look_detail).getVisibility());
        // the same item as a list of issues, as HomeChannelJumpUtils.jumpToShopDetail opens it: its pay-again button shows
        ActivityDetailList list = Robolectric.buildActivity(ActivityDetailList.class, new Intent(ApplicationProvider.getApplicationContext(),
                ActivityDetailList.class).putExtra("id", "1003").putExtra("sg_subscribe_type", "2").putExtra("sg_good_type", "3")).setup().get();
        waitUntil("the list", () -> shown(list).contains("价值精选组合"));
        assertNotNull(list.<ImageView>findViewById(R.id.bt_repay).getDrawable());
        assertFalse("no note beside its rows", shown(list).contains("暂无数据"));
        // The expected URL is the DOUNIU_SERVER environment value followed by the path, so the
        // server address comes from the test environment. For an unbought item, the list's web
        // area loads the -free page.
        assertEquals("its web area shows the item's page", System.getenv("DOUNIU_SERVER") + "page/spmall/1003-free.html",
                shadowOf(list.<WebView>findViewById(R.id.wb_activity_detail_list)).getLastLoadedUrl());
        // that page describes the item (a buyer's 查看详情 shows it too), and a row of a picture-text item's list
        // (ActivityDetailList.jumpToDetail's Intent) shows a page of its own content
        String described = served(System.getenv("DOUNIU_SERVER") + "page/spmall/1003-free.html");
        // served fetches the page's body, which must carry the item's heading and not the 购买后阅读全文
        // prompt.
        assertTrue(described, described.contains("<h1>价值精选组合</h1>") && !described.contains("购买后阅读全文"));
        ShopImageDetail content = Robolectric.buildActivity(ShopImageDetail.class, new Intent(ApplicationProvider.getApplicationContext(),
                ShopImageDetail.class).putExtra("id", "1003").putExtra("contentdetail", true)).setup().get();
        WebView page = content.findViewById(R.id.wv_shop_image_detail);
        // The page URL is set only after loading, so the test waits for it before fetching what
        // was served.
        waitUntil("the content's page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(served(shadowOf(page).getLastLoadedUrl()).contains("资金面平稳跨月"));
    }

    @Test
    public void job78_buyAShopItem() {
        ShopImageDetail item = pictureTextItem();
        signRiskStatement();
        tap(item.findViewById(R.id.tv_shop_video_pay));
        Intent pay = nextStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order travels to PayActivity as a MySerializableMap under pay_map, and its goodsId
        // and goodsType say which item, and which kind of goods, is being paid for.
        Map<String, Object> order = ((MySerializableMap) pay.getSerializableExtra("pay_map")).getMap();
        assertEquals("1003", order.get("goodsId"));
        assertEquals(PayActivity.GoodsType.Mall, order.get("goodsType"));
        // bought, the item shows its own content and says so on its button
        PayActivity sheet = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        waitForPaySheet(sheet);
        payInNiuBi(sheet, "13800138000");
        // The sheet's result is handed back by hand, since Robolectric does not deliver it. It is
        // this result that makes the item reload as bought.
        shadowOf(item).receiveResult(pay, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        TextView button = item.findViewById(R.id.tv_shop_video_pay);
        waitUntil("the bought item", () -> "已购买".contentEquals(button.getText()));
        // Once bought, the page loads 1003.html rather than the 1003-free.html shown before
        // buying.
        assertEquals(System.getenv("DOUNIU_SERVER") + "page/spmall/1003.html",
                shadowOf(item.<WebView>findViewById(R.id.wv_shop_image_detail)).getLastLoadedUrl());
    }

    @Test
    public void job78_buyingNeedsLogin() {
        ShopImageDetail item = pictureTextItem();
        signRiskStatement();
        // setUp logged in, so the ISLOGIN flag is cleared after the statement is signed, and the
        // buy tap must then start LoginActivity instead of the pay sheet.
        SpTools.setBoolean(item, "ISLOGIN", false);
        tap(item.findViewById(R.id.tv_shop_video_pay));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
