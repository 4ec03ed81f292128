/*
 * Draws the word "Freeds" in red with a shadow, using a typeface loaded from the app's assets.
 * Both paints are created in onLayout and used in onDraw, so drawing depends on a prior layout
 * pass. The private helpers change the shared paints' style, width and effect in place, so
 * settings left by one helper carry into the next use of the same paint.
 */
package com.rentetia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class CustomizeView extends View {
    private Paint mRedPaint, mEffectPaint;

    public CustomizeView(Context context) {
        this(context, null);
    }

    public CustomizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomizeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // New paints replace the old ones on every layout pass, which drops any settings the
        // helpers made.
        mRedPaint = new Paint();
        mRedPaint.setColor(Color.RED);
        mEffectPaint = new Paint();
        mEffectPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius 100 with an offset of 20 px right and down; the colour string is ARGB, so its
        // first byte is the shadow's alpha.
        mRedPaint.setShadowLayer(100, 20, 20, Color.parseColor("#eeF39729"));
        mRedPaint.setTextSize(400);
        mRedPaint.setStrokeWidth(10);
        mRedPaint.setStyle(Paint.Style.FILL);
        // Loaded from assets on every draw, and createFromAsset throws if the asset is missing.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "chopS.ttf");
        mRedPaint.setTypeface(tf);
        // x 300 is the text's left edge under the default alignment, and y 800 is its baseline,
        // not its top.
        canvas.drawText("Freeds", 300, 800, mRedPaint);
    }

    private void discreteEffect(Canvas canvas) {
        mEffectPaint.setStyle(Paint.Style.STROKE);
        canvas.save();
        // Shifts the origin 950 px down, so the path's peak at y -100 lands at 850.
        canvas.translate(0, 950);
        Path path = new Path();
        path.moveTo(100, 0);
        path.lineTo(600, -100);
        path.lineTo(1000, 0);
        //为画笔设置PathEffect(路径效果)
        mEffectPaint.setPathEffect(new DiscretePathEffect(2, 5));
        mEffectPaint.setStrokeWidth(2);
        //再绘制出来
        //在这种情况下，seg_len表示“每段”的路径长度，deviation表示 “偏移量”
        canvas.drawPath(path, mEffectPaint);
        // Translations add up, so the second copy lies at 1050; the restore at the end undoes
        // both.
        canvas.translate(0, 100);

        //segLength越大，每段路径长度越大，每段路径之间距离越大
        //deviation越大，偏移距离越大，越乱
        mEffectPaint.setPathEffect(new DiscretePathEffect(20, 5));
        canvas.drawPath(path, mEffectPaint);
        canvas.restore();
    }

    private void dashEffect(Canvas canvas) {
        // Copies mRedPaint, so the dashes inherit its colour, width, style and shadow, and the
        // field now holds this copy for later helpers.
        mEffectPaint = new Paint(mRedPaint);
        mEffectPaint.setStrokeCap(Paint.Cap.BUTT);
        //phase表示绘制时的偏移，float类型的数值。
        //第一个参数intervals：一个偶数的数组（最小是2个），表示每段的宽度。用来指定实线和虚线的长度。
        //第二个参数phase：一个浮点数值，表示开始绘制时的偏移量。
        mEffectPaint.setPathEffect(new DashPathEffect(new float[]{100, 50, 50, 50}, 0));
        // Intervals 100, 50, 50, 50 give a 100 px dash, a 50 px gap, a 50 px dash and a 50 px gap,
        // repeating every 250 px.
        Path path = new Path();
        path.moveTo(100, 650);
        path.lineTo(1000, 650);
        canvas.drawPath(path, mEffectPaint);
        //修改第二个参数phase
        mEffectPaint.setPathEffect(new DashPathEffect(new float[]{100, 50, 50, 50}, 37));
        path = new Path();
        path.moveTo(100, 750);
        path.lineTo(1000, 750);
        canvas.drawPath(path, mEffectPaint);
    }

    private void testOfJoin(Canvas canvas) {
        mRedPaint.setStyle(Paint.Style.STROKE);
        mRedPaint.setStrokeWidth(60);
        Path path = new Path();
        //先画一个不闭合的直角
        path.moveTo(60, 0);
        path.lineTo(0, 200);
        path.lineTo(120, 200);
        canvas.save();
        canvas.translate(100, 100);
        //设置画笔结合处的样式
        //bevel:结合处为直线
        mRedPaint.setStrokeJoin(Paint.Join.BEVEL);
        canvas.drawPath(path, mRedPaint);
        // Each copy sits 200 px right of the last, so the three copies land at x 100, 300 and 500.
        canvas.translate(200, 0);
        //round:结合处为圆弧
        mRedPaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, mRedPaint);
        canvas.translate(200, 0);
        //miter:结合处为尖角
        //miter只有在两条线交叉夹角的程度比较大的情况下才有效果，否则也会出现被剪切效果
        mRedPaint.setStrokeJoin(Paint.Join.MITER);
        canvas.drawPath(path, mRedPaint);
        canvas.restore();
    }

    private void testStyle(Canvas canvas) {
        Rect solidRect = new Rect(0, 0, 150, 150);
        // Half of the 15 px stroke lies outside the shape, so stroked squares reach 7.5 px past
        // their 150 px edges.
        mRedPaint.setStrokeWidth(15);

        canvas.save();
        mRedPaint.setStyle(Paint.Style.FILL);
        canvas.translate(50, 100);
        canvas.drawRect(solidRect, mRedPaint);

        canvas.translate(100, 0);
        mRedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(solidRect, mRedPaint);

        canvas.translate(250, 0);
        mRedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(solidRect, mRedPaint);

        canvas.restore();

        //将画笔描边宽度设为40
        mRedPaint.setStrokeWidth(40);
    }
}
