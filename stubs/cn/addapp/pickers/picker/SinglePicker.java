/* Stand-in for addapp android-pickers (cn.addapp.pickers), which isn't served: picks one of the given items, as a wheel or,
 * with wheel mode off, as a list of rows; confirm reports the choice, cancel calls the SinglePickerCancel. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends ConfirmPicker {
    private final List<T> items;
    private int selectedIndex;
    private int itemWidth;
    private OnItemPickListener<T> onItemPickListener;
    private SinglePickerCancel singlePickerCancel;

    public interface SinglePickerCancel {
        void onCancel();
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    /** Width of the choices, in dp. */
    public void setItemWidth(int dp) {
        itemWidth = dp;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setSinglePickerCancel(SinglePickerCancel cancel) {
        singlePickerCancel = cancel;
    }

    @Override
    protected View makeCenterView() {
        int width = itemWidth > 0 ? dp(itemWidth) : LinearLayout.LayoutParams.WRAP_CONTENT;
        if (wheelModeEnable && !items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            NumberPicker wheel = wheel(0, labels.length - 1, selectedIndex, labels);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);
            wheel.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            return wheel;
        }
        final LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(activity);
            row.setText(String.valueOf(items.get(i)));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, dp(12), 0, dp(12));
            row.setOnClickListener(v -> {
                selectedIndex = index;
                markSelected(list);
            });
            list.addView(row, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        markSelected(list);
        return list;
    }

    private void markSelected(LinearLayout list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == selectedIndex ? selectedTextColor : Color.GRAY);
        }
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    protected void onCancel() {
        if (singlePickerCancel != null) {
            singlePickerCancel.onCancel();
        }
    }
}
