package com.rentetia.douniu.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.rentetia.bean.login.LoginResult;
import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.NetRequest;
import com.rentetia.douniu.internet.NewsInternetRequest;
import com.rentetia.douniu.moudle.datacenter.BaseStockChartModule;
import com.rentetia.douniu.utils.SingleClickUtils;
import com.rentetia.net.NetWorkManager;
import com.rentetia.stubserver.StubServer;
import com.rentetia.util.SecurityUtil;
import com.rentetia.util.SpTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import butterknife.internal.DebouncingOnClickListener;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Call;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the host's part, the server stand-in on the address DOUNIU_SERVER names, waiting for answers. */
public final class AppTestSupport {

    /** The server stand-in the tests started, or null where one was running before them. */
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * The host's part, at the start of each test: lets the app bind paho's MqttService (Robolectric hands a bound
     * service's binder only when told which), resets what a new process would start afresh, and starts the server
     * stand-in on DOUNIU_SERVER's port (unless one not of the tests already listens there), again for each test,
     * so that each starts on the data file's records rather than on what an earlier test wrote.
     */
    public static void startServer() {
        Application app = ApplicationProvider.getApplicationContext();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.onBind(new Intent(app, MqttService.class)));
        // Answers still on their way to an earlier test's screens land now rather than in the middle of this test;
        // what they do to those finished screens is no concern of this one. Glide then starts again with this test's
        // Application, as it would in a new process.
        settle(true);
        Glide.tearDown();
        // What outlives a test in this process, where a device starts a new one: NetRequest and NewsInternetRequest
        // keep the Application they first saw and read the login token through it; ButterKnife's click guard stays
        // shut when a test ends before the task that opens it runs; SingleClickUtils keeps its last tap while each
        // test's clock starts again, and PictureSelector its last opening (it opens nothing within 800 ms of it); a
        // stock screen's refresh handler outlives the screen.
        BaseStockChartModule.mHandler = null;
        try {
            for (Class<?> request : new Class<?>[]{NetRequest.class, NewsInternetRequest.class}) {
                set(request, "context", app);
            }
            set(DebouncingOnClickListener.class, "enabled", true);
            set(SingleClickUtils.class, "lastClickTime", -SingleClickUtils.MIN_CLICK_INTERVAL);
            set(DoubleUtils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int port = URI.create(System.getenv("DOUNIU_SERVER")).getPort();
        if (server != null) {
            server.stop();
        } else {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return;
            } catch (Exception notRunning) {
                // the tests start it
            }
        }
        server = StubServer.start(port);
    }

    /**
     * Runs the main looper for 300 ms, so that answers already on their way land (a list they refill rebinds its
     * rows) before the test picks a view; with earlierTests, what they throw on an ended test's screens is dropped.
     */
    public static void settle(boolean earlierTests) {
        long settled = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < settled) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException earlierTestsScreen) {
                if (!earlierTests) {
                    throw earlierTestsScreen;
                }
            }
            sleep(20);
        }
    }

    private static void set(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Taps a view as a finger would, after the main looper has run (ButterKnife's click guard opens again only once
     * its task has run): its window is laid out, and the view must be shown and have a width and a height to be hit, and
     * an image a picture to be found by.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        layOut(view.getRootView());
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size to tap: " + view.getWidth() + " x " + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows no picture", !(view instanceof ImageView) || ((ImageView) view).getDrawable() != null || view.getBackground() != null);
        view.performClick();
    }

    /** Waits until no dialog that is shown carries the text: a loading dialog that its screen's answer closes. */
    public static void waitForDialogToClose(String text) {
        waitUntil("the dialog of " + text + " to close",
                () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> find(d.getWindow().getDecorView(), text) != null));
    }

    /**
     * Runs the main looper, and the services the app starts (Robolectric only records them), until the condition
     * holds; answers arrive on OkHttp's threads and post back to the main looper.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                runService(service);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets a pay sheet just opened slide up (PayActivity shows it half a second in, and the test clock moves only when
     * told) and waits for its pay-info answer: it comes on OkHttp's thread, and PayActivity.initView then clears the
     * agreement tick and the pay type, so taps come after it.
     */
    public static void waitForPaySheet(Activity pay) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil("the pay sheet's pay info", () -> ((TextView) pay.findViewById(R.id.tv_popup_pay_myniubi)).length() > 0);
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * What the photo picker (PictureSelector) hands back for a photo picked from the gallery: a small PNG of the test's
     * own, cropped and compressed (the screens read one path or the other).
     */
    public static Intent pickedPhoto() {
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
    }

    /**
     * The answer of another screen's call on okhttputils' client (a PDF it downloads) that is still waiting for it
     * while the step runs, or what failed it.
     */
    public static String otherCallAnswerAfter(Runnable step) {
        try (ServerSocket other = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String[] answer = {null};
            String url = "http://127.0.0.1:" + other.getLocalPort() + "/notice.pdf";
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    answer[0] = "failed: " + e;
                }

                @Override
                public void onResponse(String response, int id) {
                    answer[0] = response;
                }
            });
            try (Socket call = other.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(call.getInputStream()));
                while (!request.readLine().isEmpty()) {
                    // the request's head
                }
                step.run();
                String answered = "HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\n%PDF";
                call.getOutputStream().write(answered.getBytes(StandardCharsets.UTF_8));
                waitUntil("the other call's answer", () -> answer[0] != null);
            }
            return answer[0];
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page the stand-in serves at the address. */
    public static String served(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError("nothing served at " + url, e);
        }
    }

    /** The address serves the file the app uploaded, fetched as an image loader would. */
    public static void assertServes(String url, File uploaded) {
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(uploaded.toPath()), in.readAllBytes());
        } catch (IOException e) {
            throw new AssertionError("nothing served at " + url, e);
        }
    }

    /**
     * Logs the stand-in's seeded account in through the app's own login request and keeps what LoginActivity keeps,
     * for the screens behind the login gate.
     */
    public static void logIn() {
        logIn("13800138000");
    }

    /** Logs in one of the stand-in's seeded accounts (password 123456), as logIn() does. */
    public static void logIn(String phone) {
        Application app = ApplicationProvider.getApplicationContext();
        LoginResult result = NetWorkManager.getApiService()
                .getLoginResult(phone, SecurityUtil.md5(SecurityUtil.md5("123456"))).blockingFirst();
        SpTools.setString(app, "USERID", result.data.ubId);
        SpTools.setString(app, "NICKNAME", result.data.udNickname);
        SpTools.setString(app, "TOKEN", result.data.token);
        SpTools.setString(app, "REFRESHTOKEN", result.data.refreshToken);
        SpTools.setBoolean(app, "ISLOGIN", true);
        SpTools.setBoolean(app, "ALREADYISLOGIN", true);
    }

    /**
     * Marks a seeded account of the stand-in the tests started as one that has paid: the one way anything is paid
     * for here, and it lies among the tests alone (the stand-in has no request or data that does it).
     */
    public static void setPaid(String phone) {
        try {
            Field accounts = StubServer.class.getDeclaredField("accounts");
            accounts.setAccessible(true);
            synchronized (server) {
                Object account = ((Map<?, ?>) accounts.get(server)).get(phone);
                Field paid = account.getClass().getDeclaredField("paid");
                paid.setAccessible(true);
                paid.setBoolean(account, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pays the open pay sheet in 金牛 as the seeded account of the phone: refused for want of them, then paid once
     * marked paid (setPaid), confirming each order the sheet makes, once the sheet's pay info has landed.
     */
    public static void payInNiuBi(Activity pay, String phone) {
        waitForPaySheet(pay);
        for (int id : new int[]{R.id.iv_popup_agreement_noselect, R.id.rl_pay_niubi}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            tap(pay.findViewById(id));
        }
        order(pay);
        waitUntil("the refusal", () -> "金牛余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        setPaid(phone);
        order(pay);
        waitUntil("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the sheet's 去支付 and confirms the order it makes. */
    private static void order(Activity pay) {
        Dialog earlier = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(pay.findViewById(R.id.tv_pay_topay));
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() != earlier
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay_dialog_confirm));
    }

    /** Lays out the dialog a button lies in and asserts that the button takes half its row and is a finger high. */
    public static void assertHalfTheRow(String what, View button) {
        layOut(button.getRootView());
        assertTrue(what, 2 * button.getWidth() >= ((View) button.getParent()).getWidth() - 1
                && button.getHeight() >= 40 * button.getResources().getDisplayMetrics().density);
    }

    /** Lays the view out on a 1080 x 1920 screen, so that lists have their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts shown once the window is laid out. */
    public static List<String> shown(Activity activity) {
        layOut(activity.getWindow().getDecorView());
        return texts(activity);
    }

    /** The shown text view that reads exactly the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown in the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
