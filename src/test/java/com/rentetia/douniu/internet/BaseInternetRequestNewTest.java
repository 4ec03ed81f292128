/*
 * Runs BaseInternetRequestNew against a local HttpServer that answers from per-path reply queues,
 * and records what each listener callback receives. setUp starts the server on a free port and
 * points the static Config.service_host_address_new at it; tearDown restores the saved address and
 * stops the server. Each test queues replies with reply. send then calls postSign from a built
 * Activity and blocks in waitUntil until the Recorder has seen a response, an error or a business
 * code. The asked list lets tests check the path and Authorization header of each request in
 * order.
 */
package com.rentetia.douniu.internet;

import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.base.Config;
import com.rentetia.login.LoginActivity;
import com.rentetia.util.SpTools;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** How BaseInternetRequestNew sorts a reply out, against a small server of this test's own. */
@RunWith(RobolectricTestRunner.class)
public class BaseInternetRequestNewTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /** The requests are sent from a screen, as the app's screens send them. */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    /** Replies by path, used in turn (the last one stays); null answers HTTP 500. */
    private final Map<String, LinkedList<String>> replies = Collections.synchronizedMap(new HashMap<>());
    /** "path Authorization" of every request, in order. */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    /**
     * Config's host address is static and shared by every test, so its earlier value is kept here
     * and put back in tearDown.
     */
    private String savedHost;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Drops the leading slash so the path matches the keys given to reply, e.g.
            // /auth/refreshToken/rf1 becomes auth/refreshToken/rf1.
            String path = ex.getRequestURI().getPath().substring(1);
            asked.add(path + " " + ex.getRequestHeaders().getFirst("Authorization"));
            LinkedList<String> queue = replies.get(path);
            // With more than one reply left, the first is consumed; the last stays for every later
            // request. For example, list gives the 501 body once and then the 200 body each time
            // after. A path with no queue gives null.
            String body = queue == null ? null : queue.size() > 1 ? queue.removeFirst() : queue.getFirst();
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // An empty body, as in the 500 case, is sent with length -1, meaning no body at all;
            // otherwise the exact byte count is declared.
            ex.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        savedHost = Config.service_host_address_new;
        Config.service_host_address_new = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        Config.service_host_address_new = savedHost;
        server.stop(0);
    }

    /**
     * Code 200 with business code 10 counts as success; any other business code is first offered
     * to dealErrorCode.
     */
    @Test
    public void successReachesOnResponseAndOtherBusinessCodesGoToDealErrorCodeFirst() {
        reply("ok", "{\"code\":200,\"message\":\"成功\",\"data\":{\"businessCode\":\"10\",\"businessMessage\":\"好\"}}");
        Recorder ok = send("ok", false);
        assertEquals("10", ok.bean.businessCode);
        // For a success, dealErrorCode is not called and onResponse gets the parsed bean.
        assertNull(ok.dealt);

        reply("gone", "{\"code\":200,\"message\":\"成功\",\"data\":{\"businessCode\":\"30\",\"businessMessage\":\"记录不存在\"}}");
        Recorder handled = send("gone", true);
        assertEquals("30 记录不存在", handled.dealt);
        // Because dealErrorCode returned true, the request stops there and onResponse is not
        // reached.
        assertFalse(handled.responded);
        Recorder passedOn = send("gone", false);
        // Returning false from dealErrorCode lets the same reply through to onResponse, with its
        // business code intact.
        assertEquals("30", passedOn.bean.businessCode);
    }

    @Test
    public void transportErrorsAndUnreadableRepliesGoToOnError() {
        // No reply is queued for this path, so the server answers 500 and onError receives the
        // Call.
        Recorder failed = send("missing", false);
        assertNotNull(failed.errorCall);
        reply("garbled", "<html>not json</html>");
        Recorder garbled = send("garbled", false);
        assertNotNull(garbled.error);
        // A 200 whose body is not JSON also reaches onError, but with a null Call, which tells it
        // apart from a transport failure.
        assertNull(garbled.errorCall);
    }

    /** 501: the stored refresh token buys a new token, stored, and the request goes again with it. */
    @Test
    public void expiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        SpTools.setString(app, "TOKEN", "old");
        SpTools.setString(app, "REFRESHTOKEN", "rf1");
        // The first list reply is the 501; the second is the success returned when the request is
        // repeated.
        reply("list", "{\"code\":501,\"message\":\"token过期\"}", "{\"code\":200,\"data\":{\"businessCode\":\"10\"}}");
        // The refresh path ends in the stored refresh token rf1, so it only matches if that stored
        // value was used.
        reply("auth/refreshToken/rf1", "{\"code\":200,\"data\":{\"token\":\"new\",\"refreshToken\":\"rf2\"}}");
        Recorder r = send("list", false);
        assertEquals("10", r.bean.businessCode);
        assertEquals("new", SpTools.getString(app, "TOKEN", ""));
        assertEquals("rf2", SpTools.getString(app, "REFRESHTOKEN", ""));
        // The last recorded request is the repeat, and it carries the refreshed token as a Bearer
        // header.
        assertEquals("list Bearer new", asked.get(asked.size() - 1));
    }

    /** Another code the caller leaves alone: its message is shown, and 401 logs the user out to the login screen. */
    @Test
    public void illegalAccessShowsTheMessageAndLogsOut() {
        // Set to true first, so the test can see it cleared by the 401.
        SpTools.setBoolean(app, "ISLOGIN", true);
        reply("mine", "{\"code\":401,\"message\":\"非法访问\"}");
        Recorder r = send("mine", false);
        // The Recorder returns false here, which leaves the toast and the logout to the request
        // class.
        assertEquals("401 非法访问", r.dealt);
        assertEquals("非法访问", ShadowToast.getTextOfLatestToast());
        assertFalse(SpTools.getBoolean(app, "ISLOGIN", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Replaces any existing queue for the path, so a second call starts its replies afresh.
     */
    private void reply(String path, String... bodies) {
        LinkedList<String> queue = new LinkedList<>();
        Collections.addAll(queue, bodies);
        replies.put(path, queue);
    }

    /**
     * handles is what dealErrorCode will return. The wait ends as soon as any of the three
     * callbacks has fired, so a request that never calls back fails inside waitUntil.
     */
    private Recorder send(String path, boolean handles) {
        Recorder r = new Recorder(handles);
        new BaseInternetRequestNew<>(screen, r).postSign(path, true, new HashMap<>(), BaseInfoOfResult.class);
        waitUntil(path, () -> r.responded || r.error != null || r.dealt != null);
        return r;
    }

    /**
     * Keeps the last value each callback received, so a test can read the results after waitUntil
     * returns.
     */
    private static class Recorder implements BaseInternetRequestNew.HttpUtilsListenerNew<BaseInfoOfResult> {
        final boolean handles;
        BaseInfoOfResult bean;
        boolean responded;
        String dealt;
        Exception error;
        Call errorCall;

        Recorder(boolean handles) {
            this.handles = handles;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            errorCall = call;
        }

        @Override
        public void onResponse(BaseInfoOfResult response, int id) {
            bean = response;
            responded = true;
        }

        @Override
        public boolean dealErrorCode(String code, String message) {
            dealt = code + " " + message;
            return handles;
        }
    }
}
