/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): what both axes have:
 * range (from the data unless set), where the labels go (mEntries, about labelCount round values inside the range, at
 * least granularity apart), their text, and the grid and axis lines. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Keeps an axis range and the label values placed inside it. computeAxis takes the data range
 * unless a minimum or maximum was set, and widens a zero-width range by 1 on each side. The labels
 * go at round multiples of an interval derived from labelCount. For example, data from 0 to 10
 * with 6 labels gives 10 / 6 = 1.67, rounded to 2. The labels are then 0, 2, 4, 6, 8 and 10. The
 * default formatter shows only as many decimals as that spacing needs.
 */
public abstract class AxisBase extends ComponentBase {
    /** Values where labels and grid lines go, set by computeAxis. */
    public float[] mEntries = new float[0];
    public float mAxisMinimum;
    public float mAxisMaximum;

    protected ValueFormatter mAxisValueFormatter;
    private ValueFormatter defaultFormatter;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = dp(1f);
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = dp(width);
    }

    /** In px. */
    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The set formatter, or one showing as many decimals as the label spacing needs. */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter;
        }
        if (defaultFormatter == null) {
            defaultFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    float step = mEntries.length > 1 ? Math.abs(mEntries[1] - mEntries[0]) : 1f;
                    int digits = step > 0 && step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
                    StringBuilder pattern = new StringBuilder("###,###,###,##0");
                    if (digits > 0) {
                        pattern.append('.');
                        for (int i = 0; i < digits; i++) {
                            pattern.append('0');
                        }
                    }
                    return new DecimalFormat(pattern.toString()).format(value);
                }
            };
        }
        return defaultFormatter;
    }

    /** Sets the range from the data (unless set) and the label values. */
    public void computeAxis(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0) {
            max += 1f;
            min -= 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries(min, max);
    }

    private void computeEntries(float min, float max) {
        double range = Math.abs(max - min);
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        double interval = roundToSignificant(range / mLabelCount);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        // Round values only: 1, 2, 5 (and 3, 4) times a power of ten.
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if (interval / magnitude > 5) {
            interval = 10 * magnitude;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int count = (int) Math.round((last - first) / interval) + 1;
        if (count < 1 || count > 1000) {
            mEntries = new float[0];
            return;
        }
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            double v = first + i * interval;
            mEntries[i] = (float) (v == 0 ? 0 : v); // no "-0"
        }
    }

    private static double roundToSignificant(double number) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(number)));
        return Math.round(number / magnitude) * magnitude;
    }
}
