package com.rentetia.douniu.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.rentetia.douniu.R;

/**
 * 基础Dialog
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View mView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme id of 0 or less keeps the default DialogFragment style.
        if (getDialogTheme() > 0) {
            setStyle(DialogFragment.STYLE_NORMAL, getDialogTheme());
        }
    }

    // The title feature must be requested before the dialog gets its content, which the fragment
    // library (1.3 and later) does before onViewCreated.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A layout resource above 0 wins over a ready-made view. With neither, null is returned
        // and the dialog gets no content view.
        if (getLayoutRes() > 0)
            mView = inflater.inflate(getLayoutRes(), container, false);
        else if (getDialogView() != null)
            mView = getDialogView();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // 0 means unset and falls back to MATCH_PARENT. The default getters already return
        // MATCH_PARENT, so subclasses only need to override them for a fixed size.
        if (getDialogWidth() != 0) {
            attributes.width = getDialogWidth();
        } else {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (getDialogHeight() != 0) {
            attributes.height = getDialogHeight();
        } else {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Transparent window background, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        attributes.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(attributes);
    }

    /**
     * dialog style
     */
    protected abstract int getDialogTheme();

    /**
     * dialog 布局
     */
    protected abstract int getLayoutRes();


    protected abstract View getDialogView();

    /**
     * dialog 宽
     */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * dialog 高
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
