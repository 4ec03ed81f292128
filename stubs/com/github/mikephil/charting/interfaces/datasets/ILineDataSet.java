/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): a line's points and
 * how it is drawn, as LineChart reads them. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    /** In px. */
    float getLineWidth();

    LineDataSet.Mode getMode();

    /** null for a solid line. */
    DashPathEffect getDashPathEffect();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    /** In px. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    /** In px. */
    float getValueTextSize();

    void setValueTextColor(int color);

    /** In dp. */
    void setValueTextSize(float size);

    int getHighLightColor();
}
