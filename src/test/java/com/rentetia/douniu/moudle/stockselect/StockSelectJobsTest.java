package com.rentetia.douniu.moudle.stockselect;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.shown;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.R;

import com.rentetia.douniu.testing.AppTestSupport;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 103: picking stocks by conditions, against the server stand-in's conditions and results. */
@RunWith(RobolectricTestRunner.class)
public class StockSelectJobsTest {

    @Before
    public void setUp() {
        startServer();
    }

    @Test
    public void job103_pickStocksByConditionsAndSeeResults() {
        StockSelectActivity select = open(StockSelectActivity.class, null);
        waitShown(select, "市盈率小于20倍");
        tap(find(select, "市盈率小于20倍"));
        tap(select.findViewById(R.id.tv_see_result));
        Intent next = nextStarted();
        assertEquals("市盈率小于20倍, ", next.getStringExtra(SelectResultActivity.select_result_str));
        logIn();
        SelectResultActivity results = open(SelectResultActivity.class, next);
        waitShown(results, "招商银行");
        assertTrue(texts(results).contains("选股条件：市盈率小于20倍, 总共3个结果。"));
        assertTrue(texts(results).contains("五粮液"));
        assertFalse(texts(results).contains("贵州茅台"));
    }

    /** Nothing picked: no result screen; the market conditions exclude each other. */
    @Test
    public void job103_noConditionShowsNothingAndMarketsExcludeEachOther() {
        StockSelectActivity select = open(StockSelectActivity.class, null);
        waitShown(select, "沪市A股");
        tap(select.findViewById(R.id.tv_see_result));
        assertNull(shadowOf(select).getNextStartedActivity());
        tap(find(select, "沪市A股"));
        tap(find(select, "深市A股"));
        tap(select.findViewById(R.id.tv_see_result));
        assertEquals("深市A股, ", nextStarted().getStringExtra(SelectResultActivity.select_result_str));
    }

    /** A multi-choice condition: its choices come from the block search and the picked one comes back. */
    @Test
    public void job103_industryPickedOnItsOwnScreenComesBack() {
        StockSelectActivity select = open(StockSelectActivity.class, null);
        waitShown(select, "所属行业");
        Intent next = pickIndustry(select, "电池");
        assertEquals("所属行业 电池, ", next.getStringExtra(SelectResultActivity.select_result_str));
        assertTrue(next.getStringArrayListExtra(SelectResultActivity.condition_list).contains("880302"));
        // a second industry: the stocks of either (options of one condition match any, conditions all)
        Intent both = pickIndustry(select, "白酒");
        assertTrue(both.getStringArrayListExtra(SelectResultActivity.condition_list).containsAll(Arrays.asList("880301", "880302")));
        logIn();
        SelectResultActivity results = open(SelectResultActivity.class, both);
        waitShown(results, "比亚迪");
        assertTrue(texts(results).contains("五粮液"));
    }

    /** An industry picked before shows ticked on its screen, and one tap there unpicks it. */
    @Test
    public void job103_industryPickedBeforeIsUnpickedByOneTap() {
        StockSelectActivity select = open(StockSelectActivity.class, null);
        waitShown(select, "所属行业");
        pickIndustry(select, "电池");
        Intent next = pickIndustry(select, "电池", "白酒");
        assertEquals("所属行业 白酒, ", next.getStringExtra(SelectResultActivity.select_result_str));
        assertEquals(Arrays.asList("880301"), next.getStringArrayListExtra(SelectResultActivity.condition_list));
    }

    /** The open panel of picked conditions lists each condition picked while it is open. */
    @Test
    public void job103_openPanelListsEachPick() {
        StockSelectActivity select = open(StockSelectActivity.class, null);
        waitShown(select, "沪市A股");
        tap(select.findViewById(R.id.rl_bottom));
        tap(find(select, "市盈率小于20倍"));
        tap(find(select, "沪市A股"));
        shown(select);
        assertNotNull(AppTestSupport.find(select.findViewById(R.id.recyclerView_select), "沪市A股"));
    }

    /** Taps the industries on their condition screen, brings them back and asks for the results: the results' Intent. */
    private Intent pickIndustry(StockSelectActivity select, String... industries) {
        tap(find(select, "所属行业"));
        Intent pick = nextStarted();
        SelectConditionActivity condition = open(SelectConditionActivity.class, pick);
        for (String industry : industries) {
            waitShown(condition, industry);
            tap(((View) find(condition, industry).getParent()).findViewById(R.id.iv_select));
        }
        tap(condition.findViewById(R.id.tv_share));
        shadowOf(select).receiveResult(pick, shadowOf(condition).getResultCode(), parcelled(shadowOf(condition).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
        tap(select.findViewById(R.id.tv_see_result));
        return nextStarted();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), type);
        if (intent != null) {
            i.putExtras(parcelled(intent));
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The intent as the system hands it over: written to a parcel and read back, so its extras are copies. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Lays the window out (rows appear after layout) until the text shows. */
    private static void waitShown(Activity activity, String text) {
        waitUntil(text, () -> shown(activity).contains(text));
    }

    /** The view showing the text on the screen as it is now laid out (a tap rebinds the lists). */
    private static View find(Activity activity, String text) {
        shown(activity);
        return AppTestSupport.find(activity.getWindow().getDecorView(), text);
    }
}
