/*
 * TextView that counts down once per second from a given number and, on reaching zero, notifies an
 * optional listener and hides itself.
 */
package com.rentetia.douniu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownTextView extends AppCompatTextView implements Runnable {

    private int countdownNumber;

    private EndOfCountdownListener listener;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountdownNumber(int number) {
        countdownNumber = number;
        run();
    }

    @Override
    public void run() {
        // Shows the current value, then decrements it and reposts itself after 1000 ms. For
        // example, setCountdownNumber(3) shows 3, 2 and 1, and one second later fires completed
        // and sets GONE; a number of zero or less finishes at once.
        if (countdownNumber > 0) {
            setText("" + countdownNumber--);
            postDelayed(this, 1000);
        } else {
            if (listener != null) {
                listener.completed();
            }
            setVisibility(GONE);
        }
    }

    public void setListener(EndOfCountdownListener listener) {
        this.listener = listener;
    }

    public interface EndOfCountdownListener {
        void completed();
    }
}
