/*
 * Builds a text dialog entirely in code: a white rounded card holding a title, a scrolling message
 * and a full-width confirm button, with the close control laid over the card's top end corner. All
 * sizes are given in dp and converted to pixels with the screen density. Callers fill it with
 * setTitle and setMessage and wire the two controls with setYesOnclickListener and
 * setNoOnclickListener. The click handlers read the listener fields only when a click happens, so
 * listeners can be set before or after the dialog is shown. The confirm button never closes the
 * dialog by itself; its listener has to call dismiss.
 */
package com.rentetia.douniu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetia.douniu.R;

/**
 * Text pop-up: a title, a message, a confirm button and a close control in the top corner. The
 * caller gives the window a transparent background, so the card draws its own white rounded one.
 */
public class HomeMydialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvYes;
    private final TextView tvNo;
    /**
     * Both fields may be null; the click handlers below treat null as a case of its own rather
     * than an error.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public HomeMydialog(Context context) {
        super(context);
        // This must run before setContentView further down, because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // The density turns dp into pixels, e.g. 20 dp at density 3.0 gives 60 px; the int cast
        // drops any fraction.
        int padding = (int) (20 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setColor(Color.WHITE);
        cardBackground.setCornerRadius(10 * density);
        card.setBackground(cardBackground);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#222222"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(tvTitle);

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setLineSpacing(4 * density, 1f);
        // Together with ScrollingMovementMethod, this keeps a long message at twelve lines that
        // scroll inside the view, so the card does not grow past that height.
        tvMessage.setMaxLines(12);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        tvMessage.setPadding(0, (int) (12 * density), 0, (int) (16 * density));
        card.addView(tvMessage);

        tvYes = new TextView(context);
        tvYes.setGravity(Gravity.CENTER);
        tvYes.setTextColor(Color.WHITE);
        tvYes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvYes.setText("确定");
        GradientDrawable yesBackground = new GradientDrawable();
        yesBackground.setColor(context.getResources().getColor(R.color.main_color));
        yesBackground.setCornerRadius(20 * density);
        tvYes.setBackground(yesBackground);
        // The button gets a fixed height of 40 dp and stretches across the card's width inside its
        // padding.
        card.addView(tvYes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        // The close control shows "×" unless the caller names the no button.
        tvNo = new TextView(context);
        tvNo.setText("×");
        tvNo.setTextColor(Color.parseColor("#999999"));
        tvNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvNo.setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));

        FrameLayout root = new FrameLayout(context);
        // The card is 280 dp wide. The close control is added after it, so the FrameLayout draws
        // it on top of the card's corner.
        root.addView(card, new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(tvNo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the confirm button does nothing. With a listener the dialog
                // still stays open unless the listener dismisses it.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        // Without a listener the close control just closes the dialog.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // An empty or null title hides the title view with GONE, so it takes up no space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * An empty text keeps the default "确定".
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (!TextUtils.isEmpty(str)) {
            tvYes.setText(str);
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * An empty text keeps the "×" close mark.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (!TextUtils.isEmpty(str)) {
            tvNo.setText(str);
        }
        // Passing a null listener brings back the default behaviour, where the close control just
        // dismisses the dialog.
        this.noOnclickListener = onNoOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
