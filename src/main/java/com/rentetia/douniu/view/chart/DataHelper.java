package com.rentetia.douniu.view.chart;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out, from a series in time order (oldest first), the figures the chart draws. Each
 * calculateXxx method fills its fields on every entity of the list and touches nothing else:
 * <ul>
 * <li>calculateMA: MA5Price, MA10Price, MA20Price (moving averages of Close), closeDif.</li>
 * <li>calculateVolumeMA: MA5Volume, MA10Volume, MA20Volume.</li>
 * <li>calculateMACD: dif = EMA12 - EMA26, dea = EMA9 of dif, macd = 2 * (dif - dea); both EMAs
 * start at the first Close, dea at the first dif.</li>
 * <li>calculateKDJ: n = 9, RSV = (C - L9) / (H9 - L9) * 100, K = 2/3 K' + 1/3 RSV,
 * D = 2/3 D' + 1/3 K, J = 3K - 2D, starting from K' = D' = 50.</li>
 * <li>calculateRSI: rsi1/rsi2/rsi3 for 6, 12 and 24 periods: the smoothed rise over the smoothed
 * absolute change (avg = (x + (n - 1) * avg') / n, from 0) times 100.</li>
 * <li>calculateBOLL: mb = MA20, up = mb + 2 * std, dn = mb - 2 * std (population standard
 * deviation of the same closes).</li>
 * <li>calculateAveragePrice: avPrice of time-share points (isMinDraw), the volume-weighted running
 * average of Close.</li>
 * </ul>
 * Until a window is full (the first n - 1 points) the averages use the points there are, so the
 * lines start at the first point. Where a ratio has nothing to divide by (a flat 9-period range, no
 * price change yet) RSV and RSI are 50.
 */
public class DataHelper {

    public static final int[] RSI_PERIODS = {6, 12, 24};

    /**
     * Fills every figure, then sends message 0, with datas as its obj, to handler (the caller's
     * sign that the list is ready for its adapter). Runs on the caller's thread.
     */
    public static void calculate(ArrayList<KLineEntity> datas, Handler handler) {
        if (datas != null) {
            calculateMA(datas);
            calculateVolumeMA(datas);
            calculateMACD(datas);
            calculateKDJ(datas);
            calculateRSI(datas);
            calculateBOLL(datas);
            calculateAveragePrice(datas);
        }
        if (handler != null) {
            handler.obtainMessage(0, datas).sendToTarget();
        }
    }

    /** Mean of values[i-n+1..i], or of values[0..i] while fewer than n values precede. */
    public static float[] movingAverage(float[] values, int n) {
        float[] out = new float[values.length];
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
            if (i >= n) {
                sum -= values[i - n];
            }
            out[i] = (float) (sum / Math.min(i + 1, n));
        }
        return out;
    }

    /** Exponential moving average with factor 2 / (n + 1), starting at values[0]. */
    public static float[] ema(float[] values, int n) {
        float[] out = new float[values.length];
        double e = 0;
        for (int i = 0; i < values.length; i++) {
            e = i == 0 ? values[0] : (2 * values[i] + (n - 1) * e) / (n + 1);
            out[i] = (float) e;
        }
        return out;
    }

    public static void calculateMA(List<KLineEntity> datas) {
        float[] close = closes(datas);
        float[] ma5 = movingAverage(close, 5);
        float[] ma10 = movingAverage(close, 10);
        float[] ma20 = movingAverage(close, 20);
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity p = datas.get(i);
            p.MA5Price = ma5[i];
            p.MA10Price = ma10[i];
            p.MA20Price = ma20[i];
            p.closeDif = p.Close - (i == 0 ? p.Open : close[i - 1]);
        }
    }

    public static void calculateVolumeMA(List<KLineEntity> datas) {
        float[] vol = new float[datas.size()];
        for (int i = 0; i < vol.length; i++) {
            vol[i] = datas.get(i).Volume;
        }
        float[] ma5 = movingAverage(vol, 5);
        float[] ma10 = movingAverage(vol, 10);
        float[] ma20 = movingAverage(vol, 20);
        for (int i = 0; i < vol.length; i++) {
            KLineEntity p = datas.get(i);
            p.MA5Volume = ma5[i];
            p.MA10Volume = ma10[i];
            p.MA20Volume = ma20[i];
        }
    }

    public static void calculateMACD(List<KLineEntity> datas) {
        float[] close = closes(datas);
        float[] ema12 = ema(close, 12);
        float[] ema26 = ema(close, 26);
        float[] dif = new float[close.length];
        for (int i = 0; i < close.length; i++) {
            dif[i] = ema12[i] - ema26[i];
        }
        float[] dea = ema(dif, 9);
        for (int i = 0; i < close.length; i++) {
            KLineEntity p = datas.get(i);
            p.dif = dif[i];
            p.dea = dea[i];
            p.macd = 2 * (dif[i] - dea[i]);
        }
    }

    public static void calculateKDJ(List<KLineEntity> datas) {
        float k = 50;
        float d = 50;
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity p = datas.get(i);
            float high = p.High;
            float low = p.Low;
            for (int s = Math.max(0, i - 8); s < i; s++) {
                high = Math.max(high, datas.get(s).High);
                low = Math.min(low, datas.get(s).Low);
            }
            float rsv = high == low ? 50 : (p.Close - low) / (high - low) * 100;
            k = 2f / 3 * k + rsv / 3;
            d = 2f / 3 * d + k / 3;
            p.k = k;
            p.d = d;
            p.j = 3 * k - 2 * d;
        }
    }

    public static void calculateRSI(List<KLineEntity> datas) {
        for (int r = 0; r < RSI_PERIODS.length; r++) {
            int n = RSI_PERIODS[r];
            double rise = 0;
            double move = 0;
            for (int i = 0; i < datas.size(); i++) {
                float change = i == 0 ? 0 : datas.get(i).Close - datas.get(i - 1).Close;
                rise = (Math.max(change, 0) + (n - 1) * rise) / n;
                move = (Math.abs(change) + (n - 1) * move) / n;
                float rsi = move == 0 ? 50 : (float) (rise / move * 100);
                KLineEntity p = datas.get(i);
                if (r == 0) {
                    p.rsi1 = rsi;
                } else if (r == 1) {
                    p.rsi2 = rsi;
                } else {
                    p.rsi3 = rsi;
                }
            }
        }
    }

    public static void calculateBOLL(List<KLineEntity> datas) {
        float[] close = closes(datas);
        float[] mb = movingAverage(close, 20);
        for (int i = 0; i < close.length; i++) {
            int from = Math.max(0, i - 19);
            double sq = 0;
            for (int s = from; s <= i; s++) {
                sq += (close[s] - mb[i]) * (close[s] - mb[i]);
            }
            float std = (float) Math.sqrt(sq / (i - from + 1));
            KLineEntity p = datas.get(i);
            p.mb = mb[i];
            p.up = mb[i] + 2 * std;
            p.dn = mb[i] - 2 * std;
        }
    }

    /** For time-share points only: the running average price, weighted by Volume (plain if no volume). */
    public static void calculateAveragePrice(List<KLineEntity> datas) {
        double amount = 0;
        double volume = 0;
        double sum = 0;
        for (int i = 0; i < datas.size(); i++) {
            KLineEntity p = datas.get(i);
            amount += (double) p.Close * p.Volume;
            volume += p.Volume;
            sum += p.Close;
            if (p.isMinDraw) {
                p.avPrice = (float) (volume > 0 ? amount / volume : sum / (i + 1));
            }
        }
    }

    private static float[] closes(List<KLineEntity> datas) {
        float[] close = new float[datas.size()];
        for (int i = 0; i < close.length; i++) {
            close[i] = datas.get(i).Close;
        }
        return close;
    }
}
