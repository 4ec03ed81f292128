/*
 * Drives the host side of live broadcasting under Robolectric against the test server, end to end
 * through the app's screens. Each test starts from TV home or a directly built Intent and follows
 * the Intents the screens launch through setup, cover upload, the broadcast screens, the end
 * screen, replay editing, the room card and the banned-rooms list. Every activity built here is
 * recorded in one shared list, and tearDown destroys the ones still alive before dropping the MQTT
 * connection. Chat and cut-off notices reach the broadcast screens only through a real MQTT
 * broker, which publishUntil reaches with its own client.
 */
package com.rentetia.douniu.activity.liveanchor;

import static com.rentetia.douniu.testing.AppTestSupport.assertServes;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.pickedPhoto;
import static com.rentetia.douniu.testing.AppTestSupport.settle;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForDialogToClose;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.liveuser.ActivityBanRoom;
import com.rentetia.douniu.activity.liveuser.ActivityBanRoomList;
import com.rentetia.douniu.activity.liveuser.LiveHistoryActivity;
import com.rentetia.douniu.activity.liveuser.PortraitLiveActivity;
import com.rentetia.douniu.activity.liveuser.TVHomeActivity;
import com.rentetia.douniu.activity.myself.AChangeLive;
import com.rentetia.douniu.activity.myself.ActivityMyRewatchList;
import com.rentetia.douniu.adapter.recycleView.BanRoomListAdapter;
import com.rentetia.douniu.base.MySerializableMap;
import com.rentetia.douniu.internet.OSSUtil;
import com.rentetia.douniu.service.MQTTConfig;
import com.rentetia.util.FileUtils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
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

/** Jobs 57-61: setting up and starting a broadcast, broadcasting (pusher stand-in, MQTT chat), ending it and the replay, my replays and room card, banned rooms. */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {

    /**
     * Application context used to build every Intent here and to grant the runtime permissions in
     * setUp.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Every controller made through start is added here, including those behind open, so tearDown
     * can take down whatever a test left running.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Order matters: the server must be up before logIn talks to it, and camera and microphone are
     * granted before any broadcast screen asks for them. Tests that need the other account call
     * logIn with its number afterwards.
     */
    @Before
    public void setUp() {
        startServer();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        logIn();
    }

    /** The broadcast screens hold the MQTT connection and their clock: they are closed after each test. */
    @After
    public void tearDown() {
        // Controllers a test already destroyed itself, as job58_landscapeCutOffThenAgain does with
        // its first broadcast, are skipped so no activity is destroyed twice.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs after every screen is gone, so the next test's broadcast opens a fresh connection
        // on the shared singleton.
        MQTTConfig.getInstance().disconnect();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the controller
     * is recorded for tearDown.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Same as start, but for tests that need only the activity; the controller is still tracked.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /**
     * Measures and lays out the whole window at a fixed 1080 by 4000 px, so lists create their
     * rows and views get sizes before texts reads the screen. Tests that need a narrower window
     * lay it out again themselves.
     */
    private static List<String> shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return texts(activity);
    }

    /**
     * Reads the explicit target class; an Intent with no component would throw here.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Taps the confirm button of the dialog (LiveDialog) the screen just showed, its rows laid out as on a phone. */
    private static void confirmDialog(Activity activity) {
        // Idling first lets the dialog the last tap posted actually show; if no dialog was shown,
        // the lookup on the latest dialog fails.
        shadowOf(Looper.getMainLooper()).idle();
        shown(activity);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_notification_confirm));
    }

    /** What TV home hands the host's setup screen after the create request. */
    private Intent setupIntent() {
        // Waiting until the entry is shown gives TV home time to load before the tap, whose
        // launched Intent is what nextStarted returns.
        TVHomeActivity home = open(TVHomeActivity.class, new Intent(app, TVHomeActivity.class));
        View entry = home.findViewById(R.id.ll_start_zhibo);
        waitUntil("the host entry", entry::isShown);
        tap(entry);
        return nextStarted();
    }

    /** Sets the broadcast up with the title the room already has and the chosen orientation; returns the broadcast screen's Intent. */
    private Intent broadcastIntent(int orientation) {
        // The orientation argument is the id of the orientation option on the setup screen
        // (portrait or landscape row), not a Configuration constant.
        StartLiveActivity setup = open(StartLiveActivity.class, setupIntent());
        tap(setup.findViewById(orientation));
        tap(setup.findViewById(R.id.tv_start_live));
        return nextStarted();
    }

    /** The camera preview begins when the surface exists; Robolectric's surface has to be told. */
    private static void surfaceCreated(SurfaceView surface) {
        // Each callback registered on the fake holder is told the surface exists, the same way the
        // platform would once the window is drawn.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    /** Publishes on the real broker, again every half second until the condition holds. */
    private static void publishUntil(String topic, String json, String what, BooleanSupplier done)
            throws Exception {
        // Broker host and port come from environment variables; a random client id and in-memory
        // persistence keep this client apart from the app's own connection.
        MqttClient client = new MqttClient("tcp://" + System.getenv("APOLLO_HOST") + ":" + System.getenv("APOLLO_PORT"),
                MqttClient.generateClientId(), new MemoryPersistence());
        client.connect();
        try {
            // One-element array so the lambda can update it; starting at 0 makes the first poll
            // publish at once.
            long[] last = {0};
            waitUntil(what, () -> {
                // Republishes at most once per 500 ms of wall-clock time, because QoS 0 messages
                // that are not retained are lost if the app has not subscribed yet. Each poll also
                // advances the main looper by 300 ms so the app's handlers can show what arrived.
                if (System.currentTimeMillis() - last[0] > 500) {
                    last[0] = System.currentTimeMillis();
                    try {
                        client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 0, false);
                    } catch (Exception e) {
                        // The lambda cannot throw checked MQTT exceptions, so they are rethrown
                        // unchecked and end the wait.
                        throw new IllegalStateException(e);
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return done.getAsBoolean();
            });
        } finally {
            // Runs even when the wait fails, so no test leaves a broker client connected.
            client.disconnect();
            client.close();
        }
    }

    @Test
    public void job57_setUpAndStartBroadcast() {
        Intent setupIntent = setupIntent();
        // The host entry on TV home must lead to the portrait-capable setup screen, already filled
        // from the room.
        assertEquals(StartLiveActivity.class.getName(), target(setupIntent));
        StartLiveActivity setup = open(StartLiveActivity.class, setupIntent);
        assertEquals("早盘直播：开盘策略", setup.<EditText>findViewById(R.id.et_start_live).getText().toString());
        assertTrue(shown(setup).contains("牛友8000"));
        // The room's current cover, kept so the wait below can tell when the picked picture has
        // replaced it.
        String roomCover = setupIntent.getStringExtra("lvr_img_small_url");
        tap(setup.findViewById(R.id.ll_start_upload));
        // Answers the picker the upload row launched with a picked photo, as a gallery returning
        // RESULT_OK would.
        shadowOf(setup).receiveResult(nextStarted(), Activity.RESULT_OK, pickedPhoto());
        // The screen's private imgUrl changes only after the upload returns an address, so this
        // waits out the upload.
        waitUntil("the uploaded cover", () -> imgUrl(setup) != null && !roomCover.equals(imgUrl(setup)));
        setup.<EditText>findViewById(R.id.et_start_live).setText("周末前瞻");
        tap(setup.findViewById(R.id.tv_start_live));
        Intent broadcast = nextStarted();
        assertEquals(VerticalZhiBoActivity.class.getName(), target(broadcast));
        // The broadcast screen receives its settings as one serializable map; room id, live type
        // "1", the typed title and the new cover are checked in it.
        MySerializableMap params = (MySerializableMap) broadcast.getSerializableExtra("map");
        assertEquals("1001", params.getMap().get("lvrId"));
        assertEquals("1", params.getMap().get("lvrLiveType"));
        assertEquals("周末前瞻", params.getMap().get("lvrName"));
        assertUploaded((String) params.getMap().get("imgUrl"));
        // on the air, the room keeps them: TV home lists it by its new title and opens it upright, and the next
        // setup starts from its title and cover
        VerticalZhiBoActivity live = open(VerticalZhiBoActivity.class, broadcast);
        // Without the surface callback the preview never starts, and the push button would have
        // nothing to send.
        surfaceCreated(live.findViewById(R.id.surface_vertical));
        tap(live.findViewById(R.id.tv_v_start_zhibo_push));
        // Each poll advances one simulated second until the countdown ends and the live controls
        // become visible.
        waitUntil("the countdown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return live.findViewById(R.id.rl_v_root).getVisibility() == View.VISIBLE;
        });
        // A second TV home, opened while the room is on the air, must list it under the title just
        // typed.
        TVHomeActivity home = open(TVHomeActivity.class, new Intent(app, TVHomeActivity.class));
        waitUntil("the room's new title", () -> shown(home).contains("周末前瞻"));
        tap(home.<RecyclerView>findViewById(R.id.rv_zhibo_list).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(PortraitLiveActivity.class.getName(), target(nextStarted()));
        // The next setup reads the room afresh, so its title and cover show what the broadcast
        // saved.
        Intent next = setupIntent();
        assertEquals("周末前瞻", next.getStringExtra("lvr_name"));
        assertEquals(params.getMap().get("imgUrl"), next.getStringExtra("lvr_img_small_url"));
    }

    /** The picture address a cover screen holds (and sends). */
    private static String imgUrl(Activity screen) {
        // getDeclaredField looks only at the screen's own class, not its superclasses; a screen
        // without an imgUrl field ends the test with IllegalStateException.
        try {
            Field imgUrl = screen.getClass().getDeclaredField("imgUrl");
            imgUrl.setAccessible(true);
            return (String) imgUrl.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A cover whose upload fails is reported, and the broadcast waits for one; on the paid setup screen (as TV home opens it for a paid room) too. */
    @Test
    public void job57_aFailedCoverUploadIsReported() {
        StartLiveActivity setup = open(StartLiveActivity.class, setupIntent());
        failedPick(setup, R.id.ll_start_upload);
        tap(setup.findViewById(R.id.tv_start_live));
        assertEquals("请上传直播间封面", ShadowToast.getTextOfLatestToast());
        // Taken after the failure was reported; the wait below lets the picker's 800 ms double-tap
        // guard pass before the paid screen's pick.
        long reported = System.currentTimeMillis();
        waitUntil("the picker's guard against double taps (800 ms)", () -> System.currentTimeMillis() - reported > 800);
        // Built as TV home builds it for a paid room: room id, title, live type and a fee.
        Intent paid = new Intent(app, StartLivingMultActivity.class).putExtra("lvId", "1001")
                .putExtra("lvr_name", "早盘直播：开盘策略").putExtra("lvr_live_type", "1").putExtra("lvrv_fee", "99.00");
        failedPick(open(StartLivingMultActivity.class, paid), R.id.ll_upload_image);
    }

    /** Picks a picture on the screen while uploads fail: the failure is reported. */
    private static void failedPick(Activity screen, int upload) {
        // The tap, the picker result and the wait for the failure message all run while the upload
        // endpoint is swapped, so the upload fails inside this window.
        withUploadsFailing(() -> {
            tap(screen.findViewById(upload));
            shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, pickedPhoto());
            waitUntil("the failed upload's message", () -> "封面上传失败".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** Runs the step with the picture store out of reach (the app's cloud address, where no upload gets through from here). */
    private static void withUploadsFailing(Runnable step) {
        try {
            // Swaps the endpoint field on the OSSUtil singleton for the cloud host that cannot be
            // reached from the test environment.
            Field endpoint = OSSUtil.class.getDeclaredField("endpoint");
            endpoint.setAccessible(true);
            Object local = endpoint.get(OSSUtil.getInstance());
            endpoint.set(OSSUtil.getInstance(), "oss-cn-beijing.aliyuncs.com");
            try {
                step.run();
            } finally {
                // Restored in finally, so a failing step does not leave later uploads pointed at
                // the unreachable host.
                endpoint.set(OSSUtil.getInstance(), local);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address serves the picture the screen saved and uploaded (named by the address's last segment). */
    private static void assertUploaded(String url) {
        // The file name is the text after the last '/'; for ".../covers/a.jpg" the saved file
        // looked up is "a.jpg", and an address with no '/' is used whole, because -1 + 1 is 0.
        assertServes(url, FileUtils.getBitmapFileOfSaved(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void job57_titleIsNeededAndLandscapeCanBeChosen() {
        StartLiveActivity setup = open(StartLiveActivity.class, setupIntent());
        // An empty title must be refused with a toast before anything is launched.
        setup.<EditText>findViewById(R.id.et_start_live).setText("");
        tap(setup.findViewById(R.id.tv_start_live));
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        // Choosing landscape switches the launched screen from the vertical broadcast screen to
        // the horizontal one.
        tap(setup.findViewById(R.id.ll_start_landscape));
        setup.<EditText>findViewById(R.id.et_start_live).setText("午后看盘");
        tap(setup.findViewById(R.id.tv_start_live));
        assertEquals(HorizontalZhiBoActivity.class.getName(), target(nextStarted()));
    }

    /** The paid setup's prices in a window narrower than the three: a tap on one, the list scrolled, a tap on another; only the last shows its marker. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void job57_onlyTheLastTappedPriceIsMarked() {
        // The paid setup opened with a room id and description only, no fee, so no price starts
        // out chosen.
        StartLivingMultActivity setup = open(StartLivingMultActivity.class, new Intent(app, StartLivingMultActivity.class)
                .putExtra("lvId", "1001").putExtra("lvr_info", "今日市场整体震荡，建议控制仓位，关注业绩确定性较强的龙头公司。"));
        RecyclerView prices = setup.findViewById(R.id.rv_zhibo_price);
        // Waits until the price rows have loaded and been laid out.
        waitUntil("the prices", () -> shown(setup).contains("297.00"));
        tap(prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_shop_pay_prices));
        View window = setup.getWindow().getDecorView();
        // Lays the window out again only 300 px wide, so not every price row fits and some are
        // recycled as the list scrolls.
        window.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 300, 4000);
        // Scrolling by one row's width brings position 2 into view so its holder exists to be
        // clicked.
        prices.scrollBy(prices.getChildAt(0).getWidth(), 0);
        prices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_shop_pay_prices).performClick();
        // Scrolling back by the list's full width returns to the start, so row 0 is laid out again
        // and would show a stale marker if one were left.
        prices.scrollBy(-prices.getWidth(), 0);
        shown(setup);
        List<Integer> marked = new ArrayList<>();
        // Collects the adapter positions of the laid-out rows whose selection marker is visible;
        // only position 2 may remain.
        for (int i = 0; i < prices.getChildCount(); i++) {
            if (prices.getChildAt(i).findViewById(R.id.iv_shop_list_select).isShown()) {
                marked.add(prices.getChildAdapterPosition(prices.getChildAt(i)));
            }
        }
        assertEquals(List.of(2), marked);
    }

    @Test
    public void job58_broadcastPortraitWithChat() throws Exception {
        VerticalZhiBoActivity live = open(VerticalZhiBoActivity.class, broadcastIntent(R.id.ll_start_portrait));
        surfaceCreated(live.findViewById(R.id.surface_vertical));
        tap(live.findViewById(R.id.tv_v_start_zhibo_push));
        waitUntil("the countdown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return live.findViewById(R.id.rl_v_root).getVisibility() == View.VISIBLE;
        });
        // The room number line appears only once the broadcast screen has the room's data.
        assertTrue(shown(live).contains("房间号: 1001"));
        // The progress dialog must be gone before chat is checked, so the connection setup has
        // finished.
        waitForDialogToClose("请稍后...");
        // A type "3" chat message for room 1001, shaped as the broadcast screen's topic carries
        // them.
        String chat = "{\"type\":\"3\",\"data\":{\"info_type\":\"1\",\"sender\":\"牛友张三\",\"info\":\"主播讲得好\","
                + "\"ub_id\":\"20001\",\"user_rgb\":\"fb6733\",\"info_rgb\":\"000000\",\"stress_rgb\":\"000000\"}}";
        // Publishes on the room's channel until the broadcast screen shows the line.
        publishUntil("live/1001/comm", chat, "the chat line", () -> shown(live).contains("主播讲得好"));
        tap(live.findViewById(R.id.iv_vl_edit));
        live.<EditText>findViewById(R.id.et_zhibo_v).setText("感谢大家捧场");
        tap(live.findViewById(R.id.iv_vl_send));
        // The host's own line is not shown on sending; it appears only after coming back through
        // the broker.
        waitUntil("the host's chat back from the broker", () -> shown(live).contains("感谢大家捧场"));
    }

    @Test
    public void job58_broadcastLandscapeAndEnd() {
        ActivityController<HorizontalZhiBoActivity> controller =
                start(HorizontalZhiBoActivity.class, broadcastIntent(R.id.ll_start_landscape));
        // a phone already held sideways does not turn: the broadcast's controls are there without a turn
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().findViewById(R.id.tv_start_zhibo_push) != null);
        // A copy of the current configuration with only the orientation changed, passed through
        // the controller as the platform would pass it.
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // onTheAir reads the activity from the controller, so it gets the current instance even if
        // the change recreated the screen.
        HorizontalZhiBoActivity live = onTheAir(controller);
        // Closing asks for confirmation; only the confirm leads to the end screen, which must name
        // room 1001.
        tap(live.findViewById(R.id.iv_hl_close));
        confirmDialog(live);
        Intent end = nextStarted();
        assertEquals(ZhiboFinishActivity.class.getName(), target(end));
        assertEquals("1001", end.getStringExtra("lvr_id"));
    }

    /** A landscape broadcast that the server cuts off for a violation ends there; the next one's clock starts from nothing. */
    @Test
    public void job58_landscapeCutOffThenAgain() throws Exception {
        ActivityController<HorizontalZhiBoActivity> first = start(HorizontalZhiBoActivity.class, broadcastIntent(R.id.ll_start_landscape));
        onTheAir(first);
        // Ten simulated minutes on the air, so the clock is well past its first minute before the
        // cut-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // A type "4" notice carrying the reason the server ended the broadcast.
        String cutOff = "{\"type\":\"4\",\"data\":{\"reason\":\"直播内容违规\"}}";
        // Repeats until the broadcast screen reacts with a showing AlertDialog; its positive
        // button leads to the end screen.
        publishUntil("live/1001/comm", cutOff, "the violation notice",
                () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent end = nextStarted();
        assertEquals(ZhiboFinishActivity.class.getName(), target(end));
        // The end screen's time shows at least a minute, so the ten minutes were counted.
        assertFalse(end.getStringExtra("time").startsWith("00:00:"));
        // The first broadcast is destroyed before the second starts, so only the new screen's
        // clock is running.
        first.pause().stop().destroy();
        HorizontalZhiBoActivity again = onTheAir(start(HorizontalZhiBoActivity.class, broadcastIntent(R.id.ll_start_landscape)));
        // After five simulated seconds the second broadcast must report less than a minute, so its
        // clock did not carry over from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(again.findViewById(R.id.iv_hl_close));
        confirmDialog(again);
        String time = nextStarted().getStringExtra("time");
        assertTrue(time, time.startsWith("00:00:"));
    }

    /** The landscape broadcast, its camera up and started: on the air once the countdown ends, its clock running. */
    private HorizontalZhiBoActivity onTheAir(ActivityController<HorizontalZhiBoActivity> controller) {
        HorizontalZhiBoActivity live = controller.get();
        surfaceCreated(live.findViewById(R.id.surface_horizontal));
        // Runs the work the surface callback posted before the start button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(live.findViewById(R.id.tv_start_zhibo_push));
        // One simulated second per poll until the landscape live controls become visible after the
        // countdown.
        waitUntil("the countdown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return live.findViewById(R.id.rl_hl_live).getVisibility() == View.VISIBLE;
        });
        return live;
    }

    @Test
    public void job59_endBroadcastAndCreateReplay() {
        // The end screen and replay editor are used as the other account, which owns the room.
        logIn("13900139000");
        Intent intent = new Intent(app, ZhiboFinishActivity.class).putExtra("time", "00:25:00").putExtra("lvr_id", "1001");
        ZhiboFinishActivity finish = open(ZhiboFinishActivity.class, intent);
        // The watch count comes from the server, so the screen is read only after it arrives.
        waitUntil("the watch count", () -> shown(finish).contains("1200"));
        assertTrue(shown(finish).containsAll(List.of("直播结束", "00:25:00", "生成回放")));
        tap(finish.findViewById(R.id.tv_create_history));
        Intent create = nextStarted();
        assertEquals(EditHistoryActivity.class.getName(), target(create));
        // the room card's title is the replay's until it is written over
        saveReplay(create, "早盘直播：开盘策略", "盘后答疑：量能怎么看");
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // it is among the room's replays now, for another account too
        logIn();
        LiveHistoryActivity replays = open(LiveHistoryActivity.class, new Intent(app, LiveHistoryActivity.class).putExtra("lvr_id", "1001"));
        waitUntil("the new replay", () -> shown(replays).contains("盘后答疑：量能怎么看"));
    }

    /** Opens the replay editor the intent names, waits for the title it shows, and saves the replay under a new one. */
    private void saveReplay(Intent intent, String shown, String title) {
        EditHistoryActivity edit = open(EditHistoryActivity.class, intent);
        EditText field = edit.findViewById(R.id.et_edit_history);
        // The new title is typed only after the loaded title is in the field, so loading cannot
        // put the old title back over it.
        waitUntil("the replay's title", () -> field.getText().toString().equals(shown));
        field.setText(title);
        tap(edit.findViewById(R.id.ll_confirm_history));
        // The editor finishes itself once the save succeeds, which marks the end of the save.
        waitUntil("the saved replay", edit::isFinishing);
    }

    private ActivityMyRewatchList myReplays() {
        // The replay list is opened as the room's owner, with isAnchor "1", and read only after a
        // known replay shows.
        logIn("13900139000");
        ActivityMyRewatchList replays = open(ActivityMyRewatchList.class,
                new Intent(app, ActivityMyRewatchList.class).putExtra("isAnchor", "1"));
        waitUntil("the replays", () -> shown(replays).contains("周五复盘：白酒板块再梳理"));
        return replays;
    }

    private static View row(Activity activity, int position) {
        // Lays the screen out first so the row's holder exists; a position not laid out would
        // throw here.
        shown(activity);
        return firstList(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.ll_root);
    }

    @Test
    public void job60_manageReplays() {
        ActivityMyRewatchList replays = myReplays();
        // out of the edit mode a row wears its state, with no remove box
        View first = firstList(replays.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(first.findViewById(R.id.tv_edit).isShown());
        assertEquals("可编辑", ((TextView) first.findViewById(R.id.tv_edit)).getText().toString());
        assertFalse(first.findViewById(R.id.ck_remove).isShown());
        // Tapping a row outside edit mode opens the editor for replay 1004 with edit_type "1".
        tap(row(replays, 1));
        Intent edit = nextStarted();
        assertEquals(EditHistoryActivity.class.getName(), target(edit));
        assertEquals("1004", edit.getStringExtra("lvrr_id"));
        assertEquals("1", edit.getStringExtra("edit_type"));
        // an edit publishes the replay
        saveReplay(edit, "周五复盘：白酒板块再梳理", "周五复盘：消费与科技的轮动");
        // A fresh list shows the edited title, and row 1 now shows the published state.
        ActivityMyRewatchList again = open(ActivityMyRewatchList.class,
                new Intent(app, ActivityMyRewatchList.class).putExtra("isAnchor", "1"));
        waitUntil("the edited replay", () -> shown(again).contains("周五复盘：消费与科技的轮动"));
        View edited = firstList(again.getWindow().getDecorView()).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已发布", ((TextView) edited.findViewById(R.id.tv_edit)).getText().toString());
    }

    /** A replay past the first page of its room's replays opens with its title and cover, so it saves. */
    @Test
    public void job60_editReplayOnSecondPage() {
        logIn("13900139000");
        // Replay 1111 of room 1005 is opened straight from its ids, with no list behind it, and
        // must still load its title to be saved.
        saveReplay(new Intent(app, EditHistoryActivity.class).putExtra("lvr_id", "1005").putExtra("lvrr_id", "1111")
                .putExtra("lvrr_type", "1").putExtra("edit_type", "1"), "回放11", "回放11：量价关系");
    }

    @Test
    public void job60_deleteReplay() {
        ActivityMyRewatchList replays = myReplays();
        // The edit button switches the list into edit mode, where a row tap selects the row for
        // removal instead of opening it.
        tap(replays.findViewById(R.id.iv_base_edit));
        tap(row(replays, 0));
        tap(replays.findViewById(R.id.tv_delete));
        waitUntil("the deletion", () -> !shown(replays).contains("早盘直播：开盘策略"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    /** Replays picked from the bottom up are all taken off the list. */
    @Test
    public void job60_deleteReplaysPickedBottomUp() {
        ActivityMyRewatchList replays = myReplays();
        tap(replays.findViewById(R.id.iv_base_edit));
        settle(false);
        // Row 1 is picked before row 0, the order the test name describes.
        tap(row(replays, 1));
        settle(false);
        tap(row(replays, 0));
        tap(replays.findViewById(R.id.tv_delete));
        // Both picked titles must leave the list, not only the first one picked.
        waitUntil("the deletion", () -> !shown(replays).contains("早盘直播：开盘策略")
                && !shown(replays).contains("周五复盘：白酒板块再梳理"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job60_editRoomCard() {
        AChangeLive card = open(AChangeLive.class, new Intent(app, AChangeLive.class));
        EditText name = card.findViewById(R.id.et_change_live);
        // Waits for the room card to load the room's title before anything is changed.
        waitUntil("the room card", () -> name.getText().toString().equals("早盘直播：开盘策略"));
        assertTrue(shown(card).contains("王立新"));
        // The loaded cover address, kept so the later wait can tell when the new upload has
        // replaced it.
        String seeded = imgUrl(card);
        failedPick(card, R.id.ll_change_upload);
        long reported = System.currentTimeMillis();
        // Lets the picker's 800 ms double-tap guard pass before the second pick.
        waitUntil("the picker's guard against double taps (800 ms)", () -> System.currentTimeMillis() - reported > 800);
        tap(card.findViewById(R.id.ll_change_upload));
        shadowOf(card).receiveResult(nextStarted(), Activity.RESULT_OK, pickedPhoto());
        waitUntil("the uploaded picture", () -> imgUrl(card) != null && !seeded.equals(imgUrl(card)));
        name.setText("早盘直播：主线梳理");
        tap(card.findViewById(R.id.tv_change_live));
        waitUntil("the change", card::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The next setup reads the room's cover, which must be the picture just uploaded from the
        // card.
        assertUploaded(setupIntent().getStringExtra("lvr_img_small_url"));
    }

    /** Unbanning reads the check boxes off the shown rows, so the screen is a tall one that shows them all. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void job61_unbanRooms() {
        // a room banned through the app is kept in the manager's banned rooms, and an unban takes one out
        ActivityBanRoomList rooms = banAndListRooms();
        // The manager's list holds the room just banned alongside rooms already banned, with its
        // owner's name.
        assertTrue(shown(rooms).containsAll(List.of("直播间管理", "午间复盘：热点追踪", "早盘直播：开盘策略", "牛友小王")));
        // The header's confirm button turns on choosing, which shows the check boxes.
        tap(rooms.findViewById(R.id.tv_base_confirm));
        RecyclerView list = firstList(rooms.getWindow().getDecorView());
        // The first row's check box is tapped through its holder, so the box must be on screen.
        tap(((BanRoomListAdapter.MyHolder) list.findViewHolderForAdapterPosition(0)).getChecBox());
        tap(rooms.findViewById(R.id.bt_remove));
        confirmDialog(rooms);
        waitUntil("the unban", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh list is opened, so what it shows comes from the server, not the old screen.
        ActivityBanRoomList again = open(ActivityBanRoomList.class, new Intent(app, ActivityBanRoomList.class));
        waitUntil("the banned rooms again", () -> shown(again).contains("午间复盘：热点追踪"));
        assertFalse(shown(again).contains("早盘直播：开盘策略"));
    }

    /** On a phone's screen (1080 x 1920 at xxhdpi), where not every banned room's row fits, choosing rooms to unban marks the rows it shows. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void job61_chooseRoomsOnAPhone() {
        ActivityBanRoomList rooms = banAndListRooms();
        tap(rooms.findViewById(R.id.tv_base_confirm));
        RecyclerView list = firstList(rooms.getWindow().getDecorView());
        // Under the default phone height, the first row's check box must still be shown once
        // choosing is on.
        assertTrue(((BanRoomListAdapter.MyHolder) list.findViewHolderForAdapterPosition(0)).getChecBox().isShown());
    }

    /** As the manager, bans room 1004 and opens the banned rooms once they are listed. */
    private ActivityBanRoomList banAndListRooms() {
        // Signed in as the manager, bans room 1004 and waits for the ban screen to finish.
        logIn("13900139000");
        ActivityBanRoom ban = open(ActivityBanRoom.class, new Intent(app, ActivityBanRoom.class).putExtra("lvr_id", "1004"));
        tap(ban.findViewById(R.id.bt_submit));
        waitUntil("the ban", ban::isFinishing);
        ActivityBanRoomList rooms = open(ActivityBanRoomList.class, new Intent(app, ActivityBanRoomList.class));
        // Waits until the freshly opened list shows the room just banned.
        waitUntil("the banned rooms", () -> shown(rooms).contains("付费直播：主力资金揭秘"));
        return rooms;
    }

    /** The first list with rows under the view. */
    private static RecyclerView firstList(View v) {
        // A list whose adapter is missing or empty is skipped, so an empty list above a filled one
        // is passed over.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return (RecyclerView) v;
        }
        // Depth-first in child order; for a view that is not a ViewGroup the loop never runs and
        // null comes back.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = firstList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
