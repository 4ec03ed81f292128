package com.rentetia.douniu.activity;

import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import com.rentetia.util.SpTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1-3: the launcher, its privacy consent, the checks and the guest token, the splash, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void launcherReachesHomeWithTheStandInsFeed() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent consent = nextStarted();
        assertEquals(PrivacyAgreementActivity.class.getName(), consent.getComponent().getClassName());
        PrivacyAgreementActivity agreement = Robolectric.buildActivity(PrivacyAgreementActivity.class, consent).setup().get();
        assertTrue(texts(agreement).contains("同意"));
        agreement.findViewById(com.rentetia.douniu.R.id.tv_privacy_agree).performClick();
        Intent again = nextStarted();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        waitUntil("the guest token", () -> !SpTools.getString(launcher, "TOKEN", "").isEmpty());
        SplashActivity splashScreen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        waitUntil("the home feed", () -> texts(homeScreen).contains("首席工作室"));
        List<String> shown = texts(homeScreen);
        assertTrue(shown.containsAll(Arrays.asList("首页", "资讯", "投顾", "行情", "我的")));
        assertTrue(shown.contains("贵州茅台"));
        assertTrue(shown.contains("王立新"));
    }
}
