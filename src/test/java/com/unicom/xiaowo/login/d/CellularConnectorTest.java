/*
 * Checks CellularConnector.connect, which asks the ConnectivityManager for a network and passes
 * the outcome once to a callback as (ok, network). The tests read the network callbacks it
 * registered from Robolectric's ConnectivityManager shadow and drive them by hand, and move the
 * main looper's clock to trigger its timeout. CellularConnector is reached through getInstance, so
 * release runs after each test so the earlier test's request and timer do not carry over.
 */
package com.unicom.xiaowo.login.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** CellularConnector.connect asks for a cellular network and reports it, or reports failure after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class CellularConnectorTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Each report is stored as {ok, network}, so the count shows how often the callback ran.
     */
    private final List<Object[]> results = new ArrayList<>();

    @After
    public void release() {
        CellularConnector.getInstance().release();
    }

    @Test
    public void availableNetworkIsReportedOnce() {
        CellularConnector.getInstance().connect(context, "http://127.0.0.1/", (ok, network) -> results.add(new Object[]{ok, network}));
        Network network = ShadowNetwork.newInstance(7);
        // Every registered callback is told twice that the network is available, but it must still
        // be reported only once.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(network);
            cb.onAvailable(network);
        }
        // Runs past the 3 s timeout, so a failure report added after the success would also show
        // in the count.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, results.size());
        assertEquals(true, results.get(0)[0]);
        assertSame(network, results.get(0)[1]);
    }

    @Test
    public void noNetworkWithinThreeSecondsReportsFailure() {
        CellularConnector.getInstance().connect(context, "http://127.0.0.1/", (ok, network) -> results.add(new Object[]{ok, network}));
        // At 2900 ms, nothing has been reported yet.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(0, results.size());
        // 2900 + 200 = 3100 ms, past the timeout. Failure is reported once, with no network.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        assertNull(results.get(0)[1]);
    }
}
