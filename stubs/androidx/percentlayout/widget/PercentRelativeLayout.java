/* Stand-in for androidx.percentlayout (PercentRelativeLayout), which isn't served. A RelativeLayout whose children may
 * size themselves and their margins as a fraction of this layout's size, with the layout attributes
 * app:layout_widthPercent, layout_heightPercent, layout_marginPercent, layout_margin{Left,Top,Right,Bottom,Start,End}Percent
 * (e.g. "50%") and layout_aspectRatio; such a child may leave out layout_width / layout_height. The attributes are
 * declared in the app's res/values/attrs_percent.xml and looked up by name, so this class needs no R class. */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;

public class PercentRelativeLayout extends RelativeLayout {

    /** Order of the values in LayoutParams.percent. */
    private static final String[] ATTRS = {"layout_widthPercent", "layout_heightPercent", "layout_marginPercent",
            "layout_marginLeftPercent", "layout_marginTopPercent", "layout_marginRightPercent",
            "layout_marginBottomPercent", "layout_marginStartPercent", "layout_marginEndPercent", "layout_aspectRatio"};

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percent values replace the child's size/margins before every measure, so a new parent size is picked up.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams p = getChildAt(i).getLayoutParams();
            if (p instanceof LayoutParams) {
                ((LayoutParams) p).apply(width, height);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        /** Fractions in ATTRS order; -1 where not set. */
        final float[] percent = new float[ATTRS.length];

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            Arrays.fill(percent, -1f);
            if (attrs == null) {
                return;
            }
            int[] ids = new int[ATTRS.length];
            for (int i = 0; i < ATTRS.length; i++) {
                ids[i] = c.getResources().getIdentifier(ATTRS[i], "attr", c.getPackageName());
            }
            // obtainStyledAttributes wants the ids in ascending order.
            int[] sorted = ids.clone();
            Arrays.sort(sorted);
            TypedArray a = c.obtainStyledAttributes(attrs, sorted);
            for (int i = 0; i < ATTRS.length; i++) {
                int index = Arrays.binarySearch(sorted, ids[i]);
                if (ids[i] != 0 && a.hasValue(index)) {
                    percent[i] = a.getFraction(index, 1, 1, -1f);
                }
            }
            a.recycle();
        }

        /** A child sized by percent may leave out layout_width / layout_height (they count as 0). */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            width = a.getLayoutDimension(widthAttr, 0);
            height = a.getLayoutDimension(heightAttr, 0);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            Arrays.fill(percent, -1f);
        }

        void apply(int parentWidth, int parentHeight) {
            if (percent[0] >= 0) {
                width = Math.round(parentWidth * percent[0]);
            }
            if (percent[1] >= 0) {
                height = Math.round(parentHeight * percent[1]);
            }
            float ratio = percent[9];
            if (ratio > 0) {
                if (percent[0] >= 0 && percent[1] < 0) {
                    height = Math.round(width / ratio);
                } else if (percent[1] >= 0 && percent[0] < 0) {
                    width = Math.round(height * ratio);
                }
            }
            if (percent[2] >= 0) {
                leftMargin = rightMargin = Math.round(parentWidth * percent[2]);
                topMargin = bottomMargin = Math.round(parentHeight * percent[2]);
            }
            if (percent[3] >= 0) {
                leftMargin = Math.round(parentWidth * percent[3]);
            }
            if (percent[4] >= 0) {
                topMargin = Math.round(parentHeight * percent[4]);
            }
            if (percent[5] >= 0) {
                rightMargin = Math.round(parentWidth * percent[5]);
            }
            if (percent[6] >= 0) {
                bottomMargin = Math.round(parentHeight * percent[6]);
            }
            if (percent[7] >= 0) {
                setMarginStart(Math.round(parentWidth * percent[7]));
            }
            if (percent[8] >= 0) {
                setMarginEnd(Math.round(parentWidth * percent[8]));
            }
        }
    }
}
