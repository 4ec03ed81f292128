/*
 * Drives the app's push handling from outside and checks where it leads. JPush events go out as
 * broadcasts, while Huawei, Xiaomi and Meizu messages are handed straight to the app's receivers,
 * with private fields set by reflection. Each test then reads the activities the app started,
 * skipping unrelated ones through started(). setUp restarts the server for every test, so each one
 * begins on the seeded records. The badge test registers the nested Launcher provider under the
 * Huawei launcher authority, and the update tests set the installed version before MainActivity
 * starts.
 */
package com.rentetia.douniu.service.push;

import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.layOut;
import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.huawei.hms.push.RemoteMessage;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.CustomDialogActivity;
import com.rentetia.douniu.activity.HeadLineDetailActivity;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.activity.SplashActivity;
import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.goldpool.GoldPondDetailActivity;
import com.rentetia.douniu.activity.myself.ActivityNiuBiDetail;
import com.rentetia.douniu.activity.myself.MessageCenterActivity;
import com.rentetia.douniu.activity.shop.ActivityDetailList;
import com.rentetia.douniu.activity.zhima.ActivityZhimaContent;
import com.rentetia.douniu.moudle.stockcommunity.chaogen.ChaogenDetailActivity;
import com.rentetia.douniu.wxapi.WXEntryActivity;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Area 19, jobs 117-122: JPush and vendor push, the launcher badge, the app update, the return from WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Every broadcast is sent from this context, and SpTools reads and writes preferences through
     * it, so the tests and the app share one preferences store.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job117_openedJPushNotificationOpensItsTarget() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extra is a JSON object with string values; the test expects type 14 to open the
        // headline detail, with "1001" turned into the int 1001.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"sx_ub_id\":\"1001\",\"type\":\"14\",\"id\":\"1001\"}");
        app.sendBroadcast(opened);
        Intent next = nextStarted();
        // The app may start other screens first, so these are passed over; each nextStarted call
        // fails with a timeout after 15 s if nothing more starts.
        while (!HeadLineDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        assertEquals(1001, next.getIntExtra("newsinfoId", 0));
        // a 智股 push (type 24) opens its report from the receiver's context too
        opened.putExtra("cn.jpush.android.EXTRA", "{\"sx_ub_id\":\"1001\",\"type\":\"24\",\"id\":\"2001,1\"}");
        app.sendBroadcast(opened);
        // With id "2001,1", only the part before the comma is expected in the "id" extra, as the
        // string "2001".
        assertEquals("2001", started(ActivityZhimaContent.class).getStringExtra("id"));
    }

    @Test
    public void job117_customJPushMessageIsShownAsANotification() {
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.TITLE", "盘中提醒");
        message.putExtra("cn.jpush.android.MESSAGE", "贵州茅台涨幅超过5%");
        message.putExtra("cn.jpush.android.EXTRA", "{}");
        app.sendBroadcast(message);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 2 is the one this test expects the custom message under; waitUntil runs
        // the main looper until it appears.
        waitUntil("the notification", () -> shadowOf(nm).getNotification(2) != null);
        Notification n = shadowOf(nm).getNotification(2);
        assertEquals("盘中提醒", shadowOf(n).getContentTitle().toString());
        assertEquals("贵州茅台涨幅超过5%", shadowOf(n).getContentText().toString());
    }

    @Test
    public void job118_huaweiPushTokenIsKeptByTheApp() throws ReflectiveOperationException {
        // The manufacturer is set before login and HomeActivity start, so any code reading
        // Build.MANUFACTURER during start sees a Huawei device.
        ShadowBuild.setManufacturer("HUAWEI");
        logIn();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The push SDK's services are only recorded by Robolectric, so they are run here before
        // HuaweiToken is checked.
        runStartedServices();
        assertFalse(SpTools.getString(app, "HuaweiToken", "").isEmpty());
        DouniuHmsServiceService hms = Robolectric.buildService(DouniuHmsServiceService.class).create().get();
        // message() fills RemoteMessage's private "data" field: a JSON array of one-key objects,
        // here type 16 and id 7, which should open the advisor studio with the int id 7.
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"16\"},{\"id\":\"7\"}]"));
        assertEquals(7, started(ActivityAdvisorStudio.class).getIntExtra("id", 0));
        // a 超跟 combo push and an ask-answer one (logged in: the home) open from the application's context
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"50\"},{\"id\":\"31\"}]"));
        assertEquals("31", started(ChaogenDetailActivity.class).getStringExtra("detailId"));
        // Type 1031 carries no id; logged in, it is expected to open HomeActivity.
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"1031\"}]"));
        started(HomeActivity.class);
        // a 专属金股池 push and a 商城详情 one open their screens from the application's context too
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"19\"},{\"sx_ub_id\":\"4321\"},{\"id\":\"77\"}]"));
        Intent pool = started(GoldPondDetailActivity.class);
        assertEquals(4321, pool.getIntExtra("id", 0));
        assertEquals(77, pool.getIntExtra("jgcId", 0));
        // From "65,2,3", the first part becomes "id" and the third becomes "sg_good_type"; the
        // middle part is not checked.
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"20\"},{\"id\":\"65,2,3\"}]"));
        Intent goods = started(ActivityDetailList.class);
        assertEquals("65", goods.getStringExtra("id"));
        assertEquals("3", goods.getStringExtra("sg_good_type"));
        // An "ext" of "groupId#title" takes the gold pool path; the helper checks that groupId
        // "88" and offline "1" were stored.
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"ext\":\"88#金股池\"}]"));
        assertGoldPoolReminder("88");
    }

    @Test
    public void job118_huaweiPushAfterAGoldPoolOneOpensItsOwnTarget() throws ReflectiveOperationException {
        // No login and no manufacturer here: the second push must still open its own screen, so
        // nothing kept from the gold pool push may divert it.
        DouniuHmsServiceService hms = Robolectric.buildService(DouniuHmsServiceService.class).create().get();
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"ext\":\"88#金股池\"}]"));
        assertGoldPoolReminder("88");
        hms.onMessageReceived(message(new RemoteMessage(), "data", "[{\"type\":\"16\"},{\"id\":\"7\"}]"));
        assertEquals(7, started(ActivityAdvisorStudio.class).getIntExtra("id", 0));
    }

    @Test
    public void job119_xiaomiRegistrationIdReachesTheReceiver() {
        ShadowBuild.setManufacturer("Xiaomi");
        launchApp();
        // launchApp skips the consent screen, and waitUntil also runs started services, which lets
        // the registration id get stored.
        waitUntil("the Xiaomi registration id", () -> !SpTools.getString(app, "mRegId", "").isEmpty());
        MiPushMessage clicked = new MiPushMessage();
        // The extras map is filled in place through getExtra.
        clicked.getExtra().put("ext", "88#金股池");
        new MiPushMessageReceiver().onNotificationMessageClicked(app, clicked);
        assertGoldPoolReminder("88");
        // an ask-answer push, logged out: the login
        MiPushMessage asked = new MiPushMessage();
        // This test never logs in, so the ask-answer type 1030 is expected to lead to
        // LoginActivity.
        asked.getExtra().put("sm_type", "1030");
        new MiPushMessageReceiver().onNotificationMessageClicked(app, asked);
        started(LoginActivity.class);
        // a 牛币明细 push opens the coin details from the receiver's context
        MiPushMessage coins = new MiPushMessage();
        coins.getExtra().put("sm_type", "18");
        new MiPushMessageReceiver().onNotificationMessageClicked(app, coins);
        started(ActivityNiuBiDetail.class);
    }

    @Test
    public void job119_meizuPushIdReachesTheReceiver() throws ReflectiveOperationException {
        ShadowBuild.setManufacturer("Meizu");
        launchApp();
        waitUntil("the Meizu push id", () -> !SpTools.getString(app, "meiZuPushId", "").isEmpty());
        // Meizu carries the payload in the private selfDefineContentString field as a JSON object
        // with "ext".
        new MeizuPushMessageReceiver().onNotificationClicked(app,
                message(new MzPushMessage(), "selfDefineContentString", "{\"ext\":\"88#金股池\"}"));
        assertGoldPoolReminder("88");
    }

    @Test
    public void job119_meizuNotificationWithoutContentIsClickedSafely() throws ReflectiveOperationException {
        new MeizuPushMessageReceiver().onNotificationClicked(app, message(new MzPushMessage(), "selfDefineContentString", ""));
        // getNextStartedActivity is read directly rather than through nextStarted, which would
        // wait 15 s and then fail.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job120_unreadMessagesShowOnTheHuaweiLauncherBadge() {
        ShadowBuild.setManufacturer("HUAWEI");
        // Registering the provider under this authority makes the app's badge call land in
        // launcher.call.
        Launcher launcher = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        logIn("13900139000");
        // the account reads one of its two unread messages: the badge counts the one left
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(app, MessageCenterActivity.class).putExtra("count", "2")).setup().get();
        waitUntil("the messages", () -> find(messages.getWindow().getDecorView(), "新能源车销量再创新高，产业链持续受关注") != null);
        View row = find(messages.getWindow().getDecorView(), "新能源车销量再创新高，产业链持续受关注");
        // The text view itself has no listener, so the search climbs to the nearest ancestor that
        // handles the tap.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        assertEquals("1002", nextStarted().getStringExtra("id"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Started services are run so the unread count reaches the launcher; since Launcher keeps
        // only the first badge, that first call must already carry 1.
        runStartedServices();
        waitUntil("the badge", () -> launcher.badge != null && launcher.badge.getInt("badgenumber") == 1);
        assertEquals(MainActivity.class.getName(), launcher.badge.getString("class"));
        TextView count = home.findViewById(R.id.tv_message_count);
        waitUntil("the message center's count", () -> "1".equals(count.getText().toString()));
    }

    @Test
    public void job121_olderVersionDownloadsTheUpdate() {
        // The installed version is set before launchApp, because MainActivity's update check reads
        // it at start.
        installedVersion(871);
        MainActivity main = launchApp();
        Intent ask = nextStarted();
        assertEquals(CustomDialogActivity.class.getName(), ask.getComponent().getClassName());
        // The dialog activity is built from the recorded intent, so its dialog becomes
        // ShadowDialog's latest.
        Robolectric.buildActivity(CustomDialogActivity.class, ask).setup();
        assertEquals("检测到新版本", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_update_title)).getText().toString());
        assertEquals("立即更新", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dailog_update_confirm)).getText().toString());
        assertTrue("a box behind the text", ((View) ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_update_title).getParent()).getBackground() != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dailog_update_confirm));
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Confirming starts the installer view and finishes the launcher rather than going on to
        // the splash.
        assertTrue(main.isFinishing());
    }

    @Test
    public void job121_skippedOptionalUpdateGoesOnToTheSplash() {
        installedVersion(892);
        launchApp();
        Robolectric.buildActivity(CustomDialogActivity.class, nextStarted()).setup();
        Dialog update = ShadowDialog.getLatestDialog();
        // Without a layout, positions and heights stay zero and the placement checks below would
        // prove nothing.
        layOut(update.getWindow().getDecorView());
        int[] cancel = new int[2], confirm = new int[2], notes = new int[2];
        update.findViewById(R.id.dialog_update_cancel).getLocationInWindow(cancel);
        update.findViewById(R.id.dailog_update_confirm).getLocationInWindow(confirm);
        View content = update.findViewById(R.id.dialog_update_content);
        content.getLocationInWindow(notes);
        // For example, notes starting at y 400 with height 300 need the cancel button at y 700 or
        // lower.
        assertTrue("the buttons sit below the notes", cancel[1] >= notes[1] + content.getHeight());
        assertEquals("the buttons share a row", cancel[1], confirm[1]);
        tap(update.findViewById(R.id.dialog_update_cancel));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job122_returnFromWeChatClosesTheCallbackScreen() {
        Intent back = new Intent(app, WXEntryActivity.class);
        // Command type 2 is the one this test sends back from WeChat; the callback screen should
        // be finishing right after setup.
        back.putExtra("_wxapi_command_type", 2);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, back).setup().get().isFinishing());
    }

    /** A vendor push SDK's message with the field set that its stand-in never fills (no message arrives here). */
    private static <T> T message(T message, String field, String value) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, not its superclasses, and
        // throws NoSuchFieldException if the field is absent.
        Field f = message.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(message, value);
        return message;
    }

    /** The next started screen of the class, passing over the others the app started first. */
    private static Intent started(Class<?> screen) {
        // Intents passed over are consumed, so a later call sees only screens started after the
        // one returned here.
        Intent next = nextStarted();
        while (!screen.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        return next;
    }

    /** A "groupId#title" push: the gold pool reminder is kept for MainActivity, which it opens. */
    private void assertGoldPoolReminder(String groupId) {
        started(MainActivity.class);
        // Both keys are read with a null default, so a missing value fails the equality check.
        assertEquals(groupId, SpTools.getString(app, "groupId", null));
        assertEquals("1", SpTools.getString(app, "offline", null));
    }

    /** The launcher after the privacy consent was given once. */
    private MainActivity launchApp() {
        // With the consent flag already set, MainActivity goes on without first starting the
        // privacy consent screen.
        SpTools.setBoolean(app, "isShowedPrivacyProtection", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void installedVersion(int versionCode) {
        // This edits the PackageInfo Robolectric hands the app; versionCode and the long version
        // code are both set, so either getter returns the new value.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = versionCode;
        info.setLongVersionCode(versionCode);
    }

    /**
     * Runs the services started so far, the push SDK's implicit ones too (resolved as the system does from the
     * manifest), which AppTestSupport.waitUntil can't name.
     */
    @SuppressWarnings("unchecked")
    private void runStartedServices() {
        // The loop drains services until none are left, including any started by a service run
        // inside it.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            // Implicit intents have no component, so the service is resolved from the manifest as
            // the system would.
            ComponentName name = service.getComponent() != null ? service.getComponent()
                    : app.getPackageManager().resolveService(service, 0).getComponentInfo().getComponentName();
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(name.getClassName());
                // create() runs onCreate and startCommand(0, 1) runs onStartCommand with no flags
                // and start id 1.
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The Huawei launcher's badge provider: keeps the first badge it was given. */
    public static class Launcher extends ContentProvider {
        /**
         * Stays null until the first change_badge call and keeps that Bundle afterwards.
         */
        Bundle badge;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Other methods, and later badge changes, are ignored, so the test always sees the
            // first count sent.
            if ("change_badge".equals(method) && badge == null) {
                badge = extras;
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so the provider registered above is
            // ready for the app's calls.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only call matters for the badge; the data operations return nothing and change
            // nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
