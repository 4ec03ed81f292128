/*
 * Draws a sub-chart of each KLineEntity's energy inertia: drawTranslated joins the previous and
 * current values with a red line, then stacks five colored bars at the current x. Values at or
 * above zero get red-to-yellow bars, values below zero dark-blue-to-cyan bars, with the shared
 * bjOpenPaint recolored before every rectangle. getMaxValue and getMinValue both return the energy
 * inertia, while the price bounds return high and low.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.rentetia.douniu.view.chart.EntityImpl.CandleImpl;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

/**
 * des:背离图
 */
public class BHDraw extends BaseDraw<KLineEntity> {

    /**
     * Written only by withMainChart.
     */
    private boolean isMainChart;

    public BHDraw(Context context) {
        super(context);
    }

    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity curPoint, float lastX, float curX, Canvas canvas, IKChartView view, int position) {
        // drawChildLine receives the raw energy inertia values for both ends, so no getChildY
        // conversion happens here.
        view.drawChildLine(canvas, redPaint, lastX, lastPoint.getEnergyInertia(), curX, curPoint.getEnergyInertia());

        // Runs after the line, so the bars are painted over it at curX.
        drawYCWWBHLCT(view, canvas, lastPoint, curPoint, lastX, curX);


    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        try {
            // If the item is not a KLineEntity the cast throws, the catch below prints the trace,
            // and no label is drawn for that position.
            KLineEntity kLineEntity = (KLineEntity) view.getItem(position);
            float w1 = greenPaint.measureText("");

            x += w1;
            // For example an energy inertia of 1.5 yields the text 能量惯性:1.5 followed by a space.
            String text = "能量惯性:" + kLineEntity.getEnergyInertia() + " ";
            canvas.drawText(text, x, y, greenPaint);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 画实体 上影线和下影线 一起构成一根完整的蜡烛图
     * @param view
     * @param canvas
     * @param x 中心x坐标
     * @param high 最高价
     * @param low 最低价
     * @param open 开
     * @param close 收
     */
    private void drawCandle(IKChartView view, Canvas canvas, float x, float high, float low, float open, float close) {
        // All four prices pass through getChildY first, so the open/close test below compares
        // screen positions, not prices.
        high = view.getChildY(high);
        low = view.getChildY(low);
        open = view.getChildY(open);
        close = view.getChildY(close);
        // Half widths centre both the body and the wick on x.
        float r = mCandleWidth / 2;
        float lineR = mCandleLineWidth / 2;
        //实体
        if (open > close) {//红色 坐标 open > close 即 收>开，数据与视觉上的坐标刚好是相反的。
            canvas.drawRect(x - r, close, x + r, open, redPaint);//实心方块
            canvas.drawRect(x - lineR, high, x + lineR, low, redPaint);//上下线

        } else if (open < close) {//绿色 坐标 open < close 即 收<开
            canvas.drawRect(x - r, open, x + r, close, greenPaint);//实心方块
            canvas.drawRect(x - lineR, high, x + lineR, low, greenPaint);//上下线
        } else {//平 默认画成 红色
            canvas.drawRect(x - r, open, x + r, close + 1, redPaint);//实心方块 + 1 是为了防止画不出
            canvas.drawRect(x - lineR, high, x + lineR, low, redPaint);//上下线

        }
    }

    @Override
    public float getMaxValue(KLineEntity point) {

        // Max and min return the same value, so each point contributes a single value to the range
        // rather than a span.
        return point.getEnergyInertia();
    }

    @Override
    public float getMinValue(KLineEntity point) {

        return point.getEnergyInertia();
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }

    private void drawYCWWBHLCT(IKChartView view, Canvas canvas, CandleImpl lastPoint, CandleImpl curPoint, float lastX, float curX) {

        float v = curPoint.getEnergyInertia();
        // This local half width shadows the field, so each bar spans curX plus or minus half the
        // candle width.
        float mCandleWidth = this.mCandleWidth / 2;


        float childY = view.getChildY(0);

// =========================================== 柱背离 顶
        if (v >= 0) {
            //画顶背离，颜色加深
            bjOpenPaint.setColor(Color.parseColor("#FF3300"));
            // Each bar runs from v minus one fraction of v to v minus a larger fraction, larger
            // value passed first; for v = 100 the bars cover 95 to 85, 80 to 65, 60 to 45, 40 to
            // 25 and 20 to 5, leaving 5-unit gaps, darkest at the top. A zero value takes this
            // branch and gives zero-height bars.
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - v * 0.05f), curX + mCandleWidth, view.getChildY(v - v * 0.15f), bjOpenPaint);

            bjOpenPaint.setColor(Color.parseColor("#FF6600"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - v * 0.2f), curX + mCandleWidth, view.getChildY(v - v * 0.35f), bjOpenPaint);

            bjOpenPaint.setColor(Color.parseColor("#FF9900"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - v * 0.4f), curX + mCandleWidth, view.getChildY(v - v * 0.55f), bjOpenPaint);


            bjOpenPaint.setColor(Color.parseColor("#FFCC00"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - v * 0.6f), curX + mCandleWidth, view.getChildY(v - v * 0.75f), bjOpenPaint);

            bjOpenPaint.setColor(Color.parseColor("#FFFF00"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - v * 0.8f), curX + mCandleWidth, view.getChildY(v - v * 0.95f), bjOpenPaint);
        }

// =========================================== 柱背离 底
        if (v < 0) {
            //画底背离，颜色变淡
            bjOpenPaint.setColor(Color.parseColor("#0000CC"));
            // The fractions are swapped so the larger value still comes first: for v = -100 the
            // bars cover -85 to -95, -65 to -80, -45 to -60, -25 to -40 and -5 to -20, darkest
            // blue farthest from zero.
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - 0.15f * v), curX + mCandleWidth, view.getChildY(v - 0.05f * v), bjOpenPaint);

            bjOpenPaint.setColor(Color.parseColor("#0066FF"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - 0.35f * v), curX + mCandleWidth, view.getChildY(v - 0.2f * v), bjOpenPaint);

            bjOpenPaint.setColor(Color.parseColor("#0099FF"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - 0.55f * v), curX + mCandleWidth, view.getChildY(v - 0.4f * v), bjOpenPaint);


            bjOpenPaint.setColor(Color.parseColor("#00CCFF"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - 0.75f * v), curX + mCandleWidth, view.getChildY(v - 0.6f * v), bjOpenPaint);


            bjOpenPaint.setColor(Color.parseColor("#00FFFF"));
            canvas.drawRect(curX - mCandleWidth, view.getChildY(v - 0.95f * v), curX + mCandleWidth, view.getChildY(v - 0.8f * v), bjOpenPaint);
        }

    }


    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public BHDraw withMainChart(boolean isMainChart) {
        this.isMainChart = isMainChart;
        return this;
    }

}
