/*
 * Robolectric tests that drive the course screens: the college list, the courses one section
 * shows, the subscription list, and the series, video and audio pages. Each screen is either a
 * CollegeFragment placed in a bare FragmentActivity, an adapter bound by hand, or an activity
 * built from an Intent carrying nc_id and nc_name. Navigation is followed by taking each started
 * Intent from nextStarted and building the next activity from it. Tests that need a bought course
 * call buyCourse first. Every tap on app UI goes through click, which moves the frozen test clock
 * past the double-click guard before tapping.
 */
package com.rentetia.douniu.activity.niurenke;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.payInNiuBi;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitForDialogToClose;
import static com.rentetia.douniu.testing.AppTestSupport.waitForPaySheet;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.rentetia.douniu.R;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenListAdapter;
import com.rentetia.douniu.adapter.recycleView.niurenke.NiurenListMoreAdapter;
import com.rentetia.douniu.bean.niurenke.CourseVideoHomeList;
import com.rentetia.douniu.bean.niurenke.CourseVideoListBean;
import com.rentetia.douniu.moudle.pay.PayActivity;
import com.rentetia.douniu.view.fragment.CollegeFragment;
import com.rentetia.login.LoginActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 71-75: the course college, my subscribed courses, a course series and its lessons, single video and audio courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job71_browseTheCourseCollege() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeFragment()).commitNow();
        // The list text appears only after loading, so the test polls until 财报速读课 is shown instead
        // of asserting straight after commitNow.
        waitUntil("the college", () -> shown(host).contains("财报速读课"));
        // a series' row tells its lessons, a single course's its date
        assertTrue(shown(host).containsAll(List.of("共2讲", "2024-05-18 09:30:00")));
        LinearLayout sections = host.findViewById(R.id.ll_content);
        // getChildAt on a RecyclerView returns a laid-out row view, so index 1 is the second
        // visible course of the first section, which the asserts below show is course 1002.
        View row = ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rv_niuren)).getChildAt(1);
        assertFalse("a course not bought has no 已订阅 mark", row.findViewById(R.id.iv_hasbuy).isShown());
        click(row);
        // The row does not open a screen here; nextStarted hands back the Intent it started, so
        // the test checks the target class and the nc_id extra.
        Intent course = nextStarted();
        assertEquals(ActivityNiurenOnce.class.getName(), course.getComponent().getClassName());
        assertEquals("1002", course.getStringExtra("nc_id"));
        // The third section's more link starts ActivityNiurenListMore, and building it from that
        // same Intent carries the section over.
        click(sections.getChildAt(2).findViewById(R.id.ll_more));
        ActivityNiurenListMore more = Robolectric.buildActivity(ActivityNiurenListMore.class, nextStarted()).setup().get();
        waitUntil("the section's courses", () -> shown(more).contains("新手炒股第一课"));
        // The more page lists only its own section, so 财报速读课, which sits in another section, must
        // be absent.
        assertFalse(shown(more).contains("财报速读课"));
        // bought, a course wears its 已订阅 mark in the college and in its section's list
        buyCourse();
        // A fresh CollegeFragment is needed because the first one already loaded before buyCourse
        // and still shows the unbought state.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeFragment()).commitNow();
        // The condition holds only once the first row of the second section, 财报速读课, has its
        // iv_hasbuy mark visible, not merely once the title appears.
        waitUntil("the bought course's mark", () -> shown(mine).contains("财报速读课") && ((RecyclerView) mine.<LinearLayout>findViewById(
                R.id.ll_content).getChildAt(1).findViewById(R.id.rv_niuren)).getChildAt(0).findViewById(R.id.iv_hasbuy).isShown());
        // The link comes from the first college's second section; the list page it opens is built
        // after the purchase, so its row must carry the mark.
        click(sections.getChildAt(1).findViewById(R.id.ll_more));
        ActivityNiurenListMore boughtMore = Robolectric.buildActivity(ActivityNiurenListMore.class, nextStarted()).setup().get();
        waitUntil("its section's list", () -> shown(boughtMore).contains("财报速读课"));
        assertTrue(boughtMore.findViewById(R.id.iv_hasbuy).isShown());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void job71_aRowTakenOverFromABoughtCourseShowsThePriceAndNoMark() {
        // a section's courses as the college's answer brings them: 财报速读课 bought, K线入门二十讲 not
        CourseVideoHomeList answer = new Gson().fromJson("{\"models\":[{\"ncmName\":\"价值投资\",\"videos\":["
                + "{\"ncId\":\"1003\",\"ncName\":\"财报速读课\",\"niubi\":\"300\",\"showContent\":\"\",\"hasBuy\":\"1\",\"hasEnd\":\"1\"},"
                + "{\"ncId\":\"1001\",\"ncName\":\"K线入门二十讲\",\"niubi\":\"100\",\"showContent\":\"共2讲\",\"hasBuy\":\"0\",\"hasEnd\":\"1\"}]}]}",
                CourseVideoHomeList.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The adapter takes the videos of the first parsed section, so position 0 is the bought
        // 财报速读课 and position 1 is the unbought K线入门二十讲.
        RecyclerView.Adapter courses = new NiurenListAdapter(host, answer.models.get(0).videos);
        // one row, scrolled from the first course to the second, as a list reuses its rows
        RecyclerView.ViewHolder row = courses.createViewHolder(new FrameLayout(host), 0);
        courses.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_hasbuy).getVisibility());
        // Binding position 1 into the holder that already showed position 0 is how a recycled row
        // is reused. The bind must set iv_hasbuy back to GONE and show the price frame, or the
        // mark left by the bought course would stay.
        courses.bindViewHolder(row, 1);
        assertEquals("a course not bought has no 已订阅 mark", View.GONE, row.itemView.findViewById(R.id.iv_hasbuy).getVisibility());
        assertEquals("a course not bought shows its price", View.VISIBLE, row.itemView.findViewById(R.id.fl_lesson_flage).getVisibility());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void job71_aSectionsCourseWithoutShowContentOpens() {
        // The single course has no showContent field at all, unlike the rows in the test above,
        // and is marked bought with hasBuy 1.
        CourseVideoListBean answer = new Gson().fromJson("{\"videos\":[{\"ncId\":\"1003\",\"ncName\":\"财报速读课\",\"niubi\":\"300\","
                + "\"ncProType\":\"0\",\"ncConType\":\"0\",\"hasBuy\":\"1\",\"hasEnd\":\"1\"}]}", CourseVideoListBean.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView.Adapter courses = new NiurenListMoreAdapter(host, answer.videos);
        RecyclerView.ViewHolder row = courses.createViewHolder(new FrameLayout(host), 0);
        courses.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_hasbuy).getVisibility());
        // performClick calls the row's listener directly, with no wait on the clock, and the row
        // must start ActivityNiurenVideo for course 1003.
        row.itemView.performClick();
        Intent course = nextStarted();
        assertEquals(ActivityNiurenVideo.class.getName(), course.getComponent().getClassName());
        assertEquals("1003", course.getStringExtra("nc_id"));
    }

    @Test
    public void job72_mySubscribedCourses() {
        // Buying first puts 财报速读课 into the subscriptions the list below must show.
        buyCourse();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeFragment()).commitNow();
        waitUntil("the subscription icon", () -> host.findViewById(R.id.iv_niuren_sub).isShown());
        click(host.findViewById(R.id.iv_niuren_sub));
        NiurenSubAvtivty mine = Robolectric.buildActivity(NiurenSubAvtivty.class, nextStarted()).setup().get();
        waitUntil("my courses", () -> shown(mine).contains("新手炒股第一课"));
        assertTrue(shown(mine).contains("我的订阅"));
        assertTrue(shown(mine).contains("财报速读课"));
        // 均线战法实战 is never bought here, so it must not appear among my courses.
        assertFalse(shown(mine).contains("均线战法实战"));
    }

    @Test
    public void job73_courseSeriesOpensItsFreeLesson() {
        ActivityNiurenOnce series = series("1002");
        // 订阅200 shows only after the series answer has loaded, so it serves as the ready signal.
        waitUntil("the series", () -> shown(series).contains("订阅200"));
        assertTrue(shown(series).contains("免费试听"));
        click(series.findViewById(R.id.ll_watch));
        Intent lesson = nextStarted();
        assertEquals(ActivityOnceSound.class.getName(), lesson.getComponent().getClassName());
        ActivityOnceSound sound = Robolectric.buildActivity(ActivityOnceSound.class, lesson).setup().get();
        waitUntil("the lesson", () -> shown(sound).contains("共2集"));
        assertTrue(shown(sound).contains("第1讲 均线基础"));
        // a free trial shows no price
        assertFalse(shown(sound).contains("200"));
        waitForDialogToClose("加载中");
    }

    @Test
    public void job73_backFromAnotherSeriesTheFreeTrialIsStillThisSeries() {
        ActivityController<ActivityNiurenOnce> first = Robolectric.buildActivity(ActivityNiurenOnce.class,
                new Intent().putExtra("nc_id", "1002").putExtra("nc_name", "课程")).setup();
        waitUntil("the series", () -> shown(first.get()).contains("订阅200"));
        // another series opens over it, then the user comes back
        first.pause().stop();
        ActivityController<ActivityNiurenOnce> other = Robolectric.buildActivity(ActivityNiurenOnce.class,
                new Intent().putExtra("nc_id", "1004").putExtra("nc_name", "课程")).setup();
        // The wait is on the static getNiurenTitle, which the other series overwrites with its own
        // title. This is the shared state the test exercises: after returning, the first page's
        // free trial must still open its own lesson, 第1讲 均线基础.
        waitUntil("the other series", () -> "新手炒股第一课".equals(ActivityNiurenOnce.getNiurenTitle()));
        other.pause().stop().destroy();
        // Restart, start and resume follow the lifecycle order of coming back to a stopped
        // activity, and each must run before the watch link is tapped.
        first.restart().start().resume();
        click(first.get().findViewById(R.id.ll_watch));
        Intent lesson = nextStarted();
        assertEquals(ActivityOnceSound.class.getName(), lesson.getComponent().getClassName());
        assertEquals("第1讲 均线基础", lesson.getStringExtra("nc_name"));
    }

    @Test
    public void job73_paidLessonsWaitForTheSubscriptionAndItsLogin() {
        // This test never calls logIn, so course 1001's paid lesson stays locked and paying has to
        // go through login.
        ActivityNiurenOnce series = series("1001");
        waitUntil("the series", () -> shown(series).contains("订阅100"));
        click(series.findViewById(R.id.iv_img));
        // Tapping the cover of an unbought series only shows a toast and starts nothing.
        assertEquals("请购买后播放", ShadowToast.getTextOfLatestToast());
        click(series.findViewById(R.id.ll_pay));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job74_watchASingleVideoCourse() {
        Intent intent = new Intent().putExtra("nc_id", "1003").putExtra("nc_name", "财报速读课");
        ActivityNiurenVideo video = Robolectric.buildActivity(ActivityNiurenVideo.class, intent).setup().get();
        waitUntil("the course", () -> shown(video).contains("订阅300"));
        assertTrue(shown(video).contains("张海涛"));
        // The lesson page for ncd_id 1301 is built on its own, and it must finish loading,
        // including its 加载中 dialog, before the pay link is tapped.
        ActivityOnceVideo lesson = Robolectric.buildActivity(ActivityOnceVideo.class,
                new Intent().putExtra("ncd_id", "1301").putExtra("nc_name", "三张报表怎么读")).setup().get();
        waitUntil("the lesson", () -> shown(lesson).contains("共1集"));
        waitForDialogToClose("加载中");
        click(video.findViewById(R.id.ll_pay));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job74_aLessonBoughtOnItsPagePlays() {
        logIn();
        ActivityOnceVideo lesson = Robolectric.buildActivity(ActivityOnceVideo.class,
                new Intent().putExtra("ncd_id", "1301").putExtra("nc_name", "三张报表怎么读")).setup().get();
        waitUntil("the lesson", () -> shown(lesson).contains("共1集"));
        // The lesson is paid and has no trial, so before buying, its jc_video player must not be
        // shown.
        assertFalse("a paid lesson with no trial hides its player", lesson.findViewById(R.id.jc_video).isShown());
        click(lesson.findViewById(R.id.ll_pay));
        Intent pay = nextStarted();
        PayActivity sheet = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        payInNiuBi(sheet, "13800138000");
        // Robolectric does not deliver results between activities, so the sheet's result code and
        // Intent are fed back to the lesson by hand. That is what makes the lesson show its
        // player.
        shadowOf(lesson).receiveResult(pay, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        waitUntil("the bought lesson's player", () -> lesson.findViewById(R.id.jc_video).isShown());
    }

    @Test
    public void job75_listenToASingleAudioCourse() {
        Intent intent = new Intent().putExtra("nc_id", "1002").putExtra("nc_name", "均线战法实战");
        ActivityNiurenSound sound = Robolectric.buildActivity(ActivityNiurenSound.class, intent).setup().get();
        // The audio page is checked by its price 订阅200 and its title, then its pay link must send
        // a logged-out user to login.
        waitUntil("the course", () -> shown(sound).contains("订阅200"));
        assertTrue(shown(sound).contains("均线战法实战"));
        click(sound.findViewById(R.id.ll_pay));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Logged in as the seeded account, buys the single course 财报速读课 (1003) in 金牛 from its page. */
    private static void buyCourse() {
        // Paying needs a logged-in user, so login comes before the course page is opened.
        logIn();
        Intent intent = new Intent().putExtra("nc_id", "1003").putExtra("nc_name", "财报速读课");
        ActivityNiurenVideo video = Robolectric.buildActivity(ActivityNiurenVideo.class, intent).setup().get();
        waitUntil("the course", () -> shown(video).contains("订阅300"));
        click(video.findViewById(R.id.ll_pay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted()).setup().get();
        // The pay sheet must finish loading before payInNiuBi can pay with the given phone number.
        waitForPaySheet(pay);
        payInNiuBi(pay, "13800138000");
    }

    private static ActivityNiurenOnce series(String ncId) {
        Intent intent = new Intent().putExtra("nc_id", ncId).putExtra("nc_name", "课程");
        // Only nc_id varies between series; nc_name is always 课程.
        return Robolectric.buildActivity(ActivityNiurenOnce.class, intent).setup().get();
    }

    /** Clicks after the app's one-second double-click guard has passed (the test clock only moves when told). */
    private static void click(View view) {
        // The test clock moves only when told, so idling 1100 ms puts each tap 100 ms past the
        // one-second guard. Without it, a second tap in the same test would be dropped as a double
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tap(view);
    }
}
