/*
 * Draws the chart's touch marker: a dot bitmap on the touched point plus a rounded box showing
 * both series' values and the point's date. refreshContent fills the box's text by reading the
 * same x index from every line data set. draw then works out where the box goes. It sits below the
 * point when there is no room above, and it is shifted sideways to stay inside the chart near the
 * left or right edge. All of the drawing happens inside one canvas save/restore, so the marker's
 * translations do not leak into the chart.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.rentetia.douniu.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker view whose layout must provide tv_date, tv_value0 and tv_value1.
 */
public class LineChartMarkView extends MarkerView {

    /**
     * Translucent blue fill for the rounded box.
     */
    private final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#CC3067F0");
    /**
     * Field initializers run after the MarkerView constructor, so getResources() already works
     * here. Each size is converted from dp once per marker.
     */
    private final int ARROW_HEIGHT = dp2px(8);
    private final int ARROW_WIDTH = dp2px(15);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(7);
    private final Paint arrowPaint;
    private final Paint bgPaint;
    /**
     * Formats the marker's values with exactly two decimals, so 1.5 shows as "1.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private ValueFormatter valueFormatter;
    private TextView tvDate, tvValue0, tvValue1;
    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;
    private final int redColor = Color.parseColor("#E31D1A");
    private final int greenColor = Color.parseColor("#1AE31F");

    /**
     * The formatter is stored but not read by the code below. The dot bitmap and the paints are
     * created once here and reused on every draw.
     */
    public LineChartMarkView(Context context, ValueFormatter formatter) {
        super(context, R.layout.layout_markview);
        this.valueFormatter = formatter;
        tvDate = findViewById(R.id.tv_date);
        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);

        // The dot's size is cached because draw uses it both to centre the dot and to place the
        // box clear of it.
        bitmapForDot = getBitmap(context, R.drawable.ic_brightness_curve_point);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();

        arrowPaint = new Paint();
        bgPaint = new Paint();
    }

    /**
     * Returns a bitmap for a drawable resource.
     */
    private static Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap;
        // From API 21 on the drawable is rendered into a bitmap at its intrinsic size; otherwise it
        // is decoded directly.
        if (Build.VERSION.SDK_INT >= 21) {
            // The bitmap takes the drawable's intrinsic size, and the drawable's bounds are set to
            // fill the whole canvas before drawing.
            Drawable vectorDrawable = context.getDrawable(vectorDrawableId);
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId);
        }
        return bitmap;
    }

    /**
     * Runs before each draw for the highlighted entry. For each data set the text is filled only
     * when that set has a point at the entry's x index. Any exception is printed, and the text
     * keeps its previous value.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            Chart chart = getChartView();
            if (chart instanceof LineChart) {
                List<ILineDataSet> lineDataSets = ((LineChart) chart).getLineData().getDataSets();
                for (int i = 0; i < lineDataSets.size(); i++) {
                    LineDataSet lineDataSet = (LineDataSet) lineDataSets.get(i);
                    // The x value doubles as a list index because CusCgLineChart creates entries
                    // with x equal to their position.
                    if ((int) e.getX() < lineDataSet.getValues().size()) {
                        float value = lineDataSet.getValues().get((int) e.getX()).getY();
                        if (i == 0) {
                            tvValue0.setText("沪深收益：" + df.format(value) + "%");
                        }

                        if (i == 1) {
                            tvValue1.setText("组合收益：" + df.format(value) + "%");
                        }
                    }
                }
                // Shows whatever object the entry carries as data, which CusCgLineChart sets to
                // the point's time string; a missing value shows as "null".
                tvDate.setText(String.valueOf(e.getData()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The superclass call lays the view out again so the new text is measured before drawing.
        super.refreshContent(e, highlight);
    }

    /**
     * Centres the box horizontally over the point and puts its bottom at the point. The custom
     * draw below does its own placement.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Replaces MarkerView's drawing so the box can flip vertically and clamp horizontally. posX
     * and posY are the touched point in chart pixels.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // Without a chart there is no width to clamp against, so the superclass placement is used.
        Chart chart = getChartView();
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        // This color has zero alpha, so the arrow path leaves no visible mark.
        arrowPaint.setColor(Color.parseColor("#00FFFFFF"));

        //boundary points
        float offsetX = getWidth() / 2f;
        // offsetX is half the box width and offsetY its full height. Every branch below measures
        // positions from these values.
        float offsetY = getHeight();
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY);

        //绘制指示点
        canvas.drawBitmap(bitmapForDot, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        //指示框超出上边界
        Path arrowPath = new Path();
        // If the box, the arrow and half the dot do not fit above the point, the box goes below
        // it. Sideways, the box is shifted back inside the chart. With a chart 1000 px wide and a
        // box 200 px wide, a point at x 950 moves the box 50 px left, so its right edge meets
        // 1000. A point at x 40 moves it 60 px right, so its left edge meets 0.
        if (posY < ARROW_HEIGHT + offsetY + bitmapHeight / 2f) {
            //绘制区域下移
            canvas.translate(0, ARROW_HEIGHT + offsetY + bitmapHeight / 2f);

            //箭头向上
            if (posX > chart.getWidth() - offsetX) {

                //转移画布
                canvas.translate(-(offsetX - (chart.getWidth() - posX)), 0);
                //绘制边框
                RectF rect = new RectF(-offsetX, -offsetY, offsetX, 0);
                //绘制箭头
                arrowPath.moveTo(offsetX - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + offsetY + ARROW_OFFSET));
                // In the below-the-point cases, the box rectangle spans -offsetY to 0 after the
                // downward shift, so its top edge sits an arrow height plus half a dot below the
                // point.
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.moveTo(offsetX - (chart.getWidth() - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + offsetY + ARROW_OFFSET));

                // The arrow is drawn before the box, so the box covers any part of the path that
                // overlaps it.
                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
                //转移到现在的位置
                canvas.translate(-offsetX, -offsetY);
            } else if (posX > offsetX) {

                //绘制箭头
                arrowPath.moveTo(0, -(ARROW_HEIGHT + offsetY));
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.lineTo(0, -(ARROW_HEIGHT + offsetY));

                RectF rect = new RectF(-offsetX, -offsetY, offsetX, 0);
                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
                // Moves the origin to the box's top-left corner, where the view's own draw expects
                // to start painting its layout.
                canvas.translate(-offsetX, -offsetY);

            } else {
                //转移画布
                canvas.translate(offsetX - posX, 0);
                //绘制边框
                RectF rect = new RectF(-offsetX, -offsetY, offsetX, 0);
                //绘制箭头
                arrowPath.moveTo(posX - offsetX - ARROW_OFFSET, -(ARROW_HEIGHT + offsetY + ARROW_OFFSET));
                arrowPath.lineTo(ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.lineTo(-ARROW_WIDTH / 2f, -(offsetY - BG_CORNER));
                arrowPath.moveTo(posX - offsetX - ARROW_OFFSET, -(ARROW_HEIGHT + offsetY + ARROW_OFFSET));

                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);

                //转移到现在的位置
                canvas.translate(-offsetX, -offsetY);
            }
        } else {
            //绘制区域上移
            canvas.translate(0, -offsetY - ARROW_HEIGHT - bitmapHeight / 2f);
            //箭头向下
            if (posX < offsetX) {
                //转移画布
                canvas.translate(offsetX - posX, 0);
                //绘制边框
                RectF rect = new RectF(-offsetX, 0, offsetX, offsetY);
                //绘制箭头
                arrowPath.moveTo(posX - offsetX + ARROW_OFFSET, ARROW_HEIGHT + offsetY + ARROW_OFFSET);
                // In the above-the-point cases, the rectangle spans 0 to offsetY after the upward
                // shift, so its bottom edge sits an arrow height plus half a dot above the point.
                arrowPath.lineTo(ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.moveTo(posX - offsetX + ARROW_OFFSET, ARROW_HEIGHT + offsetY + ARROW_OFFSET);

                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
                //转移到现在的位置
                canvas.translate(-offsetX, 0);
            } else if (posX > chart.getWidth() - offsetX) {
                //转移画布
                canvas.translate(-(offsetX - (chart.getWidth() - posX)), 0);
                //绘制边框
                RectF rect = new RectF(-offsetX, 0, offsetX, offsetY);
                //绘制箭头
                arrowPath.moveTo(offsetX - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + offsetY + ARROW_OFFSET);
                arrowPath.lineTo(ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.moveTo(offsetX - (chart.getWidth() - posX) + ARROW_OFFSET, ARROW_HEIGHT + offsetY + ARROW_OFFSET);

                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
                //转移到现在的位置
                canvas.translate(-offsetX, 0);
            } else {
                //绘制箭头
                arrowPath.moveTo(0, ARROW_HEIGHT + offsetY);
                arrowPath.lineTo(ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.lineTo(-ARROW_WIDTH / 2f, offsetY - BG_CORNER);
                arrowPath.moveTo(0, ARROW_HEIGHT + offsetY);

                RectF rect = new RectF(-offsetX, 0, offsetX, offsetY);
                canvas.drawPath(arrowPath, arrowPaint);
                canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
                // The vertical shift already put the origin at the box's top, so only the
                // half-width is taken off to reach its top-left corner.
                canvas.translate(-offsetX, 0);
            }
        }

        // Paints the inflated layout (date and both values) at the translated origin, over the
        // rounded rectangle.
        draw(canvas);
        // Restores the canvas to its state before this call and drops every translation made
        // above.
        canvas.restoreToCount(saveId);
    }

    /**
     * Converts dp to pixels with the display density. The result is truncated to an int, so
     * fractional pixels are lost.
     */
    private int dp2px(int dp) {
        int pxValue = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return pxValue;
    }
}
