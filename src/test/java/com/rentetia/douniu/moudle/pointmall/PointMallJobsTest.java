/*
 * Checks the points page against the server with a logged-in account. A page is opened either
 * directly with a type extra or from the Me tab, whose points total must show the expected value
 * before it is tapped. pickMonth drives the page's year and month dialog, and the tests then read
 * the visible texts for totals, tabs and rows. One test taps a tab between create and start,
 * before the month's data has arrived.
 */
package com.rentetia.douniu.moudle.pointmall;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;
import com.rentetia.douniu.view.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** Job 112 (area 17): my points totals, for the month and for today. */
@RunWith(RobolectricTestRunner.class)
public class PointMallJobsTest {

    @Before
    public void setUp() {
        // The server is started before logIn, so each test opens its pages with data ready and an
        // account logged in.
        startServer();
        logIn();
    }

    /** The points page with the "type" extra its page expects: "1" today, "2" by month. */
    private static PointDetailActivity points(String type) {
        // The type extra is passed as a String, not an int.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PointDetailActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PointDetailActivity.class, intent).setup().get();
    }

    @Test
    public void job112_pointTotalsOfTheMonth() {
        // Goes through the Me tab, which must show 400 before it is tapped.
        PointDetailActivity page = pointsFromMe("400");
        waitUntil("the month's totals", () -> shown(page).contains("400积分"));
        // In month mode the page shows no calendar picker, only a month chooser.
        assertFalse("no calendar", page.findViewById(R.id.time_picker).isShown());
        assertTrue("the month chooser says what it does", shown(page).contains("选择月份"));
        // October 2026 holds the earned and spent rows that the checks below look for.
        pickMonth(page, 2026, 10);
        waitUntil("October's totals", () -> shown(page).containsAll(List.of("+360", "-80", "完成任务")));
        // The consume tab replaces the earned rows with the spent ones.
        tap(page.findViewById(R.id.ll_consume));
        assertTrue("both tabs keep their words", shown(page).containsAll(List.of("获得明细", "消耗明细")));
        assertTrue(shown(page).contains("积分兑换"));
        assertFalse(shown(page).contains("完成任务"));
        // a month without points has totals of its own
        pickMonth(page, Calendar.getInstance().get(Calendar.YEAR) + 1, 3);
        waitUntil("the empty month's totals", () -> shown(page).containsAll(List.of("+0", "-0")));
        assertFalse(shown(page).contains("积分兑换"));
        // an account that has earned none: none on the Me tab nor on its page
        logIn("13900139000");
        PointDetailActivity its = pointsFromMe("0");
        waitUntil("its month's totals", () -> shown(its).containsAll(List.of("0积分", "+0", "-0")));
    }

    /** A tab tapped while the month's points are on their way; a month picked on the consume tab shows its obtained points under the obtain tab. */
    @Test
    public void job112_tabsWhileLoadingAndAnotherMonth() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PointDetailActivity.class).putExtra("type", "2");
        // The activity is only created, not started, so the tab is tapped before any month data
        // has loaded.
        ActivityController<PointDetailActivity> controller = Robolectric.buildActivity(PointDetailActivity.class, intent).create();
        PointDetailActivity page = controller.get();
        page.findViewById(R.id.ll_consume).performClick();
        controller.start().resume().visible();
        // The totals arrive after the early tab tap, and the page must still show them.
        waitUntil("the month's totals", () -> shown(page).contains("400积分"));
        tap(page.findViewById(R.id.ll_consume));
        pickMonth(page, 2026, 10);
        waitUntil("October's obtained points", () -> shown(page).contains("完成任务"));
        // After the month pick the obtain tab is the marked one: tv_left_in is visible and
        // tv_right_in is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_left_in).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_right_in).getVisibility());
    }

    /** The Me tab shows the account's points total; tapping it opens the points page. */
    private static PointDetailActivity pointsFromMe(String total) {
        FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts MeFragment alone. commitNow adds it synchronously, so its
        // views can be found at once.
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        TextView shown = me.findViewById(R.id.tv_self_score);
        waitUntil("the points total on the Me tab", () -> total.equals(shown.getText().toString()));
        tap(shown);
        // The tap starts the points page, which is built here from the Intent it was started with.
        return Robolectric.buildActivity(PointDetailActivity.class, nextStarted()).setup().get();
    }

    /** Chooses the month in the page's month dialog. */
    private static void pickMonth(PointDetailActivity page, int year, int month) {
        tap(page.findViewById(R.id.tv_date));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<NumberPicker>findViewById(R.id.yearPicker).setValue(year);
        // The month picker's values count from 0, so October (10) is set as 9.
        dialog.<NumberPicker>findViewById(R.id.monthPicker).setValue(month - 1);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void job112_todaysPointsWithNothingSpent() {
        // Type "1" opens today's points.
        PointDetailActivity page = points("1");
        // the rewards of the tasks it did today (signed in and shared), summed
        waitUntil("today's totals", () -> shown(page).containsAll(List.of("+25", "每日签到", "分享文章")));
        // Today's view has no date chooser.
        assertEquals(View.GONE, page.findViewById(R.id.tv_date).getVisibility());
        assertEquals("nothing spent shows without a sign", "0", ((TextView) page.findViewById(R.id.tv_point_expend)).getText().toString());
        tap(page.findViewById(R.id.ll_consume));
        // With nothing spent today, the consume tab shows its empty-state view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_default).getVisibility());
    }
}
