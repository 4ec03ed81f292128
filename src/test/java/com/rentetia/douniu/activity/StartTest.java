/*
 * Tests the app's start path under Robolectric. AppStart.walk steps through the start screens and
 * reports each one by name to a callback, which records the order and the consent page's URL.
 * Other tests drive MainActivity directly. They check that toMainPage starts the splash once, that
 * a failed patch check still reaches it, and that resuming twice starts one update service. Tests
 * that change the static MainActivity.isForceLoadPatch or Config.service_host_address_new set them
 * back afterwards, because these statics are shared with the other tests.
 */
package com.rentetia.douniu.activity;

import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.base.Config;
import com.rentetia.douniu.service.AppUpdateService;
import com.rentetia.douniu.testing.AppStart;
import com.rentetia.douniu.view.dialog.LoadProgressDialog;
import com.rentetia.util.SpTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 1: the launcher, its privacy consent, the checks and the guest token, the splash, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void job1_launcherReachesHomeWithTheStandInsFeed() {
        List<String> screens = new ArrayList<>();
        List<String> consentPage = new ArrayList<>();
        // The callback runs for each screen; only the PrivacyAgreementActivity web view's URL is
        // kept.
        HomeActivity home = AppStart.walk((name, activity) -> {
            screens.add(name);
            if (activity instanceof PrivacyAgreementActivity) {
                // The shadow gives the last URL passed to loadUrl; served then fetches its body
                // for the check below.
                consentPage.add(shadowOf(((PrivacyAgreementActivity) activity).webView).getLastLoadedUrl());
            }
        });
        // The full order is checked, so an extra or skipped screen fails here.
        assertEquals(Arrays.asList("privacy consent", "launcher", "splash", "home"), screens);
        // the consent shows the privacy policy itself
        assertTrue(served(consentPage.get(0)).contains("<h1>隐私政策</h1>"));
        // A non-empty "TOKEN" preference shows a token was stored during the walk with no login.
        assertFalse(SpTools.getString(home, "TOKEN", "").isEmpty());
        List<String> shown = texts(home);
        // The tab labels are checked as a set, so their order does not matter.
        assertTrue(shown.containsAll(Arrays.asList("首页", "资讯", "投顾", "行情", "我的")));
        assertTrue(shown.contains("贵州茅台"));
        assertTrue(shown.contains("王立新"));
    }

    @Test
    public void job1_aForcedPatchWaitOpensTheSplashOnce() {
        // Only create(), no resume, so the checks that start on resume (see the last test) do not
        // run here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // the forced-patch dialog as requestPatch puts it up
        main.builder = new LoadProgressDialog.Builder(main).setTitle("温馨提示").setMessage("请稍等, 应用即将完成优化")
                .setProgress(0).setProgressText("已完成0%");
        // Neither an outside touch nor the back key can cancel it, as in a forced wait.
        main.loadProgressDialog = main.builder.setCancelOutside(false).setCancelBackButton(false).create();
        main.loadProgressDialog.show();
        // the patch reports loaded, then the 99% timer fires too
        main.toMainPage();
        // The second call stands for the timer racing the load; the asserts below require it to
        // start nothing more.
        main.toMainPage();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        // Each getNextStartedActivity call removes one recorded start, so the null that follows
        // proves exactly one start.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Set to true, the same value the failed-check test restores in its finally block.
        MainActivity.isForceLoadPatch = true;
    }

    @Test
    public void job1_aFailedPatchCheckStillOpensTheSplash() {
        startServer();
        // Presets the consent flag before MainActivity is built, so the start goes on to the
        // checks.
        SpTools.setBoolean(ApplicationProvider.getApplicationContext(), "isShowedPrivacyProtection", true);
        MainActivity.isForceLoadPatch = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        // the update check has gone to the stand-in; the patch check after it finds no server
        String host = Config.service_host_address_new;
        // The host is swapped only after setup, so just the later patch request sees it; the
        // finally block restores the host and the flag even when the assert fails.
        Config.service_host_address_new = "http://127.0.0.1:1/";
        try {
            assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            Config.service_host_address_new = host;
            MainActivity.isForceLoadPatch = true;
        }
    }

    @Test
    public void job1_aSecondResumeDoesNotStartTheChecksAgain() {
        startServer();
        Application app = ApplicationProvider.getApplicationContext();
        SpTools.setBoolean(app, "isShowedPrivacyProtection", true);
        // pause().resume() gives the same instance a second onResume.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
        int updateChecks = 0;
        // Drains every recorded service start, one per call, and counts only those whose class is
        // AppUpdateService.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            updateChecks += AppUpdateService.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        // one update check, not one per resume
        assertEquals(1, updateChecks);
    }
}
