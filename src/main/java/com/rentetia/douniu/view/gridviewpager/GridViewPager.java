/*
 * Splits a list of channels into pages of pageSize icons and shows them in a ViewPager, five icons
 * to a row. init copies the list and sets a new adapter, and the adapter's count comes from the
 * channel count divided by pageSize, rounded up. Each page is built from scratch with createPage
 * when the pager asks for it, and each icon cell reports clicks and long clicks with its page, its
 * position in the whole list and its name. The setters must come before init to affect the pages
 * it builds.
 */
package com.rentetia.douniu.view.gridviewpager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of icon grids: the channels are cut into pages of pageSize icons, laid out five to a row.
 * Set it up with the chained setters and then init(channels).
 */
public class GridViewPager extends ViewPager {
    /**
     * Fixed column count; rows are derived from pageSize.
     */
    private static final int COLUMNS = 5;
    /**
     * The default of 10 gives two rows of five icons per page.
     */
    private int pageSize = 10;
    /**
     * Holds a copy of the list, so changing the caller's list has no effect until init is called
     * again.
     */
    private final List<ChannelModel> channels = new ArrayList<>();
    private GridItemClickListener gridItemClickListener;
    private GridItemLongClickListener gridItemLongClickListener;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Icons per page; values below 1 count as 1.
     */
    public GridViewPager setPageSize(int pageSize) {
        // Clamped so the page count and row math never divide by zero; e.g. 0 or -3 become 1.
        this.pageSize = Math.max(1, pageSize);
        return this;
    }

    /**
     * The listener gets the page, the icon's position in the whole channel list and its name.
     */
    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    /**
     * Same arguments as the click listener.
     */
    public GridViewPager setGridItemLongClickListener(GridItemLongClickListener listener) {
        this.gridItemLongClickListener = listener;
        return this;
    }

    /**
     * Replaces the icons and rebuilds the pages, starting again from the first page.
     */
    public GridViewPager init(List<ChannelModel> list) {
        // A null list leaves no channels, so the adapter reports zero pages.
        channels.clear();
        if (list != null) {
            channels.addAll(list);
        }
        setAdapter(new GridPagerAdapter());
        return this;
    }

    /**
     * Index of the page shown.
     */
    public int getCurIndex() {
        return getCurrentItem();
    }

    /**
     * Jumps to the page without animation; an index past the last page shows the last one.
     */
    public void showPage(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Builds one page: with 23 channels and pageSize 10, page 2 covers positions 20 to 22, and its
     * other seven cells are blank.
     */
    private View createPage(int page) {
        Context context = getContext();
        LinearLayout pageLayout = new LinearLayout(context);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        int start = page * pageSize;
        // The end is clipped to the list size, so the last page can be partly empty.
        int end = Math.min(start + pageSize, channels.size());
        // Rows are pageSize divided by five, rounded up; e.g. pageSize 7 gives 2 rows, and the
        // last three cells stay blank.
        int rows = (pageSize + COLUMNS - 1) / COLUMNS;
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                int position = start + row * COLUMNS + column;
                // Blank views fill unused cells, so every row still has five equal columns and
                // icons keep the same width on a short page.
                View cell = position < end ? createCell(page, position) : new View(context);
                // Width 0 with weight 1 splits the row into equal fifths.
                rowLayout.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Rows share the page height equally.
            pageLayout.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return pageLayout;
    }

    /**
     * The position indexes the whole channel list, not the page, so listeners get the global
     * index.
     */
    private View createCell(final int page, final int position) {
        Context context = getContext();
        final ChannelModel channel = channels.get(position);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is 36 dp square, converted to pixels with the screen density.
        int iconSize = (int) (36 * density);
        cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        // With no image address the icon is left empty, and only the name shows.
        if (channel.image != null) {
            Glide.with(context).load(channel.image).into(icon);
        }

        TextView name = new TextView(context);
        name.setText(channel.name);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setSingleLine(true);
        name.setPadding(0, (int) (4 * density), 0, 0);
        cell.addView(name);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridItemClickListener != null) {
                    gridItemClickListener.click(page, position, channel.name);
                }
            }
        });
        cell.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when there is no listener lets the touch finish as a normal
                // click; returning true stops the click listener from also firing.
                if (gridItemLongClickListener == null) {
                    return false;
                }
                gridItemLongClickListener.click(page, position, channel.name);
                return true;
            }
        });
        return cell;
    }

    private class GridPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Rounds up: 23 channels with pageSize 10 give 3 pages, and no channels give 0.
            return (channels.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, since instantiateItem returns the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built again on every call; nothing is cached, so changes to the channels
            // show after init sets a new adapter.
            View page = createPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The returned key is the page view, so removing it releases the page.
            container.removeView((View) object);
        }
    }
}
