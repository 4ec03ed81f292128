/*
 * Drives HomeSearchActivity under Robolectric. Each test starts logged in, with the activity
 * created and its history shown, then types queries, picks categories in a dialog and taps rows.
 * It then checks the shown text, which result lists are visible, and the Intent of the next
 * started activity. The local tap and click helpers find a view by its text, climb to a clickable
 * ancestor and idle the main looper, so posted work runs before the next check. Some tests rebuild
 * the activity after an action to see what outlasts it, such as history entries, watchlist marks
 * and per-account history.
 */
package com.rentetia.douniu.activity;

import static com.rentetia.douniu.testing.AppTestSupport.logIn;
import static com.rentetia.douniu.testing.AppTestSupport.find;
import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.rentetia.douniu.activity.advisor.ActivityAdvisorStudio;
import com.rentetia.douniu.activity.stock.StockInfoActivity;
import com.rentetia.douniu.testing.AppTestSupport;
import com.rentetia.util.SpTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 123: search stocks or advisors from home, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Application context used to build every Intent and to read SpTools preferences in the
     * asserts.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The activity under test; tests reassign it when they build a fresh instance, and searchFor
     * and the waits act on whichever instance it holds.
     */
    private HomeSearchActivity search;

    @Before
    public void setUp() {
        // The server helper and login come before the activity is built, because the history it
        // loads on creation is what the wait below checks.
        startServer();
        // the search history is the account's own
        logIn();
        // setup() runs create, start and resume, so the history request is already under way when
        // the wait begins polling.
        search = Robolectric.buildActivity(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)).setup().get();
        // Every test depends on this wait: later taps on "茅台" fail with "not shown" if the history
        // has not arrived.
        waitUntil("the search history", () -> texts(search).contains("茅台"));
    }

    @Test
    public void job123_searchAStockFromTheHistoryAndOpenIt() {
        // A history entry starts a search with its word; the check that "历史搜索" is gone shows the
        // history panel gave way to the results.
        tap(search.getWindow().getDecorView(), "茅台");
        waitUntil("the stocks found", () -> texts(search).contains("贵州茅台"));
        assertFalse(texts(search).contains("历史搜索"));
        // isShown is false when the view or any ancestor is not VISIBLE, so hiding the list's
        // container also passes.
        assertFalse("the advisors' list takes no room in stock mode", search.mTougu.isShown());
        tap(search.getWindow().getDecorView(), "贵州茅台");
        // The row tap's started Intent carries the stock code as the String extra "code".
        Intent stock = nextStarted();
        assertEquals(StockInfoActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600519", stock.getStringExtra("code"));
    }

    @Test
    public void job123_pickAdvisorsAndOpenOne() {
        // The category label opens a dialog; ShadowDialog.getLatestDialog returns it, and the
        // option is tapped by its text.
        click(search.tvCaregory);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投资顾问");
        // The label shows a short form of the chosen option, not the option's own text.
        assertEquals("投顾", search.tvCaregory.getText().toString());
        // an advisor search that finds nothing leaves no stocks' list above its note
        searchFor("没有这位投顾");
        waitUntil("the empty panel", () -> texts(search).contains("相关投顾"));
        assertFalse(search.mStock.isShown());
        searchFor("李");
        waitUntil("the advisors found", () -> texts(search).contains("李明远"));
        tap(search.getWindow().getDecorView(), "李明远");
        Intent studio = nextStarted();
        assertEquals(ActivityAdvisorStudio.class.getName(), studio.getComponent().getClassName());
        // The advisor id goes as the int extra "id"; a missing extra would read as the default 0
        // and fail here.
        assertEquals(1002, studio.getIntExtra("id", 0));
        // back to stocks (one tap on the label opens the dialog again), the advisors' list makes way
        click(search.tvCaregory);
        // After switching back, both following searches, one with no match and one with results,
        // must keep the advisor list hidden.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "股票");
        searchFor("腾讯");
        waitUntil("the empty panel", () -> texts(search).contains("相关股票"));
        assertFalse(search.mTougu.isShown());
        searchFor("茅台");
        waitUntil("the stocks found", () -> texts(search).contains("贵州茅台"));
        assertFalse(search.mTougu.isShown());
    }

    @Test
    public void job123_noMatchShowsTheEmptyPanel() {
        searchFor("没有这只股票");
        waitUntil("the empty panel", () -> texts(search).contains("相关股票"));
        // GONE rather than INVISIBLE: the empty stock list must take no layout space above the
        // panel.
        assertEquals(View.GONE, search.mStock.getVisibility());
    }

    @Test
    public void job123_addAFoundStockToTheWatchlist() {
        logIn();
        searchFor("比亚迪");
        // Waiting for the "+自选" label ensures the result rows are bound before the tap.
        waitUntil("the stocks found", () -> texts(search).contains("+自选"));
        tap(search.getWindow().getDecorView(), "+自选");
        // The row label turns to "已添加" once the add completes; the toast and the preference are
        // only checked after that.
        waitUntil("the watchlist answer", () -> texts(search).contains("已添加"));
        assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SpTools.getBoolean(app, "BUY", false));
        // A fresh instance must still show the stock as added, so the mark comes from state that
        // outlives the first activity.
        search = Robolectric.buildActivity(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)).setup().get();
        searchFor("比亚迪");
        waitUntil("the stock found again, in the watchlist", () -> texts(search).contains("已添加"));
    }

    @Test
    public void job123_clearTheHistory() {
        logIn();
        // "清除" opens a confirm AlertDialog; its positive button does the clearing.
        tap(search.getWindow().getDecorView(), "清除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the old entry to leave the screen, not just for the dialog to close.
        waitUntil("the history to go", () -> !texts(search).contains("茅台"));
        searchFor("招商");
        waitUntil("the stocks found", () -> texts(search).contains("招商银行"));
        // Rebuilding reloads the history, which must now list only the search made after the
        // clear.
        search = Robolectric.buildActivity(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)).setup().get();
        waitUntil("the new history", () -> texts(search).contains("招商"));
        assertFalse(texts(search).contains("茅台"));
        // another account's history holds its own searches, none of the first account's
        logIn("13900139000");
        search = Robolectric.buildActivity(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)).setup().get();
        searchFor("招商");
        waitUntil("the stocks found", () -> texts(search).contains("招商银行"));
        search = Robolectric.buildActivity(HomeSearchActivity.class, new Intent(app, HomeSearchActivity.class)).setup().get();
        waitUntil("its history", () -> texts(search).contains("招商"));
        assertFalse(texts(search).contains("茅台"));
    }

    /** Types the words and presses the keyboard's search key. */
    private void searchFor(String words) {
        search.etSearch.setText(words);
        // TextView.onEditorAction hands IME_ACTION_SEARCH to the editor action listener, as the
        // keyboard's search key would.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A click, then the main looper runs. */
    private static void click(View v) {
        AppTestSupport.tap(v);
        // idle() runs tasks due now on the main looper, including those the click posted; delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view that holds the shown text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        // Fails with the missing text in the message rather than with a NullPointerException in
        // the loop.
        assertTrue("not shown: " + text, v != null);
        // A text inside a row is often not clickable itself; the walk moves up until it reaches
        // the view that takes the click.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }
}
