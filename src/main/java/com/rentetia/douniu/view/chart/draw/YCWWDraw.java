/*
 * Draws one bar of a K-line chart per call: a plain candle, then colored signal bands and buy or
 * sell bitmaps over it, then two indicator line segments joining the previous bar to this one.
 * Every price goes through the view's getChildY to become a y pixel, and the paints, bitmaps and
 * widths used here come from BaseDraw. drawText writes a one-row legend for a chosen position.
 * getMaxValue and getMinValue give the value range the view scales to.
 */
package com.rentetia.douniu.view.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.rentetia.douniu.view.chart.EntityImpl.CandleImpl;
import com.rentetia.douniu.view.chart.KLineEntity;
import com.rentetia.douniu.view.chart.impl.IKChartView;

public class YCWWDraw extends BaseDraw<KLineEntity> {

    private boolean isMainChart;


    public YCWWDraw(Context context) {
        super(context);
    }
    /**
     * 画k
     */
    @Override
    public void drawTranslated(KLineEntity lastPoint, KLineEntity currentPoint,
                               float lastX, float currentX, Canvas canvas, IKChartView view, int position) {


      // The ordinary candle is drawn first, so the signal bands, markers and lines from the calls
      // below paint on top of it.
      drawCandle(view, canvas, currentX, currentPoint.getHighPrice(), currentPoint.getLowPrice(),
                currentPoint.getOpenPrice(), currentPoint.getClosePrice());



        drawYCWWCandle(view, canvas, lastPoint, currentPoint, lastX, currentX );

        // Each indicator is a segment from the previous point's value at lastX to the current one
        // at currentX, so consecutive calls join into one continuous line.
        view.drawChildLine(canvas, greenPaint, lastX, lastPoint.getDoubleHoldMoney(),
                currentX, currentPoint.getDoubleHoldMoney());

        view.drawChildLine(canvas, redPaint, lastX, lastPoint.getSingleHoldStock(),
                currentX, currentPoint.getSingleHoldStock());

    }

    @Override
    public void drawText(Canvas canvas, IKChartView view, int position, float x, float y) {
        // Any exception, such as an item that is not a KLineEntity, is printed and the labels not
        // yet drawn are skipped.
        try {
            KLineEntity point = (KLineEntity) view.getItem(position);
            x += greenPaint.measureText("");
            // Labels run left to right on one row, and each starts where the measured width of the
            // previous text ends.
            String text = "双线持币:" + point.getDoubleHoldMoney() + " ";
            canvas.drawText(text, x, y, greenPaint);

            x += redPaint.measureText(text);
            text = "单线持股:" + point.getSingleHoldStock() + " ";
            canvas.drawText(text, x, y, redPaint);

            x += greenPaint.measureText(text);
            text = "买卖价格:" + point.getTradePrice() + " ";
            canvas.drawText(text, x, y, greenPaint);

            x += redPaint.measureText(text);
            text = "明日买卖价格:" + point.getTomoryTradePrice();
            canvas.drawText(text, x, y, redPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 画k，参考drawTranslated
     *
     * @param canvas
     * @param presenter
     * @param x
     * @param high      最高
     * @param low       最低
     * @param open      开
     * @param close     关
     */
    private void drawCandle(IKChartView presenter, Canvas canvas, float x, float high,
                            float low, float open, float close) {
        // From here on high, low, open and close are y pixels, not prices, so the comparisons
        // below work on screen positions.
        high = presenter.getChildY(high);
        low = presenter.getChildY(low);
        open = presenter.getChildY(open);
        close = presenter.getChildY(close);
        float r = mCandleWidth / 2;
        float lineR = mCandleLineWidth / 2;
        // The body always spans from the smaller y to the larger y, so the rect's top is never
        // below its bottom; the wick is a narrow rect of width mCandleLineWidth from high to low.
        if (open > close) {
            canvas.drawRect(x - r, close, x + r, open, redPaint);
            canvas.drawRect(x - lineR, high, x + lineR, low, redPaint);
        } else if (open < close) {
            canvas.drawRect(x - r, open, x + r, close, greenPaint);
            canvas.drawRect(x - lineR, high, x + lineR, low, greenPaint);
        } else {
            // When open and close map to the same y, the body is given one pixel of height, so for
            // example y 100 draws 100 to 101 and a flat bar stays visible.
            canvas.drawRect(x - r, open, x + r, close + 1, redPaint);
            canvas.drawRect(x - lineR, high, x + lineR, low, redPaint);
        }
    }
    @Override
    public float getMaxValue(KLineEntity point) {
        // Taking MA20 into the range keeps that value on screen even when it lies outside the
        // bar's high and low.
        return Math.max(point.getHighPrice(),point.getMA20Price());
    }

    @Override
    public float getMinValue(KLineEntity point) {
        return Math.min(point.getMA20Price(),point.getLowPrice());
    }

    @Override
    public float getMaxPrice(KLineEntity point) {
        // Unlike getMaxValue, this gives the bar's raw high with no MA20 taken in.
        return point.getHighPrice();
    }

    @Override
    public float getMinPrice(KLineEntity point) {
        return point.getLowPrice();
    }


    private void drawYCWWCandle(IKChartView presenter, Canvas canvas, CandleImpl point, CandleImpl candleXP, float lastPointX, float pointX ) {

        // High and low are pushed out by half a percent before mapping, so a high of 10.00 places
        // the sell marker at 10.05 and a low of 10.00 places the buy marker at 9.95, clear of the
        // candle's wick.
        float high = presenter.getChildY(candleXP.getHighPrice() * 1.005f);
        float low = presenter.getChildY(candleXP.getLowPrice() * 0.995f);
        float open = presenter.getChildY(candleXP.getOpenPrice());
        float close = presenter.getChildY(candleXP.getClosePrice());


            // The body is split at the midpoint of open and close: with open y 80 and close y 120
            // the midpoint is 100, so one set of bands fills 80 to 100 and the other fills 100 to
            // 120.
            if (candleXP.getBJ() > 0) {
                //买入线颜色
                bjOpenPaint.setColor(Color.parseColor("#0044FF"));
                // Six centered rects of half-widths r1 to r6 are drawn with one paint whose color
                // is reset before each; a later rect covers earlier ones where they overlap, so
                // the draw order decides which color shows.
                canvas.drawRect(pointX - r1, open, pointX + r1, (open + close) / 2, bjOpenPaint);

                bjOpenPaint.setColor(Color.parseColor("#0077FF"));
                canvas.drawRect(pointX - r2, open, pointX + r2, (open + close) / 2, bjOpenPaint);

                bjOpenPaint.setColor(Color.parseColor("#1199FF"));
                canvas.drawRect(pointX - r3, open, pointX + r3, (open + close) / 2, bjOpenPaint);

                bjOpenPaint.setColor(Color.parseColor("#22BBFF"));
                canvas.drawRect(pointX - r4, open, pointX + r4, (open + close) / 2, bjOpenPaint);

                bjOpenPaint.setColor(Color.parseColor("#33DDFF"));
                canvas.drawRect(pointX - r5, open, pointX + r5, (open + close) / 2, bjOpenPaint);

                bjOpenPaint.setColor(Color.parseColor("#33FFFF"));
                canvas.drawRect(pointX - r6, open, pointX + r6, (open + close) / 2, bjOpenPaint);


                //卖出线颜色
                bjClosePaint.setColor(Color.parseColor("#000055"));
                canvas.drawRect(pointX - r1, close, pointX + r1, (open + close) / 2, bjClosePaint);

                bjClosePaint.setColor(Color.parseColor("#000077"));
                canvas.drawRect(pointX - r2, close, pointX + r2, (open + close) / 2, bjClosePaint);

                bjClosePaint.setColor(Color.parseColor("#000099"));
                canvas.drawRect(pointX - r3, close, pointX + r3, (open + close) / 2, bjClosePaint);

                bjClosePaint.setColor(Color.parseColor("#0000BB"));
                canvas.drawRect(pointX - r4, close, pointX + r4, (open + close) / 2, bjClosePaint);

                bjClosePaint.setColor(Color.parseColor("#0000DD"));
                canvas.drawRect(pointX - r5, close, pointX + r5, (open + close) / 2, bjClosePaint);

                bjClosePaint.setColor(Color.parseColor("#0033FF"));
                canvas.drawRect(pointX - r6, close, pointX + r6, (open + close) / 2, bjClosePaint);
            }

            // This block runs after the BJ block, so when both values are positive its bands paint
            // over the BJ bands.
            if (candleXP.getSJ() > 0) {
                //买入线颜色
                sjClosePaint.setColor(Color.parseColor("#FF4400"));
                canvas.drawRect(pointX - r1, close, pointX + r1, (open + close) / 2, sjClosePaint);

                sjClosePaint.setColor(Color.parseColor("#FF7700"));
                canvas.drawRect(pointX - r2, close, pointX + r2, (open + close) / 2, sjClosePaint);

                sjClosePaint.setColor(Color.parseColor("#FF9911"));
                canvas.drawRect(pointX - r3, close, pointX + r3, (open + close) / 2, sjClosePaint);

                sjClosePaint.setColor(Color.parseColor("#FFBB22"));
                canvas.drawRect(pointX - r4, close, pointX + r4, (open + close) / 2, sjClosePaint);

                sjClosePaint.setColor(Color.parseColor("#FFDD33"));
                canvas.drawRect(pointX - r5, close, pointX + r5, (open + close) / 2, sjClosePaint);

                sjClosePaint.setColor(Color.parseColor("#FFFF33"));
                canvas.drawRect(pointX - r6, close, pointX + r6, (open + close) / 2, sjClosePaint);


                //卖出线颜色
                sjOpenPaint.setColor(Color.parseColor("#550000"));
                canvas.drawRect(pointX - r1, open, pointX + r1, (open + close) / 2, sjOpenPaint);

                sjOpenPaint.setColor(Color.parseColor("#770000"));
                canvas.drawRect(pointX - r2, open, pointX + r2, (open + close) / 2, sjOpenPaint);

                sjOpenPaint.setColor(Color.parseColor("#990000"));
                canvas.drawRect(pointX - r3, open, pointX + r3, (open + close) / 2, sjOpenPaint);

                sjOpenPaint.setColor(Color.parseColor("#BB0000"));
                canvas.drawRect(pointX - r4, open, pointX + r4, (open + close) / 2, sjOpenPaint);

                sjOpenPaint.setColor(Color.parseColor("#DD0000"));
                canvas.drawRect(pointX - r5, open, pointX + r5, (open + close) / 2, sjOpenPaint);

                sjOpenPaint.setColor(Color.parseColor("#FF0000"));
                canvas.drawRect(pointX - r6, open, pointX + r6, (open + close) / 2, sjOpenPaint);
            }

        //买入标
        if(candleXP.getBuyIn() > 0){
            // The buy marker is a square 2*r1 wide whose top edge sits at the padded low and which
            // extends 2*r1 toward larger y.
            RectF rectMai = new RectF( pointX - r1 ,low,pointX + r1,low + 2*r1);
            canvas.drawBitmap(redBitmap,null,rectMai,redPaint);
        }

        //卖出标
        if(candleXP.getSellOut() > 0){
            // The sell marker box ends at the padded high and grows by 2*r1 toward smaller y.
            RectF rectYue = new RectF( pointX - r1 ,high - 2*r1,pointX + r1,high);
            canvas.drawBitmap(greenBitmap,null,rectYue,greenPaint);
        }




    }

    /**
     * Returns this so the flag can be set in the same expression as the constructor call.
     */
    public YCWWDraw withMainChart(boolean isMainChart) {
        this.isMainChart = isMainChart;
        return this;
    }


}
