/*
 * Custom view that draws a large countdown number above a smaller "倒计时" label, with a horizontal
 * and a vertical line through its centre. The countdown is driven by drawing: onDraw queues a
 * delayed message, the handler decrements the number and requests a redraw, and that redraw queues
 * the next message. Once the number reaches zero, onDraw stops queuing and fires the listener a
 * single time.
 */
package com.rentetia.douniu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class CountdownView extends View {

    private int mTextColor;//文本颜色
    private Paint mCountdownPaint;//数字画笔

    private Paint mTextPaint;

    private int mbackgroundColor;//背景颜色

    private float baseLine;
    private int mCountdownNumber = 5;
    /**
     * Keeps repeated draws at zero from calling completed more than once; setmCountdownNumber
     * clears it.
     */
    private boolean mCompleted;

    private EndOfCountdownListener listener;

    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructs
     * the view.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mCountdownNumber--;
                postInvalidate();
            }
            return false;
        }
    });

    public CountdownView(Context context) {
        super(context);
        init(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        //初始化大号数字画笔
        mCountdownPaint = new Paint();
        mCountdownPaint.setColor(Color.WHITE);
        mCountdownPaint.setStyle(Paint.Style.STROKE);
        mCountdownPaint.setAntiAlias(true);
        mCountdownPaint.setTextAlign(Paint.Align.CENTER);
        mCountdownPaint.setTextSize(300f);
        //初始化小号汉字画笔
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(150f);

        //计算数字基线偏移量
       Paint.FontMetrics fontMetrics = mCountdownPaint.getFontMetrics();
       // ascent is negative, so this is half the text height minus descent; added to a y
       // coordinate, it centres the digits vertically on it. For example, ascent -280 and descent
       // 70 give 175 - 70 = 105.
       baseLine = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    //绘制方法
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight() >> 1, getWidth(), getHeight() >> 1, mCountdownPaint);
        canvas.drawLine(getWidth() >> 1, 0, getWidth() >> 1, getHeight(), mCountdownPaint);
        if (mCountdownNumber > 0) {
            //绘制数字
            canvas.drawText("" + mCountdownNumber, getWidth() >> 1, (getHeight() >> 1) + baseLine - 150f, mCountdownPaint);
            // onDraw can run many times a second; without this check each draw would queue another
            // decrement and the count would speed up.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            if (listener != null && !mCompleted) {
                mCompleted = true;
                listener.completed();
            }
        }
        //绘制汉字'倒计时'
        canvas.drawText("倒计时", getWidth() >> 1, (getHeight() >> 1) + baseLine + 200f, mTextPaint);

    }

    public void setmCountdownNumber(int number) {
        // Does not invalidate, so the new value appears, and the countdown resumes, only on the
        // next draw.
        mCountdownNumber = number;
        mCompleted = false;
    }

    public void setListener(EndOfCountdownListener listener) {
        this.listener = listener;
    }

    public interface EndOfCountdownListener {
        void completed();
    }
}
