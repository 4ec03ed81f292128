/* Stand-in for the aigestudio DatePicker (cn.aigestudio.datepicker), which isn't served: a month calendar in which days are
 * tapped on and off, and a confirm button reports the chosen days ("2015-7-15") to the OnDateSelectedListener. */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows only the month last passed to setDate, with no way to move to another month from the
 * calendar itself, unlike the library's view, which pages between months by swiping.
 */
public class DatePicker extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFF3F51B5;

    private final TextView title;
    private final GridLayout days;
    private final List<String> selected = new ArrayList<>();
    private int year, month;
    private boolean todayDisplay = true;
    private OnDateSelectedListener onDateSelectedListener;

    public interface OnDateSelectedListener {
        void onDateSelected(List<String> date);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(new ArrayList<>(selected));
            }
        });
        addView(confirm);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the given month (1..12). */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        build();
    }

    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
        build();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    private void build() {
        title.setText(year + "." + month);
        days.removeAllViews();
        for (String w : WEEK) {
            days.addView(cell(w));
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            days.addView(cell(""));
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1;
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            final String date = year + "-" + month + "-" + d;
            final TextView cell = cell(String.valueOf(d));
            boolean isToday = todayDisplay && thisMonth && today.get(Calendar.DAY_OF_MONTH) == d;
            final int normal = isToday ? Color.RED : Color.BLACK;
            cell.setTextColor(selected.contains(date) ? SELECTED : normal);
            cell.setOnClickListener(v -> {
                if (!selected.remove(date)) {
                    selected.add(date);
                }
                cell.setTextColor(selected.contains(date) ? SELECTED : normal);
            });
            days.addView(cell);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams p = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        p.width = 0;
        cell.setLayoutParams(p);
        cell.setPadding(0, 16, 0, 16);
        return cell;
    }
}
