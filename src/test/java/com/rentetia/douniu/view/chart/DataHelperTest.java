package com.rentetia.douniu.view.chart;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chart's figures on three days worked out by hand (the windows are not full yet, so averages
 * take the points there are):
 * day 0: O 10 H 11 L 9 C 10 V 100; day 1: O 10 H 12 L 10 C 12 V 200; day 2: O 12 H 12 L 10 C 11 V 300.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    private static final float E = 1e-4f;

    @Test
    public void figuresOfAShortSeries() {
        ArrayList<KLineEntity> days = new ArrayList<>(Arrays.asList(
                day("2024-05-20", 10, 11, 9, 10, 100), day("2024-05-21", 10, 12, 10, 12, 200),
                day("2024-05-22", 12, 12, 10, 11, 300)));
        DataHelper.calculate(days, null);
        KLineEntity d0 = days.get(0), d1 = days.get(1), d2 = days.get(2);
        // MA5 = MA10 = MA20: 10; (10+12)/2 = 11; (10+12+11)/3 = 11. closeDif: 10-10 (open), 12-10, 11-12
        assertArrayEquals(new float[]{10, 11, 11, 11, 11, 0, 2, -1},
                new float[]{d0.MA5Price, d1.MA5Price, d2.MA5Price, d2.MA10Price, d2.MA20Price, d0.closeDif, d1.closeDif, d2.closeDif}, E);
        // volume MAs: 100; (100+200)/2 = 150; (100+200+300)/3 = 200
        assertArrayEquals(new float[]{100, 150, 200, 200}, new float[]{d0.MA5Volume, d1.MA10Volume, d2.MA5Volume, d2.MA20Volume}, E);
        // EMA12: 10, (2*12+11*10)/13 = 134/13, (2*11+11*134/13)/13 = 1760/169; EMA26: 10, (24+250)/27 = 274/27, 7444/729
        // dif = 0, 56/351 = 0.159544, 25004/123201 = 0.202953; dea (EMA9 of dif) = 0, 2*0.159544/10 = 0.031909,
        // (2*0.202953 + 8*0.031909)/10 = 0.066118; macd = 2*(dif-dea) = 0, 0.255271, 0.273671
        assertArrayEquals(new float[]{0, 0.159544f, 0.202953f, 0, 0.031909f, 0.066118f, 0, 0.255271f, 0.273671f},
                new float[]{d0.dif, d1.dif, d2.dif, d0.dea, d1.dea, d2.dea, d0.macd, d1.macd, d2.macd}, E);
        // RSV: (10-9)/(11-9) = 50; (12-9)/(12-9) = 100; (11-9)/(12-9) = 66.6667
        // K: 2/3*50+50/3 = 50; 2/3*50+100/3 = 66.6667; 2/3*66.6667+66.6667/3 = 66.6667
        // D: 50; 2/3*50+66.6667/3 = 55.5556; 2/3*55.5556+66.6667/3 = 59.2593; J = 3K-2D: 50, 88.8889, 81.4815
        assertArrayEquals(new float[]{50, 66.66667f, 66.66667f, 50, 55.55556f, 59.25926f, 50, 88.88889f, 81.48148f},
                new float[]{d0.k, d1.k, d2.k, d0.d, d1.d, d2.d, d0.j, d1.j, d2.j}, E);
        // RSI6: day 0 no change, 50; day 1 +2: rise = move = 2/6, 100; day 2 -1: rise 5/6*(1/3) = 5/18,
        // move (1+5/3)/6 = 8/18, 62.5. RSI12 day 2: 22/144 over 34/144 = 64.7059; RSI24 day 2: 46/576 over 70/576 = 65.7143
        assertArrayEquals(new float[]{50, 100, 62.5f, 100, 64.70588f, 65.71429f},
                new float[]{d0.rsi1, d1.rsi1, d2.rsi1, d1.rsi2, d2.rsi2, d2.rsi3}, E);
        // BOLL: mb = MA20; std of 10,12 around 11 = 1, so 13 / 9; of 10,12,11 = sqrt(2/3) = 0.816497, so 12.632993 / 9.367007
        assertArrayEquals(new float[]{10, 10, 11, 13, 9, 11, 12.632993f, 9.367007f},
                new float[]{d0.up, d0.dn, d1.mb, d1.up, d1.dn, d2.mb, d2.up, d2.dn}, E);
    }

    /** Time-share points: the running average price weighted by volume: 10; 3400/300; 6700/600. */
    @Test
    public void averagePriceOfTimeSharePoints() {
        List<KLineEntity> points = Arrays.asList(day("09:30", 10, 10, 10, 10, 100), day("09:31", 12, 12, 12, 12, 200),
                day("09:32", 11, 11, 11, 11, 300));
        for (KLineEntity p : points) {
            p.isMinDraw = true;
        }
        DataHelper.calculateAveragePrice(points);
        assertArrayEquals(new float[]{10, 11.33333f, 11.16667f},
                new float[]{points.get(0).avPrice, points.get(1).avPrice, points.get(2).avPrice}, E);
    }

    private static KLineEntity day(String date, float open, float high, float low, float close, float volume) {
        KLineEntity p = new KLineEntity();
        p.Date = date;
        p.Open = open;
        p.High = high;
        p.Low = low;
        p.Close = close;
        p.Volume = volume;
        return p;
    }
}
