package com.rentetia.douniu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Common base of the app's dialogs. The subclasses add their own content view and usually a
 * transparent window background, so the plain constructor only drops the window title. The
 * setProperty methods place and size the dialog window; sizes are pixels or
 * WindowManager.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The theme decides the window's look, title included.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Default placement: centred, 80% of the screen's width, as high as its content.
     */
    public void setProperty() {
        setProperty(Gravity.CENTER, (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Size of the window, and its gravity unless Gravity.NO_GRAVITY (which keeps the current one,
     * centred by default).
     */
    public void setProperty(int gravity, int width, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (gravity != Gravity.NO_GRAVITY) {
            params.gravity = gravity;
        }
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    /**
     * Offset (x, y, in pixels, from where the gravity puts it; from the centre by default) and
     * size of the window.
     */
    public void setProperty(int x, int y, int width, int height) {
        setProperty(x, y, width, height, Gravity.NO_GRAVITY);
    }

    /**
     * Offset and size as in the four-value form, with the window's gravity, e.g. Gravity.TOP.
     */
    public void setProperty(int x, int y, int width, int height, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (gravity != Gravity.NO_GRAVITY) {
            params.gravity = gravity;
        }
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
}
