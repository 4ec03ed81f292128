/* Stand-in for addapp android-pickers (cn.addapp.pickers), which isn't served: the shared part of the pickers, a dialog at
 * the bottom of the screen with a cancel / confirm bar over the choices. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class ConfirmPicker {
    protected final Activity activity;
    protected int selectedTextColor = Color.BLACK;
    protected boolean canLoop = true;
    protected boolean wheelModeEnable = true;
    private int topHeight = 40;
    private int titleTextSize;
    private Dialog dialog;

    protected ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
        wheelModeEnable = enable;
    }

    /** Height of the cancel / confirm bar, in dp. */
    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    /** Text size of the bar, in sp. */
    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    /** The choices shown under the bar. */
    protected abstract View makeCenterView();

    /** Confirm was pressed: report the current choice. */
    protected abstract void onSubmit();

    /** Cancel was pressed or the dialog was cancelled. */
    protected void onCancel() {
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(barButton("取消", v -> dialog.cancel()));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(barButton("确定", v -> {
            dialog.dismiss();
            onSubmit();
        }));
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight));
        LinearLayout.LayoutParams center = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        center.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(makeCenterView(), center);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> onCancel());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private TextView barButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setTextColor(selectedTextColor);
        if (titleTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        }
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** A wheel over min..max; labels, if given, replace the numbers. */
    protected NumberPicker wheel(int min, int max, int value, String[] labels) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (labels != null) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(canLoop);
        // Below API 29 NumberPicker has no setTextColor, so on older devices the wheels keep the
        // platform's text colour and selectedTextColor reaches only the bar buttons, unlike the
        // library, whose wheels use it for the selected item.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(selectedTextColor);
        }
        return wheel;
    }

    protected int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics()));
    }
}
