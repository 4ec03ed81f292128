/*
 * Feeds KChartAdapter two batches of points that share a date. It checks that the adapter merges
 * them by date and notifies its observers once per batch. It also checks that getDate turns a
 * point's date text into a Date that DateFormatter prints back unchanged.
 */
package com.rentetia.douniu.view.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.DataSetObserver;

import com.rentetia.douniu.view.chart.formatter.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KChartAdapterTest {

    /** Reloads hand the whole series again: a held date is replaced in place, a new one added at the end. */
    @Test
    public void adapterKeepsOnePointPerDate() {
        KChartAdapter adapter = new KChartAdapter();
        // A one-element array lets the anonymous observer count notifications from inside its
        // method.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        adapter.addFooterData(Arrays.asList(day("2024-05-20", 10), day("2024-05-21", 12)));
        KLineEntity again = day("2024-05-21", 13);
        // The second batch repeats the first batch's later date with a new close and adds one date
        // not seen before.
        adapter.addFooterData(Arrays.asList(again, day("2024-05-22", 11)));
        // Three points, not four: the repeated date did not add an entry.
        assertEquals(3, adapter.getCount());
        // The slot of the repeated date now holds the newer object itself.
        assertSame(again, adapter.getItem(1));
        assertEquals("2024-05-22", adapter.getDatas().get(2).Date);
        // One onChanged for each addFooterData call, whatever the number of points in it.
        assertEquals(2, changes[0]);
        assertEquals("2024-05-20", new DateFormatter().format(adapter.getDate(0)));
        adapter.getDatas().get(0).Date = "last week";
        // getDate follows the point's current date text, so once that text is not a date it
        // returns null.
        assertNull(adapter.getDate(0));
    }

    private static KLineEntity day(String date, float close) {
        KLineEntity p = new KLineEntity();
        p.Date = date;
        p.Close = close;
        return p;
    }
}
