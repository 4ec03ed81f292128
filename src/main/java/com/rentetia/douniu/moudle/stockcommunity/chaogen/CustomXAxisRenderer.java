package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis of the combo return chart. Its labels are point times such as "2024-05-20 09:30:00";
 * only the day part is drawn, so four of them fit under the chart.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        int space = formattedLabel.indexOf(' ');
        super.drawLabel(c, space > 0 ? formattedLabel.substring(0, space) : formattedLabel, x, y, anchor, angleDegrees);
    }
}
