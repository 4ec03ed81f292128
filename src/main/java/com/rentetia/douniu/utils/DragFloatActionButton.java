/*
 * Lets the user drag the button and still click it. ACTION_DOWN records the raw screen position
 * and the current translation. Once a move passes the touch slop, the button takes the gesture
 * from its parent, cancels its pending press, and follows the finger through moveTo, which keeps
 * it inside the parent. An up that ends a drag is consumed. Every other event goes to the
 * ImageView's own handling, which shows the press and fires the click.
 */
package com.rentetia.douniu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button the user can drag anywhere inside its parent; a touch that does not move
 * past the touch slop is a click. With no image it is at least 48dp square.
 */
public class DragFloatActionButton extends AppCompatImageView {

    private final int mTouchSlop;
    private float mDownX, mDownY, mStartTranslationX, mStartTranslationY;
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 48 dp in pixels, e.g. 132 px at density 2.75; it only sets a minimum size.
        int min = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumWidth(min);
        setMinimumHeight(min);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay steady while the view moves; view-relative ones
                // would shift with every translation change.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Example: dx 6 and dy 8 give a distance of 10, which starts a drag when the slop
                // is 8.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    // The parent stops intercepting for the rest of the gesture, so a scrolling
                    // parent cannot take the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // no click from this touch: the view forgets its press
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Adds the finger's travel to the translation at touch down, so the button
                    // keeps the same spot under the finger.
                    moveTo(mStartTranslationX + dx, mStartTranslationY + dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    // Returning before super means the up does not become a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the button by translation, kept inside its parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Example: with left 100, right 250 and a parent 400 wide, translationX is clamped to
            // the range -100 to 150.
            translationX = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), translationX));
            translationY = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
