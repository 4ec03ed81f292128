/*
 * Robolectric tests that drive the live screens: the TV home list, the password gate, landscape
 * and portrait rooms, replays, report, ban and the text live show. startServer runs before each
 * test, and logIn and setPaid pick the account. Every activity opened through open is recorded, so
 * tearDown can close it and the shared MQTT connection even when an assertion fails. Screens are
 * read by laying out the whole window at a fixed size and collecting its texts, and waits poll
 * through waitUntil. Navigation is checked on the next started intent's target class and extras,
 * and the test opens that target itself. Chat and text-live pushes go through a real broker via
 * publishUntil.
 */
package com.rentetia.douniu.activity.liveuser;

import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.setPaid;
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
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.ComplaintActivity;
import com.rentetia.douniu.activity.liveshow.LivingActivity;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.login.LoginActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 49-56: the TV home, password rooms, landscape and portrait rooms (chat over MQTT, gifts, rank), replays, report, ban, the text live show. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Used to build the rooms' intents, and, through shadowOf(app), to reach the latest popup
     * window and the activities the app has started.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Kept in opening order, so a test can reach an earlier room by index, as job51 does with
     * opened.get(1).
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // The server must be up before any screen is built, because the screens request their data
        // as soon as they are created.
        startServer();
    }

    /** The rooms run timers and hold the MQTT connection: they are closed after each test. */
    @After
    public void tearDown() {
        // Each controller is driven through pause, stop and destroy, so the rooms' timers and
        // subscriptions end before the next test.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // MQTTConfig is reached through getInstance, a single instance that outlives the
        // activities, so it is disconnected on its own after them.
        MQTTConfig.getInstance().disconnect();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity to its resumed state. The controller is recorded at once, so
        // tearDown closes it even if the test fails before the end.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Lays the window out, tall enough for the rooms' long flat layouts to give their lists room, and lists its texts. */
    private static List<String> shown(Activity activity) {
        layOut(activity.getWindow().getDecorView());
        return texts(activity);
    }

    private static void layOut(View view) {
        // Exact specs of 1080 x 10000 px make every row of a long layout get measured and bound; a
        // shorter window would leave later RecyclerView rows without a view holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
    }

    /** Taps a row of a list; the clock moves on first, past the app's double-tap guards. */
    private static void tapRow(Activity activity, RecyclerView list, int position) {
        // Moving the main looper's clock 2 s forward gets past the double-tap guards. The layout
        // that follows makes findViewHolderForAdapterPosition return the row's holder rather than
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shown(activity);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String target(Intent intent) {
        // The intents asserted here name their target class explicitly, so the component's class
        // name identifies the screen.
        return intent.getComponent().getClassName();
    }

    /** Publishes to the room's topic on the real broker, again every half second until the screen shows it. */
    private static void publishUntil(String topic, String json, String what, BooleanSupplier shown) throws Exception {
        // The broker's host and port come from the APOLLO_HOST and APOLLO_PORT environment
        // variables. MemoryPersistence keeps the client's in-flight state in memory only.
        MqttClient client = new MqttClient("tcp://" + System.getenv("APOLLO_HOST") + ":" + System.getenv("APOLLO_PORT"),
                MqttClient.generateClientId(), new MemoryPersistence());
        client.connect();
        try {
            // A one-element array lets the lambda update the last publish time. Starting at 0
            // makes the first poll publish at once.
            long[] last = {0};
            waitUntil(what, () -> {
                // QoS 0 and retained=false mean a message sent before the room has subscribed is
                // simply dropped by the broker, so it is sent again whenever more than 500 ms have
                // passed.
                if (System.currentTimeMillis() - last[0] > 500) {
                    last[0] = System.currentTimeMillis();
                    try {
                        client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 0, false);
                    } catch (Exception e) {
                        // BooleanSupplier cannot throw checked exceptions, so a publish failure is
                        // rethrown unchecked and ends the wait.
                        throw new IllegalStateException(e);
                    }
                }
                // 300 ms of looper time lets the app's message callbacks reach the screen before
                // shown is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return shown.getAsBoolean();
            });
        } finally {
            client.disconnect();
            client.close();
        }
    }

    private static String chat(String sender, String info) {
        // Builds a chat message of type "3" with info_type "1". sender and info are spliced into
        // the JSON text as given; ub_id and the three colours are fixed.
        return "{\"type\":\"3\",\"data\":{\"info_type\":\"1\",\"sender\":\"" + sender + "\",\"info\":\"" + info
                + "\",\"ub_id\":\"20001\",\"user_rgb\":\"fb6733\",\"info_rgb\":\"000000\",\"info_rgb2\":\"FFFFFF\"}}";
    }

    private TVHomeActivity tvHome() {
        TVHomeActivity home = open(TVHomeActivity.class, new Intent(app, TVHomeActivity.class));
        // The evening title is the condition because its appearance means the room list has loaded
        // from the server.
        waitUntil("the live rooms", () -> shown(home).contains("收评直播：明日展望"));
        return home;
    }

    @Test
    public void job49_browseLiveRoomsAndEnterOne() {
        logIn();
        TVHomeActivity home = tvHome();
        assertTrue(shown(home).containsAll(List.of("斗牛TV", "早盘直播：开盘策略", "午间复盘：热点追踪")));
        // Row 0 is room 1001. Logged in, it opens the landscape player with lvr_type "0".
        tapRow(home, home.findViewById(R.id.rv_zhibo_list), 0);
        Intent room = nextStarted();
        assertEquals(LandscapeLiveActivity.class.getName(), target(room));
        assertEquals("1001", room.getStringExtra("lvr_id"));
        assertEquals("0", room.getStringExtra("lvr_type"));
    }

    /** On a phone's 1080 x 1920 window, the one taps lay out: on Robolectric's smaller default one, a relayout that an
     * image landing asks for takes the second row of rooms off the list before it is tapped. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void job49_portraitAndLockedRoomsAndGuests() {
        // No logIn yet, so the first tap is made as a guest.
        TVHomeActivity home = tvHome();
        RecyclerView list = home.findViewById(R.id.rv_zhibo_list);
        // A guest tapping row 1 is sent to LoginActivity rather than into the room.
        tapRow(home, list, 1);
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        logIn();
        // The same row, tapped again after logIn, now opens the portrait player.
        tapRow(home, list, 1);
        assertEquals(PortraitLiveActivity.class.getName(), target(nextStarted()));
        // Row 2 is room 1003, which is locked, so it opens the password screen carrying that
        // room's id.
        tapRow(home, list, 2);
        Intent password = nextStarted();
        assertEquals(ActivityInputPassword.class.getName(), target(password));
        assertEquals("1003", password.getStringExtra("lvr_id"));
        // the strip's card of that room is as locked as its row
        tapRow(home, home.findViewById(R.id.rv_zhibo_recommend), 2);
        assertEquals(ActivityInputPassword.class.getName(), target(nextStarted()));
    }

    private ActivityInputPassword passwordRoom() {
        logIn();
        // These extras carry room 1003 and lvr_type "2", the values of the locked row that job49
        // reaches through the home list.
        Intent intent = new Intent(app, ActivityInputPassword.class).putExtra("lvr_id", "1003").putExtra("lvr_type", "2")
                .putExtra("repeat_count", "1274").putExtra("phone", "400-820-8888").putExtra("position", 2);
        return open(ActivityInputPassword.class, intent);
    }

    @Test
    public void job50_enterPasswordRoom() {
        ActivityInputPassword screen = passwordRoom();
        screen.<EditText>findViewById(R.id.et_zhibo_input_password).setText("123456");
        // A six-digit password accepted by the server opens the portrait room for 1003 and
        // finishes the password screen.
        tap(screen.findViewById(R.id.tv_zhibo_input_into));
        Intent room = nextStarted();
        assertEquals(PortraitLiveActivity.class.getName(), target(room));
        assertEquals("1003", room.getStringExtra("lvr_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job50_shortOrWrongPasswordIsRefused() {
        ActivityInputPassword screen = passwordRoom();
        EditText password = screen.findViewById(R.id.et_zhibo_input_password);
        // Three digits are refused on the device: the toast is asserted straight away, with no
        // wait for an answer.
        password.setText("123");
        tap(screen.findViewById(R.id.tv_zhibo_input_into));
        assertEquals("请输入六位密码！", ShadowToast.getTextOfLatestToast());
        // A six-digit wrong password goes to the server. Its refusal clears the field, which is
        // what the wait watches for.
        password.setText("654321");
        tap(screen.findViewById(R.id.tv_zhibo_input_into));
        waitUntil("the refusal", () -> password.getText().length() == 0);
        assertFalse(screen.isFinishing());
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // Six characters with a letter pass the length check and get the same server refusal as a
        // wrong password.
        password.setText("12345a");
        tap(screen.findViewById(R.id.tv_zhibo_input_into));
        waitUntil("the refusal of letters", () -> password.getText().length() == 0);
        assertFalse(screen.isFinishing());
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }

    /** A password beginning with 0 is sent as typed. */
    @Test
    public void job50_passwordBeginningWithZero() {
        ActivityInputPassword screen = passwordRoom();
        // The server accepts "012345" only as the six characters typed, so the room opening shows
        // the leading zero was kept.
        screen.<EditText>findViewById(R.id.et_zhibo_input_password).setText("012345");
        tap(screen.findViewById(R.id.tv_zhibo_input_into));
        assertEquals(PortraitLiveActivity.class.getName(), target(nextStarted()));
    }

    private LandscapeLiveActivity landscapeRoom() {
        // Room 1001 with repeat_count "1200" is a free room; job51 later expects the audience
        // count to stay at that 1200.
        Intent intent = new Intent(app, LandscapeLiveActivity.class).putExtra("lvr_id", "1001")
                .putExtra("repeat_count", "1200").putExtra("lvr_type", "0");
        LandscapeLiveActivity room = open(LandscapeLiveActivity.class, intent);
        waitUntil("the room", () -> shown(room).contains("早盘直播：开盘策略"));
        return room;
    }

    @Test
    public void job51_watchLandscapeRoomWithChat() throws Exception {
        logIn();
        LandscapeLiveActivity room = landscapeRoom();
        assertTrue(shown(room).contains("王立新"));
        assertTrue("a free room offers no trial, buy or ad bar", Collections.disjoint(shown(room), List.of("数量", "购买", "名称", "价格")));
        // ll_chat switches the room to its chat tab, so the pushed line lands in a list that is
        // shown.
        tap(room.findViewById(R.id.ll_chat));
        publishUntil("live/1001/comm", chat("牛友张三", "看好后市"), "the chat line", () -> shown(room).contains("看好后市"));
        // The sender's name is shown with a trailing full-width colon, apart from the message
        // text.
        assertTrue(shown(room).contains("牛友张三："));
        // the audience count the room asks for every second is its own
        long since = System.currentTimeMillis();
        // Two seconds of wall time lets at least two audience requests come back before the count
        // is read.
        waitUntil("the next audience counts", () -> System.currentTimeMillis() - since > 2000);
        assertEquals("1200", room.<TextView>findViewById(R.id.tv_hot).getText().toString());
        // a paid room's 购买 opens the sheet of its fees
        Intent paidRoom = new Intent(app, LandscapeLiveActivity.class)
                .putExtra("lvr_id", "1004").putExtra("repeat_count", "860").putExtra("lvr_type", "0");
        // This is the second controller in opened (index 1), which the pause and resume below
        // refer to.
        LandscapeLiveActivity paid = open(LandscapeLiveActivity.class, paidRoom);
        waitUntil("the paid room", () -> shown(paid).contains("付费直播：主力资金揭秘"));
        // the trial's countdown, with its 购买, shows five seconds in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(paid.findViewById(R.id.btn_trial_count_buy));
        // The started intent is built here, because Robolectric records started activities without
        // creating them.
        PayActivity sheet = open(PayActivity.class, nextStarted());
        waitForPaySheet(sheet);
        // The fee is matched as " 50" with its leading space, the form the sheet shows it in.
        waitUntil("the room's fee", () -> shown(sheet).contains(" 50"));
        assertFalse("the other goods' price list stays hidden", sheet.findViewById(R.id.rv_pay_price).isShown());
        View fee = find(sheet.findViewById(R.id.rv_pay_price_livetrail), "单场");
        // The fee label's parent must be the rl_item_pay_price box, which checks how the row is
        // laid out.
        assertEquals("the fee's texts sit on its coloured box", R.id.rl_item_pay_price, ((View) fee.getParent()).getId());
        // back from the sheet the room reloads its detail, its heartbeat already scheduled
        opened.get(1).pause().resume();
        long back = System.currentTimeMillis();
        waitUntil("the reloaded detail", () -> System.currentTimeMillis() - back > 1000);
        // bought, the room is no longer on trial
        payInNiuBi(sheet, "13800138000");
        LandscapeLiveActivity bought = open(LandscapeLiveActivity.class, paidRoom);
        waitUntil("the bought room", () -> shown(bought).contains("付费直播：主力资金揭秘"));
        // Seven seconds of looper time goes past the five-second point where an unbought room
        // would show its trial bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(bought.findViewById(R.id.ll_trial_count).isShown());
        // a room without gifts or replays says so
        tap(paid.findViewById(R.id.ll_rank));
        waitUntil("the rank's note", () -> shown(paid).contains("暂无送礼，去送礼"));
        tap(paid.findViewById(R.id.ll_rewatch));
        waitUntil("the replays' note", () -> shown(paid).contains("暂无回放"));
    }

    @Test
    public void job51_giftsAndRank() {
        logIn();
        LandscapeLiveActivity room = landscapeRoom();
        tap(room.findViewById(R.id.ll_rank));
        waitUntil("the rank", () -> shown(room).contains("张海涛"));
        // The rank list is searched for the anchor's name: 王立新 is shown in the room, but not as a
        // row of its rank.
        assertNull("the room's own rank, which its anchor is not on", find(room.findViewById(R.id.rv_rank), "王立新"));
        tap(room.findViewById(R.id.bt_send_present));
        // The gift panel is a PopupWindow, not a dialog, so it is found through the shadow
        // application.
        waitUntil("the gifts", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow gifts = shadowOf(app).getLatestPopupWindow();
        View content = gifts.getContentView();
        // The popup's content sits outside the activity window, so it is laid out by hand before
        // its grid has view holders.
        layOut(content);
        RecyclerView grid = content.findViewById(R.id.rv_gift_items);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The first gift is selected through its ll_present tile before send is tapped.
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_present));
        tap(content.findViewById(R.id.tv_present_send));
        // The balance field reads 8 after the send.
        assertEquals("8", content.<TextView>findViewById(R.id.et_present_myniubi).getText().toString());
        // The wait checks that the latest dialog has the confirm button, not just that some dialog
        // exists. Confirming it opens the wallet.
        waitUntil("the top-up prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_notification_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_notification_confirm));
        assertEquals(ActivityMyselfNewWallet.class.getName(), target(nextStarted()));
    }

    @Test
    public void job51_guestGiftGoesToLogin() {
        // No logIn: a guest's gift tap goes to LoginActivity instead of opening the panel.
        LandscapeLiveActivity room = landscapeRoom();
        tap(room.findViewById(R.id.bt_send_present));
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }

    @Test
    public void job52_watchPortraitRoomWithChat() throws Exception {
        logIn();
        // Room 1002 opens in portrait with no lvr_type extra.
        Intent intent = new Intent(app, PortraitLiveActivity.class).putExtra("lvr_id", "1002").putExtra("repeat_count", "1237");
        PortraitLiveActivity room = open(PortraitLiveActivity.class, intent);
        waitUntil("the room", () -> shown(room).contains("李明远"));
        assertTrue("a free room offers no trial, buy or ad bar", Collections.disjoint(shown(room), List.of("数量", "购买", "名称", "价格")));
        assertFalse("a plain user is offered no danmaku ban", room.findViewById(R.id.iv_ban_danmu).isShown());
        publishUntil("live/1002/comm", chat("牛友李四", "关注券商"), "the chat line", () -> shown(room).contains("关注券商"));
        // A room whose anchor is away shows its replay entry; its replays come with an answer of their own.
        PortraitLiveActivity away = open(PortraitLiveActivity.class,
                new Intent(app, PortraitLiveActivity.class).putExtra("lvr_id", "1003").putExtra("repeat_count", "1274"));
        View entry = away.findViewById(R.id.iv_zhibo_history);
        waitUntil("the replay entry", entry::isShown);
        Intent[] replay = new Intent[1];
        // Each poll taps again and takes the next started activity, so a tap made before the
        // replay answer arrives is simply retried.
        waitUntil("the replay", () -> {
            tap(entry);
            return (replay[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        assertEquals(HistoryDetailActivity.class.getName(), target(replay[0]));
        // The replay screen's extra key is lvrr_id, not lvr_id, yet carries the same room id.
        assertEquals("1003", replay[0].getStringExtra("lvrr_id"));
    }

    /** A gift sent before the rank was ever opened refreshes a rank that is not built yet; the rank opens later. */
    @Test
    public void job52_giftInPortraitRoom() {
        logIn();
        // setPaid on the logged-in account lets the gift succeed, where job51 got the top-up
        // prompt instead.
        setPaid("13800138000");
        PortraitLiveActivity room = open(PortraitLiveActivity.class,
                new Intent(app, PortraitLiveActivity.class).putExtra("lvr_id", "1002").putExtra("repeat_count", "1237"));
        waitUntil("the room", () -> shown(room).contains("李明远"));
        tap(room.findViewById(R.id.iv_sendgift));
        waitUntil("the gifts", () -> shadowOf(app).getLatestPopupWindow() != null);
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        layOut(content);
        RecyclerView grid = content.findViewById(R.id.rv_gift_items);
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_present));
        tap(content.findViewById(R.id.tv_present_send));
        waitUntil("the sent gift", () -> "礼物赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        long sent = System.currentTimeMillis();
        // 1.5 s of wall time lets the rank refresh that the gift triggers run before the rank
        // popup has ever been built.
        waitUntil("the rank's refresh", () -> System.currentTimeMillis() - sent > 1500);
        tap(room.findViewById(R.id.iv_rank));
        View rank = shadowOf(app).getLatestPopupWindow().getContentView();
        waitUntil("the rank", () -> {
            // The rank popup is laid out again on each poll, since its rows bind only after layout
            // and its data may still be arriving.
            layOut(rank);
            return find(rank, "张海涛") != null;
        });
    }

    @Test
    public void job53_replayList() {
        // Replays of room 1003; no logIn is made for this list.
        LiveHistoryActivity history = open(LiveHistoryActivity.class,
                new Intent(app, LiveHistoryActivity.class).putExtra("lvr_id", "1003"));
        waitUntil("the replays", () -> shown(history).contains("夜话直播：银行股的配置价值"));
        assertTrue(shown(history).containsAll(List.of("历史回放", "收评直播：明日展望", "周末特辑：下周行情展望")));
        // The morning title belongs to room 1001, so its absence shows the list is filtered by
        // lvr_id.
        assertFalse(shown(history).contains("早盘直播：开盘策略"));
        assertFalse(locked(history, "夜话直播：银行股的配置价值"));
        assertTrue(locked(history, "周末特辑：下周行情展望"));
        LiveHistoryActivity none = open(LiveHistoryActivity.class,
                new Intent(app, LiveHistoryActivity.class).putExtra("lvr_id", "1004"));
        waitUntil("the note of a room without replays", () -> shown(none).contains("暂无回放"));
        // Room 1004 has no replays, and the back bar finishes the screen.
        tap(none.findViewById(R.id.rl_base_back));
        assertTrue(none.isFinishing());
    }

    /** Whether the replay row of the title shows its lock. */
    private static boolean locked(Activity activity, String title) {
        // From the title view the loop climbs parents to the first ancestor that contains an
        // iv_lock, taken as that title's row. The title must be shown inside such a row.
        View row = find(activity.getWindow().getDecorView(), title);
        while (row.findViewById(R.id.iv_lock) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_lock).isShown();
    }

    @Test
    public void job54_reportRoom() {
        LandscapeLiveActivity room = landscapeRoom();
        // No logIn: reporting from the landscape room works for a guest.
        tap(room.findViewById(R.id.iv_complaint));
        Intent report = nextStarted();
        assertEquals(ComplaintActivity.class.getName(), target(report));
        ComplaintActivity complaint = open(ComplaintActivity.class, report);
        // The "others" option submits at once, shows the success toast and finishes the screen
        // without a wait.
        tap(complaint.findViewById(R.id.ll_others));
        assertEquals("您的举报提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void job55_banRoom() {
        logIn();
        PortraitLiveActivity plain = open(PortraitLiveActivity.class,
                new Intent(app, PortraitLiveActivity.class).putExtra("lvr_id", "1003").putExtra("repeat_count", "1274"));
        waitUntil("the room", () -> shown(plain).contains("张海涛"));
        // Under the first account, iv_ban_room is not shown in room 1003.
        assertFalse("a plain user is offered no room ban", plain.findViewById(R.id.iv_ban_room).isShown());
        // the room's admin controls follow the account: the manager's room player offers the ban
        logIn("13900139000");
        LandscapeLiveActivity room = open(LandscapeLiveActivity.class, new Intent(app, LandscapeLiveActivity.class)
                .putExtra("lvr_id", "1004").putExtra("repeat_count", "860").putExtra("lvr_type", "0"));
        View banRoom = room.findViewById(R.id.iv_landscape_ban_room);
        // The ban control is waited on together with the title, since it shows only after the room
        // has loaded.
        waitUntil("the admin controls", () -> shown(room).contains("付费直播：主力资金揭秘") && banRoom.isShown());
        tap(banRoom);
        Intent intent = nextStarted();
        assertEquals("1004", intent.getStringExtra("lvr_id"));
        // The ban screen is opened from the intent the ban control started, which carries room
        // 1004.
        ActivityBanRoom ban = open(ActivityBanRoom.class, intent);
        assertTrue(shown(ban).contains("封禁直播间"));
        ban.<EditText>findViewById(R.id.et_ban_reason).setText("传播违规信息");
        tap(ban.findViewById(R.id.bt_submit));
        // The screen finishes only after the server answers, hence the wait before the toast is
        // read.
        waitUntil("the ban", ban::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job56_followTextLiveShow() throws Exception {
        logIn();
        setPaid("13800138000");
        // Show 1001 of anchor 王立新 with status "0". The same intent is reused later for the second
        // account.
        Intent intent = new Intent(app, LivingActivity.class).putExtra("id", "1001").putExtra("record_id", "1001")
                .putExtra("status", "0").putExtra("sx_id", "1001").putExtra("sx_name", "王立新");
        LivingActivity show = open(LivingActivity.class, intent);
        waitUntil("the posts", () -> shown(show).contains("今日市场整体震荡，建议控制仓位，关注业绩确定性较强的龙头公司。"));
        assertTrue(shown(show).containsAll(List.of("王立新", "直播间", "VIP互动")));
        // A post for liveId 1001 with text type "0". It is pushed on the show's text_live topic,
        // not the room chat topic.
        String post = "{\"liveId\":1001,\"id\":2001,\"type\":\"0\",\"infoType\":\"0\",\"textType\":\"0\",\"text\":\"午后券商板块异动\","
                + "\"sendTime\":\"2024-05-20 13:30:00\"}";
        publishUntil("text_live/1001/comm", post, "the pushed post", () -> shown(show).contains("午后券商板块异动"));
        // Tab 1 is the VIP chat, whose fl_vip container becomes shown after the switch.
        tap(show.<TabLayout>findViewById(R.id.tl_living).getTabAt(1).view);
        waitUntil("the VIP chat", () -> show.findViewById(R.id.fl_vip).isShown());
        show.<EditText>findViewById(R.id.et_send).setText("请问仓位怎么控制");
        tap(show.findViewById(R.id.iv_send));
        // The sent line is expected to come back through the broker, so each poll advances the
        // looper before reading the screen.
        waitUntil("the chat back from the broker", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shown(show).contains("请问仓位怎么控制");
        });
        // the reward sheet's tiles show their gifts' pictures
        tap(show.findViewById(R.id.fl_vip).findViewById(R.id.iv_gift));
        PayActivity sheet = open(PayActivity.class, nextStarted());
        waitForPaySheet(sheet);
        RecyclerView tiles = sheet.findViewById(R.id.rv_pay_price);
        // Besides the price text, the first tile's image must have loaded, checked through its
        // ImageView's drawable.
        waitUntil("the rewards' pictures", () -> shown(sheet).contains("18牛币") && tiles.getChildCount() > 0
                && tiles.getChildAt(0).<ImageView>findViewById(R.id.iv_gift).getDrawable() != null);
        assertEquals("the reward's texts sit on its box", R.id.rl_gift, ((View) find(tiles, "18牛币").getParent()).getId());
        // another paid account opening the show lists it, beside the show's own lines and not another show's
        logIn("13900139000");
        setPaid("13900139000");
        LivingActivity again = open(LivingActivity.class, intent);
        tap(again.<TabLayout>findViewById(R.id.tl_living).getTabAt(1).view);
        waitUntil("the sent line listed", () -> shown(again).contains("请问仓位怎么控制"));
        // This line is not among the lines shown for the show here.
        assertFalse(shown(again).contains("成交量温和放大，短期情绪修复，可逢低关注核心资产。"));
    }
}
