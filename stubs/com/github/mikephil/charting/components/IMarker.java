/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): what a chart draws at
 * the selected point. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Where the marker's top left corner goes, relative to the point. */
    MPPointF getOffset();

    /** getOffset(), moved so the marker stays on the chart. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called with the selected point before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
