package com.rentetia.douniu.activity;

import static com.rentetia.douniu.testing.AppTestSupport.served;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.rentetia.douniu.testing.AppStart;
import com.rentetia.util.SpTools;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        HomeActivity home = AppStart.walk((name, activity) -> {
            screens.add(name);
            if (activity instanceof PrivacyAgreementActivity) {
                consentPage.add(shadowOf(((PrivacyAgreementActivity) activity).webView).getLastLoadedUrl());
            }
        });
        assertEquals(Arrays.asList("privacy consent", "launcher", "splash", "home"), screens);
        // the consent shows the privacy policy itself
        assertTrue(served(consentPage.get(0)).contains("<h1>隐私政策</h1>"));
        assertFalse(SpTools.getString(home, "TOKEN", "").isEmpty());
        List<String> shown = texts(home);
        assertTrue(shown.containsAll(Arrays.asList("首页", "资讯", "投顾", "行情", "我的")));
        assertTrue(shown.contains("贵州茅台"));
        assertTrue(shown.contains("王立新"));
    }
}
