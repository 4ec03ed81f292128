/*
 * Builds the loading dialog in code and hands back a new, unshown Dialog on each call. The private
 * constructor leaves the static factory as the only way in. The window's background is cleared, so
 * only the dark rounded card shows.
 */
package com.rentetia.douniu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the small "loading" dialog: a spinner with a hint line under it on a dark rounded card.
 */
public class LoadingDialog {

    private LoadingDialog() {
    }

    /**
     * The dialog is returned unshown; the caller decides cancelability and shows it. An empty hint
     * shows the spinner alone.
     */
    public static Dialog createLoadingDialog(Context context, String hintMessage) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // This is an ARGB colour whose alpha is 0xCC, so the black card is partly see-through.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        // The hint TextView is left out entirely, not merely emptied, so a null or empty hint
        // leaves no gap under the spinner.
        if (!TextUtils.isEmpty(hintMessage)) {
            TextView hint = new TextView(context);
            hint.setText(hintMessage);
            hint.setTextColor(Color.WHITE);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hint.setPadding(0, (int) (10 * density), 0, 0);
            layout.addView(hint);
        }

        Dialog dialog = new Dialog(context);
        // This has to come before setContentView, since window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // getWindow can return null, so it is checked first. Clearing the default window
            // background lets the card's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
