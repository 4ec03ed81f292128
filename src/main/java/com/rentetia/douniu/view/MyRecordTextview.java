/*
 * Turns touches on a text view into record callbacks: a press calls down, a release or system
 * cancel calls finish, and an upward drag more than 200 pixels from the press point calls cancle.
 * The down event stores the press position that each move is measured against, and every event is
 * consumed so the view keeps getting the whole gesture.
 */
package com.rentetia.douniu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyRecordTextview extends TextView
{
    private static final String TAG = "MyRecordTextview";

    /**
     * Must be set before the first touch; callbacks are called without a null check.
     */
    private OnRecordListener listener;
    private float posX, posY, curPosX, curPosY;


    public MyRecordTextview(Context context)
    {
        super(context);
    }

    public MyRecordTextview(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MyRecordTextview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public interface OnRecordListener
    {
        void down();

        void finish();

        void cancle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                posX = event.getX();
                posY = event.getY();
                listener.down();
                break;
            case MotionEvent.ACTION_UP:
                listener.finish();
                break;
            case MotionEvent.ACTION_MOVE:
                curPosX = event.getX();
                curPosY = event.getY();
                if (curPosX - posX > 0 && (Math.abs(curPosX - posX) > 25)) {
                    // 向右滑动
                } else if (curPosX - posX < 0 && (Math.abs(curPosX - posX) > 25)) {
                    // 向左滑动
                }
                // Pressing at y 500 and moving to 290 gives -210 and calls cancle; moving to 350
                // gives -150 and does nothing. Every later move past the limit calls cancle again,
                // and the release still calls finish.
                if (curPosY - posY > 0
                        && (Math.abs(curPosY - posY) > 25)) {
                    // 向下滑动
                    return true;
                } else if (curPosY - posY < 0
                        && (Math.abs(curPosY - posY) > 200)) {
                    // 向上滑动
                    listener.cancle();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.finish();
                break;
        }
        return true;
    }
}
