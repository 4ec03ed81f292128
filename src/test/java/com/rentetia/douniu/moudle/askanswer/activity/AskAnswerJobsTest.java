/*
 * Drives the ask-answer screens end to end under Robolectric. Each test builds an activity, polls
 * with waitUntil until data from the server started in setUp appears, taps views, and then checks
 * either the intent the tap queued (read with nextStarted) or the screen built from that intent.
 * State that carries between steps lives outside the activities: the login that logIn and SpTools
 * store, the TIMManager singleton that holds the IM user, and Robolectric's queue of started
 * activities. Pay-sheet outcomes reach the asking screen only through receiveResult, which replays
 * PayActivity's result code and intent as an activity result. The private helpers find rows and
 * dialog parts by their text or by their first clickable view.
 */
package com.rentetia.douniu.moudle.askanswer.activity;

import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.pickedPhoto;
import static com.rentetia.douniu.testing.AppTestSupport.setPaid;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.customermanager.TIMChatActivity;
import com.rentetia.douniu.moudle.askanswer.VideoChatActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.AppointTimeTableActivity;
import com.rentetia.douniu.moudle.askanswer.analyst.OrderDetailActivity;
import com.rentetia.login.LoginActivity;
import com.rentetia.login.LogoutModel;
import com.rentetia.util.SpTools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Area 16, jobs 104-111: ask-answer home, analysts, questions, quality answers, the analyst's orders and the voice call. */
@RunWith(RobolectricTestRunner.class)
public class AskAnswerJobsTest {

    /**
     * Runs before each test, so a test that needs an IM user must log one in itself, as the
     * order-hall tests do with TIMManager.login.
     */
    @Before
    public void setUp() {
        startServer();
        TIMManager.getInstance().logout(null);
    }

    /** The in-process IM outlives the test; later tests start logged out of it. */
    @After
    public void tearDown() {
        TIMManager.getInstance().logout(null);
    }

    @Test
    public void job104_askAnswerHomeListsAnalystsAndMyQuestions() {
        // Logs in first, so the home screen lists my questions instead of the login note that the
        // next test expects.
        logIn();
        AskAnswerHomeActivity home = Robolectric.buildActivity(AskAnswerHomeActivity.class).setup().get();
        waitUntil("the analysts and my questions", () -> texts(home).contains("王立新")
                && texts(home).contains("贵州茅台现在还能买吗？"));
        // The tap goes to the first ancestor of the name's text view that has a click listener,
        // which is the analyst's row.
        clickRowWith(home, "王立新");
        Intent analyst = nextStarted();
        assertEquals(AnalystHomeActivity.class.getName(), analyst.getComponent().getClassName());
        // The analyst is passed by id in the analyst_ubid extra, not by name.
        assertEquals("1001", analyst.getStringExtra(AnalystHomeActivity.analyst_ubid));
    }

    @Test
    public void job104_myQuestionsAskForLoginWhenLoggedOut() {
        AskAnswerHomeActivity home = Robolectric.buildActivity(AskAnswerHomeActivity.class).setup().get();
        waitUntil("the login note", () -> texts(home).contains("登录后查看我的提问"));
    }

    @Test
    public void job105_analystProfileShowsPricesAndBooksAVoiceQuestion() {
        logIn();
        // The analyst id goes in as a string extra under the same key the analysts' list uses.
        AnalystHomeActivity analyst = open(AnalystHomeActivity.class, AnalystHomeActivity.analyst_ubid, "1002");
        waitUntil("the analyst", () -> texts(analyst).contains("李明远"));
        assertTrue(texts(analyst).contains("198.60元/次"));
        // the label the analysts' list gives him
        assertTrue(texts(analyst).contains("价值派"));
        // the picture-text question's price
        assertTrue(texts(analyst).contains("19.80元/次"));
        // getBottom and getTop stay zero until the window is laid out, so the layout pass must
        // come before the title's bottom is compared with the list's top.
        layOut(analyst.getWindow().getDecorView());
        assertTrue("精彩回答 titles the list below it",
                analyst.findViewById(R.id.tv_good_reply_title).getBottom() <= analyst.findViewById(R.id.recyclerView).getTop());
        tap(analyst.findViewById(R.id.rl_voice));
        Intent ask = nextStarted();
        assertEquals(AskActivity.class.getName(), ask.getComponent().getClassName());
        // Type_Array[1] marks the voice booking page, the same value
        // job106_voiceQuestionShowsTheAnalyst sends to get the time picker.
        assertEquals(AskActivity.Type_Array[1], ask.getStringExtra(AskActivity.TYPE_PAGE));
        assertEquals("1002", ask.getStringExtra(AskActivity.analyst_id));
        // Unlike the voice row, the picture-text row starts the pay sheet directly, with no
        // AskActivity in between.
        tap(analyst.findViewById(R.id.rl_pic_text));
        Intent sheet = nextStarted();
        assertEquals(PayActivity.class.getName(), sheet.getComponent().getClassName());
        // the picture-text question is sold at its own price, not the call's
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        waitForPaySheet(pay);
        waitUntil("the picture-text price", () -> texts(pay).contains("图文问答") && texts(pay).contains("20"));
        // paid, its chat is the group of this analyst
        payInNiuBi(pay, "13800138000");
        // Robolectric does not route the sheet's result back by itself, so receiveResult hands the
        // sheet's result code and intent to the analyst screen. That screen then starts the chat
        // whose ChatInfo id is qa followed by the analyst id, here qa1002.
        shadowOf(analyst).receiveResult(sheet, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("qa1002", ((ChatInfo) nextStarted().getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void job105_askingWhileLoggedOutOpensLogin() {
        // There is no logIn call here, so the voice row sends the user to LoginActivity instead of
        // AskActivity.
        AnalystHomeActivity analyst = open(AnalystHomeActivity.class, AnalystHomeActivity.analyst_ubid, "1002");
        tap(analyst.findViewById(R.id.rl_voice));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job106_paidQuestionGoesOnToPayment() {
        logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AskActivity.class);
        intent.putExtra(AskActivity.TYPE_PAGE, AskActivity.Type_Array[0]);
        // The quick question gets an empty analyst id, while the voice tests below pass a real
        // one.
        intent.putExtra(AskActivity.analyst_id, "");
        AskActivity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("宁德时代回调到位了吗？");
        // Tapping pay with the question typed starts the pay sheet that orderAndOpenMine picks up
        // next.
        tap(ask.findViewById(R.id.tv_to_pay));
        // the stand-in's risk check lets the seeded (verified, tested) account buy
        QuestionDetailActivity mine = orderAndOpenMine("宁德时代回调到位了吗？");
        // The order was placed through the rl_pay_alipay row and the confirm dialog was never
        // tapped, so its detail shows the pending-payment note.
        assertTrue(texts(mine).contains("订单待支付，支付后分析师将为您解答。"));
        // paid in 金牛 (by an account marked paid), the sheet's 支付成功 opens the question asked, paid
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("光伏组件降价对龙头有何影响？");
        // Advancing the main looper two seconds runs the delayed work left by the first order
        // before the second tap on the pay button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(ask.findViewById(R.id.tv_to_pay));
        Intent sheet = nextStarted();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        waitForPaySheet(pay);
        waitUntil("the sheet", () -> texts(pay).contains("《风险揭示书》"));
        // The account is marked paid only after the sheet has loaded, so the first order above was
        // placed without it.
        setPaid("13800138000");
        // The latest dialog is recorded so that the wait below can tell the new order's dialog
        // from one shown earlier. getLatestDialog keeps returning the old dialog until another one
        // appears.
        Dialog earlier = ShadowDialog.getLatestDialog();
        // The taps go in order to the agreement tick, the rl_pay_niubi row and the pay button.
        // Each tap follows two idle seconds, so the taps are spaced in looper time.
        for (int id : new int[]{R.id.iv_popup_agreement_noselect, R.id.rl_pay_niubi, R.id.tv_pay_topay}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(pay.findViewById(id));
        }
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != earlier);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm));
        // The success toast is the sign that the payment went through, and only after it is the
        // sheet's result read.
        waitUntil("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(ask).receiveResult(sheet, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // The screen that the ask page starts on the sheet's result is the paid question's detail,
        // built here to read its state.
        QuestionDetailActivity paid = Robolectric.buildActivity(QuestionDetailActivity.class, nextStarted()).setup().get();
        waitUntil("the paid question", () -> texts(paid).contains("光伏组件降价对龙头有何影响？"));
        assertTrue(texts(paid).contains("已支付，分析师将尽快为您解答。"));
    }

    @Test
    public void job106_emptyQuestionIsRefused() {
        logIn();
        AskActivity ask = open(AskActivity.class, AskActivity.TYPE_PAGE, AskActivity.Type_Array[0]);
        // With the question box empty, the pay button shows a toast instead of starting the sheet.
        tap(ask.findViewById(R.id.tv_to_pay));
        assertEquals("请输入您想咨询的问题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job106_questionGoesToPaymentAsTypedWithThePictureLastPicked() {
        logIn();
        // Opens the quick-question page with no analyst id at all, unlike
        // job106_paidQuestionGoesOnToPayment.
        AskActivity ask = open(AskActivity.class, AskActivity.TYPE_PAGE, AskActivity.Type_Array[0]);
        // the gallery's answer (188) for the first slot, then another picture picked in its place
        for (int i = 0; i < 2; i++) {
            // Each pass records the stored IMGURL first and then waits until it differs. The
            // second pass therefore passes only if the second upload replaced the first one's URL.
            String before = SpTools.getString(ask, "IMGURL", "");
            // The picker's result is replayed straight into onActivityResult. The upload it starts
            // finishes later, which is why the wait follows.
            shadowOf(ask).callOnActivityResult(188, Activity.RESULT_OK, pickedPhoto());
            waitUntil("the uploaded picture", () -> !before.equals(SpTools.getString(ask, "IMGURL", "")));
        }
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("宁德时代 回调到位了吗？");
        // Two idle seconds pass before the tap. The text typed above keeps its inner space, and
        // the sheet's question_text extra must match it character for character.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(ask.findViewById(R.id.tv_to_pay));
        Intent sheet = nextStarted();
        assertEquals("宁德时代 回调到位了吗？", sheet.getStringExtra("question_text"));
        // The sheet carries the URL stored last under IMGURL, which is the second picture.
        assertEquals(SpTools.getString(ask, "IMGURL", ""), sheet.getStringExtra("question_img"));
    }

    @Test
    public void job106_voiceQuestionShowsTheAnalyst() {
        logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AskActivity.class);
        intent.putExtra(AskActivity.TYPE_PAGE, AskActivity.Type_Array[1]);
        intent.putExtra(AskActivity.analyst_id, "1001");
        AskActivity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        waitUntil("the analyst", () -> texts(ask).contains("王立新"));
        // The voice page shows the time selection row, which the booking below depends on.
        assertTrue(ask.findViewById(R.id.ll_time_select).isShown());
        // a booking needs a slot: paying before one is picked is refused
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("军工板块还能追吗？");
        // Tapping pay with text but no slot still opens the sheet; only the sheet's own pay button
        // refuses.
        tap(ask.findViewById(R.id.tv_to_pay));
        PayActivity unbooked = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        waitForPaySheet(unbooked);
        for (int id : new int[]{R.id.iv_popup_agreement_noselect, R.id.rl_pay_alipay, R.id.tv_pay_topay}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(unbooked.findViewById(id));
        }
        // The refusal is a toast raised by the pay attempt, so the wait polls the latest toast
        // rather than the sheet's views.
        waitUntil("the refusal", () -> "请选择预约时间".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(ask.findViewById(R.id.rl_select));
        Dialog times = ShadowDialog.getLatestDialog();
        RecyclerView slots = times.findViewById(R.id.recyclerView);
        // The slot list gets its adapter once the day's times have loaded, so a non-null adapter
        // marks the first day as ready.
        waitUntil("the day's times", () -> slots.getAdapter() != null);
        RecyclerView.Adapter<?> today = slots.getAdapter();
        tap(times.findViewById(R.id.ll_next_day));
        // Switching day puts a new adapter on the list, so comparing identity with today's adapter
        // detects the next day's times.
        waitUntil("the next day's times", () -> slots.getAdapter() != today);
        // A RecyclerView has no child views until it is laid out, so without this pass
        // getChildAt(0) would find no slot.
        layOut(times.getWindow().getDecorView());
        tap(slots.getChildAt(0).findViewById(R.id.ll_item));
        // The pattern MM-dd writes tomorrow's month and day with two digits each, in the form the
        // ask screen uses to label the picked slot.
        String nextDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"));
        assertEquals(nextDay + " 09:30-10:00", ((TextView) ask.findViewById(R.id.tv_select_time)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_question_content)).setText("券商板块还能持有吗？");
        tap(ask.findViewById(R.id.tv_to_pay));
        // the sheet charges the analyst's own call price (1688.00元/次 on the profile), in whole 金牛
        waitUntil("the pay sheet", () -> shadowOf(ask.getApplication()).peekNextStartedActivity() != null);
        PayActivity sheet = Robolectric.buildActivity(PayActivity.class, shadowOf(ask.getApplication()).peekNextStartedActivity()).setup().get();
        waitForPaySheet(sheet);
        waitUntil("王立新's call price", () -> texts(sheet).contains("1688"));
        QuestionDetailActivity mine = orderAndOpenMine("券商板块还能持有吗？");
        assertTrue(texts(mine).contains("待支付"));
        // The detail prints the booking as LocalDate's ISO text followed by the slot's start with
        // seconds.
        assertTrue(texts(mine).contains("我的预约时间：" + LocalDate.now().plusDays(1) + " 09:30:00"));
    }

    /**
     * Pays for the question AskActivity passed to the pay sheet: the question or booking is saved and its order
     * made, never paid. Opens it from my questions, where it is kept.
     */
    private static QuestionDetailActivity orderAndOpenMine(String question) {
        // Every caller leaves the sheet intent next in the queue, so the first started activity
        // must be PayActivity.
        Intent sheet = nextStarted();
        assertEquals(PayActivity.class.getName(), sheet.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        waitForPaySheet(pay);
        // The rl_pay_alipay row is picked here and the confirm dialog is never tapped, so the
        // order is made but stays unpaid.
        for (int id : new int[]{R.id.iv_popup_agreement_noselect, R.id.rl_pay_alipay, R.id.tv_pay_topay}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(pay.findViewById(id));
        }
        // Waiting for a dialog that holds the confirm button makes sure the order exists before my
        // questions are read.
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        // A fresh home screen is built, so its list of my questions is loaded after the order was
        // saved.
        AskAnswerHomeActivity home = Robolectric.buildActivity(AskAnswerHomeActivity.class).setup().get();
        waitUntil("my question", () -> texts(home).contains(question));
        clickRowWith(home, question);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, nextStarted()).setup().get();
        waitUntil("its detail", () -> texts(detail).contains(question));
        return detail;
    }

    @Test
    public void job107_quickQuestionDetailListsAnsweringAnalysts() {
        logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuestionDetailActivity.class);
        // question_types[0] opens the quick-question detail keyed by pmo_id; the booked-call test
        // uses question_types[1].
        intent.putExtra("question_type", QuestionDetailActivity.question_types[0]);
        intent.putExtra("pmo_id", "1001");
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        waitUntil("the answering analyst", () -> texts(detail).contains("王立新"));
        // the question its row in my questions shows; the analyst's labels as his profile gives them
        assertTrue(texts(detail).contains("贵州茅台现在还能买吗？"));
        assertTrue(texts(detail).contains("短线"));
        assertFalse(texts(detail).contains("取消订单"));
        // pulled up, the list goes on with the next page of analysts, not the first one again
        SmartRefreshLayout more = (SmartRefreshLayout) ((ViewGroup) detail.findViewById(R.id.recyclerView)).getChildAt(0);
        // The view with id recyclerView holds the SmartRefreshLayout as its first child, so the
        // pull-up is driven on that child. The two idle seconds that follow let the posted
        // load-more work run.
        more.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the next analysts", () -> shown(detail).contains("张海涛"));
        // Exactly one row with the first analyst proves that the next page was appended rather
        // than the first page loaded again.
        assertEquals(1, Collections.frequency(shown(detail), "王立新"));
        // and the load-more ends, so that another pull-up asks again
        waitUntil("the load-more to end", () -> !more.isLoading());
        clickRowWith(detail, "王立新");
        Intent chat = nextStarted();
        assertEquals(TIMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("qa1001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // The chat opens in TIMChatActivity.module[4], the value passed from a question detail.
        assertEquals(TIMChatActivity.module[4], chat.getStringExtra("module"));
    }

    @Test
    public void job107_bookedCallCanBeCancelled() {
        logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuestionDetailActivity.class);
        intent.putExtra("question_type", QuestionDetailActivity.question_types[1]);
        intent.putExtra("pmo_id", "1002");
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // Waiting for the booking time makes sure the detail has loaded before its button is read.
        waitUntil("the booking", () -> texts(detail).contains("我的预约时间：2024-05-21 14:00:00"));
        TextView cancel = detail.findViewById(R.id.tv_base_done);
        assertEquals("取消订单", cancel.getText().toString());
        tap(cancel);
        waitUntil("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null);
        // a question over 取消订单 and 关闭, side by side, a finger high
        View asks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Despite their ids, the view with the cannel id is the one that cancels the order, and
        // the tap below relies on this.
        View no = asks.findViewById(R.id.tv_confirm_pay_dialog_cannel), close = asks.findViewById(R.id.tv_confirm_pay_dialog_confirm);
        layOut(asks);
        // Once laid out, the two buttons share a top edge and the first ends before the second
        // begins. The height check asks for 40 density-independent pixels, which at density 2.0
        // means at least 80 pixels.
        assertTrue(find(asks, "确定要取消该订单吗？") != null && no.getTop() == close.getTop() && no.getRight() <= close.getLeft()
                && no.getHeight() >= 40 * no.getResources().getDisplayMetrics().density);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_cannel));
        waitUntil("the cancellation", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the cancelled booking", () -> texts(detail).contains("已取消"));
        // After the cancellation the button is hidden, so the order cannot be cancelled a second
        // time from this screen.
        assertFalse(cancel.isShown());
    }

    @Test
    public void job108_qualityAnswersOpenTheirDetail() {
        // No logIn is made, so the quality answers list loads without an account.
        GoodReplyListActivity list = Robolectric.buildActivity(GoodReplyListActivity.class).setup().get();
        waitUntil("the quality answers", () -> texts(list).contains("新能源车销量再创新高，产业链持续受关注"));
        clickRowWith(list, "新能源车销量再创新高，产业链持续受关注");
        Intent open = nextStarted();
        GoodReplyDetailActivity detail = Robolectric.buildActivity(GoodReplyDetailActivity.class, open).setup().get();
        waitUntil("the answer", () -> texts(detail).contains("新能源车销量再创新高，产业链持续受关注"));
        assertTrue(texts(detail).contains("李明远"));
    }

    @Test
    public void job109_youAskIAnswerListsAnalystsWithFilters() {
        // No logIn is made here either. The filter bar's first label must show along with the
        // analysts.
        AskAnswerListActivity list = Robolectric.buildActivity(AskAnswerListActivity.class).setup().get();
        waitUntil("the analysts", () -> texts(list).contains("王立新"));
        assertTrue(texts(list).contains("全部"));
        clickRowWith(list, "王立新");
        assertEquals("1001", nextStarted().getStringExtra(AnalystHomeActivity.analyst_ubid));
    }

    @Test
    public void job110_analystOrderHallListsVoiceOrders() {
        // The other phone number logs in the analyst account, whose order hall lists the calls
        // booked with it.
        logIn("13900139000");
        // The class name is written out in full because this package has its own
        // AnalystHomeActivity, the profile screen opened in job105.
        com.rentetia.douniu.moudle.askanswer.analyst.AnalystHomeActivity hall = Robolectric.buildActivity(
                com.rentetia.douniu.moudle.askanswer.analyst.AnalystHomeActivity.class).setup().get();
        waitUntil("the voice orders", () -> texts(hall).contains("白酒板块调整到位了吗？"));
        // a row names the user who booked the call, its state in words and the booked half hour; only its own calls
        View row = (View) find(hall.getWindow().getDecorView(), "白酒板块调整到位了吗？").getParent();
        // The question text's parent is the row layout that holds the name, status and time views
        // read here.
        assertEquals("牛友8000", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待通话", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("预约时间: 2024-05-20 14:30:00 - 2024-05-20 15:00:00", ((TextView) row.findViewById(R.id.tv_appoint_time)).getText().toString());
        assertFalse(texts(hall).contains("新能源板块后市怎么看？"));
        // its ended orders: the client who asked and his own words
        waitUntil("the ended orders", () -> texts(hall).contains("谢谢老师，我先减仓观望。"));
        View ended = (View) find(hall.getWindow().getDecorView(), "谢谢老师，我先减仓观望。").getParent();
        assertEquals("牛友8000", ((TextView) ended.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(texts(hall).contains("贵州茅台现在还能买吗？"));
        clickRowWith(hall, "白酒板块调整到位了吗？");
        // the tap starts its screen at once; an earlier test's answer may have started a chat screen before it
        Intent order = null;
        // Drains the whole started-activity queue and keeps the last intent, which is the one this
        // tap started.
        for (Intent next; (next = shadowOf(hall.getApplication()).getNextStartedActivity()) != null; ) {
            order = next;
        }
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("order_id"));
        // the schedule is the analyst account's own (its slots, not 王立新's)
        tap(hall.findViewById(R.id.tv_base_confirm));
        AppointTimeTableActivity table = Robolectric.buildActivity(AppointTimeTableActivity.class, nextStarted()).setup().get();
        waitUntil("the analyst's own schedule", () -> shown(table).contains("11:00-11:30"));
        assertFalse(shown(table).contains("09:30-10:00"));
        // the ended order's chat (the analyst in IM) is its group's, titled by the client who asked
        TIMManager.getInstance().login("10002", "sig10002", null);
        clickRowWith(hall, "谢谢老师，我先减仓观望。");
        TIMChatActivity chat = Robolectric.buildActivity(TIMChatActivity.class, nextStarted()).setup().get();
        TextView title = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getLeftTitle();
        waitUntil("the client's name", () -> title.getText().toString().trim().equals("牛友8000"));
    }

    @Test
    public void job110_grabbingAnOrderOpensTheQuestionsGroupChat() {
        logIn("13900139000");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", "1003");
        intent.putExtra("module_type", "1030");
        intent.putExtra("order_status", OrderDetailActivity.order_status_array[0]);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("the order", () -> texts(order).contains("待抢的订单")
                && texts(order).contains("银行股适合长期持有吗？"));
        assertFalse(order.findViewById(R.id.tv_bottom_tip).isShown());
        // The grab shows a dialog, and clickDialogContent taps its first clickable view, which
        // starts the group chat.
        tap(order.findViewById(R.id.iv_btn_grab_order));
        waitUntil("the grabbed dialog", () -> ShadowDialog.getLatestDialog() != null);
        clickDialogContent(ShadowDialog.getLatestDialog());
        Intent chat = nextStarted();
        assertEquals("qa1003", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // getIntExtra defaults to -1, so a missing role fails the comparison instead of passing as
        // zero.
        assertEquals(TIMChatActivity.roles[3], chat.getIntExtra("role", -1));
        // the grabbing analyst is the order's analyst there: his chat is titled with the client, without the client's tip
        TIMManager.getInstance().login("10002", "sig10002", null);
        // The same intent the grab started is built after the IM login, so the title comes from
        // that user's side of the group.
        TIMChatActivity group = Robolectric.buildActivity(TIMChatActivity.class, chat).setup().get();
        TextView title = ((ChatLayout) group.findViewById(R.id.chat_layout)).getTitleBar().getLeftTitle();
        waitUntil("the chat's title", () -> !title.getText().toString().trim().isEmpty());
        assertEquals("牛友8000", title.getText().toString().trim());
        assertFalse(texts(group).contains("还可以追问3次"));
        // the grab is kept: the order opened again is no longer offered, and a second grab is refused
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Built again from the same intent, the order is loaded afresh, so the grabbed note shows
        // the grab was kept beyond the first screen.
        waitUntil("the grabbed order", () -> texts(again).contains("您已经抢过该订单，静待用户选择啦~"));
        tap(again.findViewById(R.id.iv_btn_grab_order));
        waitUntil("the refusal", () -> "您已经抢过该订单".equals(ShadowToast.getTextOfLatestToast()));
        // the voice order of the same number is another order: its call is not marked made
        Intent call = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity.class)
                .putExtra("order_id", "1003").putExtra("module_type", "1031").putExtra("order_status", "1");
        // The order id is the same but module_type is 1031 instead of 1030, which selects a
        // separate order with its own question.
        OrderDetailActivity voice = Robolectric.buildActivity(OrderDetailActivity.class, call).setup().get();
        waitUntil("the voice order", () -> texts(voice).contains("券商股还能拿多久？"));
        assertFalse(voice.findViewById(R.id.tv_bottom_tip).isShown());
    }

    @Test
    public void job111_analystsCallRingsTheUserWhoAnswers() {
        // Stores account 1002 as the caller, with IM signature sig1002.
        useAccount("1002");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", "1002");
        intent.putExtra("module_type", "1031");
        intent.putExtra("order_status", "1");
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("the order", () -> texts(order).contains("新能源板块后市怎么看？") && texts(order).contains("牛友8000"));
        tap(order.findViewById(R.id.iv_btn_call));
        VideoChatActivity caller = Robolectric.buildActivity(VideoChatActivity.class, nextStarted()).setup().get();
        // The caller's screen opens in the calling state while it waits for the other side.
        assertTrue(caller.findViewById(R.id.rl_calling).isShown());

        // Switching accounts logs the IM out and stores 10001's id and signature for the home
        // screen built next.
        useAccount("10001");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent ringing = nextStarted();
        // Home may start other screens first, so the loop skips each one until it reaches the
        // VideoChatActivity intent of the incoming call.
        while (!VideoChatActivity.class.getName().equals(ringing.getComponent().getClassName())) {
            ringing = nextStarted();
        }
        // acceptId carries the caller's id, 1002, which useAccount stored above.
        assertEquals("1002", ringing.getStringExtra(VideoChatActivity.acceptId));
        VideoChatActivity callee = Robolectric.buildActivity(VideoChatActivity.class, ringing).setup().get();
        waitUntil("the calling analyst's name", () -> texts(callee).contains("李明远"));
        tap(callee.findViewById(R.id.ll_accept));
        assertEquals("已接通", ShadowToast.getTextOfLatestToast());
        assertTrue(callee.findViewById(R.id.rl_calling).isShown());
        tap(callee.findViewById(R.id.ll_phone));
        waitUntil("the hang-up prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        // Confirming the hang-up prompt finishes the callee's screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm));
        assertTrue(callee.isFinishing());
    }

    /**
     * Builds an activity from an intent that holds a single string extra, for screens that need
     * only one key.
     */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type);
        intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the IM out as the app's logout does and stores another account's login and IM signature. */
    private static void useAccount(String ubId) {
        LogoutModel.exitLogin(ApplicationProvider.getApplicationContext(), false);
        // Waiting for an empty IM login user makes sure the previous session has ended before
        // another account is stored.
        waitUntil("the IM logout", () -> TIMManager.getInstance().getLoginUser().isEmpty());
        logIn();
        // These two values are written after logIn, so they are the last ones stored whatever
        // logIn itself writes.
        SpTools.setString(ApplicationProvider.getApplicationContext(), "USERID", ubId);
        // The signature is sig followed by the id, for example 10001 gives sig10001, the same form
        // the order-hall tests pass to TIMManager.login.
        SpTools.setString(ApplicationProvider.getApplicationContext(), "userSign", "sig" + ubId);
    }

    /** Clicks the nearest clickable view around the text. */
    private static void clickRowWith(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // Climbs the parent chain until a view has a click listener, so a tap on text inside a row
        // reaches the row's handler.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /**
     * Descends from the dialog's decor view through each first child until it reaches a view with
     * a click listener, then taps it.
     */
    private static void clickDialogContent(Dialog dialog) {
        View v = dialog.getWindow().getDecorView();
        while (!v.hasOnClickListeners()) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        tap(v);
    }

    /**
     * Gathers the text of every TextView in the dialog's window, starting from the decor view.
     */
    private static List<String> dialogTexts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Adds a TextView's text and then recurses into each child of a ViewGroup in order, so texts
     * come out in tree order with parents before children.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
