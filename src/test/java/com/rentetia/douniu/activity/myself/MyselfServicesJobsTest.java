package com.rentetia.douniu.activity.myself;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 32-42 (area 3, second half): follows, tasks, invitations, identity and risk, contracts, feedback, help. */
@RunWith(RobolectricTestRunner.class)
public class MyselfServicesJobsTest {

    @Before
    public void setUp() {
        startServer();
        logIn();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** Lays the window out so RecyclerView rows exist, then lists the texts. */
    private static java.util.List<String> shown(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return texts(a);
    }

    @Test
    public void job32_advisorsIFollow() {
        ActivityMyselfAttentionAdvisor screen = launch(ActivityMyselfAttentionAdvisor.class);
        waitUntil("the followed advisors", () -> shown(screen).contains("李明远"));
        assertTrue(shown(screen).contains("王立新"));
    }

    @Test
    public void job33_taskCenterAndRanking() {
        ActivityMyselfMission screen = launch(ActivityMyselfMission.class);
        waitUntil("the tasks", () -> shown(screen).contains("新能源车销量再创新高，产业链持续受关注"));
        screen.findViewById(R.id.ll_task_ranking).performClick();
        Intent rank = nextStarted();
        assertEquals("100", rank.getStringExtra("user_niubi"));
        ActivityMissionRank ranking = Robolectric.buildActivity(ActivityMissionRank.class, rank).setup().get();
        waitUntil("the ranking", () -> shown(ranking).contains("第12名"));
        assertTrue(shown(ranking).contains("张海涛"));
    }
}
