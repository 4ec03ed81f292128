/*
 * Index letters are measured at 12sp, with each cell 1.2 times the font height. When drawn, the
 * view's actual height is divided evenly among the letters. mIndexDatas is shared by updateIndex,
 * measure, draw and touch handling, and mPressedIndex marks the letter to highlight. The nested
 * helper has to run in the order convert, fillInexTag, sort, because each step reads what the step
 * before it wrote.
 */
package com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.helper.IIndexBarDataHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The letter column beside a list. setmSourceDatas indexes the rows (pinyin initials of each
 * row's target, letter A-Z or #) and sorts them by it, in place; with setNeedRealIndex(true) only
 * the letters the rows have are shown. Touching a letter shows it in the pressed TextView and
 * scrolls the list (through its LinearLayoutManager) to the first row of that letter.
 */
public class IndexBar extends View {

    /**
     * The 27 entries shown when real indexing is off or no rows have been set.
     */
    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * A mutable copy, because updateIndex clears and refills it; getIndexDatas hands out this same
     * live list.
     */
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelper();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The caller's list is kept and sorted in place, so positions in it are the positions
     * showIndex scrolls to.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /**
     * -1 means no letter is pressed; any other value is an index into mIndexDatas and is drawn in
     * red.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 times scaledDensity converts 12sp into pixels, so the letters follow the user's font
        // scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The TextView that shows the touched letter; hidden while no letter is touched. */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        // The view is hidden at once, and only showIndex makes it visible.
        pressedShowTextView.setVisibility(GONE);
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        // The letters are recomputed right away, so this call and setmSourceDatas can come in
        // either order.
        updateIndex();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // convert fills the pinyin, fillInexTag reads its first character, and the sort uses both,
        // so this order must not change.
        mDataHelper.convert(sourceDatas).fillInexTag(sourceDatas).sortSourceDatas(sourceDatas);
        updateIndex();
        return this;
    }

    /** The letters shown, top to bottom. */
    public List<String> getIndexDatas() {
        return mIndexDatas;
    }

    private void updateIndex() {
        mIndexDatas.clear();
        // Because setmSourceDatas sorted the rows, collecting tags in row order gives the letters
        // in A-Z order, with # last.
        if (isNeedRealIndex && mSourceDatas != null) {
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        } else {
            mIndexDatas.addAll(Arrays.asList(ALL_INDEX));
        }
        // requestLayout is needed because the letter count changes the measured height.
        requestLayout();
        invalidate();
    }

    private float cellHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // For example, if descent minus ascent is 14px, each letter cell is 16.8px.
        return (fm.descent - fm.ascent) * 1.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is twice the width of "W" plus padding, and resolveSize still honours an exact
        // or maximum size from the parent.
        int width = (int) (mPaint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        // For example, 27 letters at 16.8px give about 453px plus padding.
        int height = (int) (cellHeight() * mIndexDatas.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowHeight() {
        // Zero letters give a row height of 0 instead of dividing by zero; onTouchEvent then
        // ignores touches.
        return mIndexDatas.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            mPaint.setColor(i == mPressedIndex ? Color.parseColor("#ed131a") : Color.parseColor("#666666"));
            // This sets the baseline so the glyph is centred in its row; ascent is negative, so
            // subtracting half of ascent plus descent moves the text down.
            float y = getPaddingTop() + row * i + row / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float row = rowHeight();
                if (row > 0) {
                    // Maps y to a row and clamps it, so dragging above or below the bar selects
                    // the first or last letter. For example, with paddingTop 10, row 20 and y 95:
                    // 85 divided by 20 gives 4, which is "E" in the full list.
                    int index = Math.max(0, Math.min(mIndexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / row)));
                    // Acting only when the index changes avoids scrolling again on every move
                    // inside the same cell.
                    if (index != mPressedIndex) {
                        mPressedIndex = index;
                        showIndex(mIndexDatas.get(index));
                        invalidate();
                    }
                }
                // Returning true on DOWN is what makes the view receive the later MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void showIndex(String index) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(index);
        }
        if (mLayoutManager != null && mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                // Because the rows are sorted, the first match is the start of that letter's
                // group. A letter with no rows, which is possible with the full index, leaves the
                // list where it is.
                if (index.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                    // An offset of 0 puts that row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    /**
     * Indexes by the initials of the target text: a Latin letter stands for itself, a common
     * Chinese character (GB2312 level 1, 0xB0A1-0xD7F9, which that code orders by pinyin) for the
     * initial of its pinyin, found from the first character of each initial in GB2312 order; anything
     * else is #.
     */
    static class IndexBarDataHelper implements IIndexBarDataHelper {

        /**
         * These two strings are aligned by position and each has 23 characters; I, U and V have no
         * entry.
         */
        private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
        private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
        private static final Charset GB2312 = gb2312();

        /**
         * If GB2312 is unavailable, this returns null; code then returns -1 for every character,
         * so all non-Latin text is indexed as #.
         */
        private static Charset gb2312() {
            try {
                return Charset.forName("GB2312");
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static int code(char c) {
            if (GB2312 == null) {
                return -1;
            }
            byte[] bytes = String.valueOf(c).getBytes(GB2312);
            // Only two-byte codes count. A character that maps to one byte, or that encodes as the
            // single-byte replacement, gives -1.
            return bytes.length == 2 ? ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff) : -1;
        }

        static char initial(char c) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return Character.toUpperCase(c);
            }
            int code = code(c);
            // Digits, punctuation and Chinese characters outside this range all become #.
            if (code < 0xB0A1 || code > 0xD7F9) {
                return '#';
            }
            char initial = '#';
            // The loop walks the boundaries in ascending order and keeps the last one not above
            // the code. A character whose code lies between those of 击 and 喀 gets J.
            for (int i = 0; i < FIRST_CHARS.length() && code >= code(FIRST_CHARS.charAt(i)); i++) {
                initial = INITIALS.charAt(i);
            }
            return initial;
        }

        @Override
        public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                // A null target gives an empty pinyin, which fillInexTag turns into #.
                String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
                StringBuilder pinyin = new StringBuilder();
                for (int i = 0; i < target.length(); i++) {
                    // Each character adds one initial; trim removes spaces only at the ends, so an
                    // inner space adds #.
                    pinyin.append(initial(target.charAt(i)));
                }
                bean.setBaseIndexPinyin(pinyin.toString());
            }
            return this;
        }

        @Override
        public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String pinyin = bean.getBaseIndexPinyin();
                // Only the first initial decides the group, and anything outside A-Z goes to #.
                char first = pinyin == null || pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            }
            return this;
        }

        /** By letter (# last), then pinyin initials, then the target text. */
        @Override
        public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
            Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                    boolean aOther = "#".equals(a.getBaseIndexTag());
                    boolean bOther = "#".equals(b.getBaseIndexTag());
                    if (aOther != bOther) {
                        // This places every # row after all lettered rows, whatever their pinyin.
                        return aOther ? 1 : -1;
                    }
                    // Pinyin is compared case-insensitively first, and the target text only breaks
                    // ties. Locale.ROOT keeps uppercasing independent of the device language.
                    int byPinyin = text(a.getBaseIndexPinyin()).compareTo(text(b.getBaseIndexPinyin()));
                    return byPinyin != 0 ? byPinyin : text(a.getTarget()).compareTo(text(b.getTarget()));
                }
            });
            return this;
        }

        private static String text(String s) {
            return s == null ? "" : s.toUpperCase(Locale.ROOT);
        }

        @Override
        public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                // The contains check skips duplicates. It is a linear search, but there are at
                // most 27 tags.
                if (tag != null && !indexDatas.contains(tag)) {
                    indexDatas.add(tag);
                }
            }
            return this;
        }
    }
}
