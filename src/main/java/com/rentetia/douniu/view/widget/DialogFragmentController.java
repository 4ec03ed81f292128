/*
 * Holds the settings one dialog fragment reads while it is created and shown: content, theme,
 * size, tag, cancel flags and key listener. The nested LoadingParams gathers the same values on
 * the builder side, and its apply copies them across. apply copies some values only when they
 * differ from 0 or null, so the controller's defaults stay in place for anything not set.
 */
package com.rentetia.douniu.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public class DialogFragmentController {
    public FragmentManager mFragmentManager;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public int mLayoutRes;
    /**
     * LoadingParams.apply does not copy this flag; cancelability is set on the fragment itself.
     */
    public boolean mCancelable = true;

    public DialogInterface.OnKeyListener onKeyListener;
    public int mDialogTheme;

    /**
     * Defaults to false here, but apply always overwrites it, and LoadingParams defaults it to
     * true.
     */
    public boolean mCancelableOutside;
    public View mDialogView;

    public String TAG = "LoadingDialog";

    public float mRatio = 90.f;

    public View mCustomTitleView;

    public View getmDialogView() {
        return mDialogView;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    /**
     * 0 means "not set"; BaseDialogFragment.onStart then uses MATCH_PARENT. Any other value,
     * including -2 for WRAP_CONTENT, is used as given.
     */
    int dialogWidth;
    int dialogHeight;

    public DialogInterface.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    public void setmDialogView(View mDialogView) {
        this.mDialogView = mDialogView;
    }

    public int getmLayoutRes() {
        return mLayoutRes;
    }

    public int getmDialogTheme() {
        return mDialogTheme;
    }

    public void setmDialogTheme(int mDialogTheme) {
        this.mDialogTheme = mDialogTheme;
    }

    public void setmLayoutRes(int mLayoutRes) {
        this.mLayoutRes = mLayoutRes;
    }

    public boolean ismCancelableOutside() {
        return mCancelableOutside;
    }

    public void setmCancelableOutside(boolean mCancelableOutside) {
        this.mCancelableOutside = mCancelableOutside;
    }

    /**
     * Stores only the context; the inflater and the other fields keep their defaults until apply
     * runs.
     */
    public DialogFragmentController(Context mContext) {
        this.mContext = mContext;
    }

    public FragmentManager getmFragmentManager() {
        return mFragmentManager;
    }

    public void setmFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
    }

    public Context getmContext() {
        return mContext;
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }

    public boolean ismCancelable() {
        return mCancelable;
    }

    public void setmCancelable(boolean mCancelable) {
        this.mCancelable = mCancelable;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public float getmRatio() {
        return mRatio;
    }

    public void setmRatio(float ratio) {
        this.mRatio = ratio;
    }

    public View getmCustomTitleView() {
        return mCustomTitleView;
    }

    public void setmCustomTitleView(View mCustomTitleView) {
        this.mCustomTitleView = mCustomTitleView;
    }

    /**
     * The builder-side copy of the dialog settings, filled by MyDialogFragment.Builder before the
     * fragment exists.
     */
    public static class LoadingParams {

        public boolean mCancelable = true;
        public final Context mContext;
        public FragmentManager mFragmentManager;
        public LayoutInflater mLayoutInflater;
        public int mLayoutRes;

        public DialogInterface.OnKeyListener onKeyListener;
        public int mDialogTheme;

        public String TAG = "LoadingDialog";

        public boolean mCancelableOutside = true;

        public View mCustomTitleView;

        public View mDialogView;

        int dialogWidth;
        int dialogHeight;

        public LoadingParams(Context context) {
            mContext = context;
            // Taken from the context's system service, so the context must be non-null.
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Copies the tag and the outside-cancel flag unconditionally. Layout, view, theme, key
         * listener and size are copied only when they are set, leaving the controller's defaults
         * otherwise.
         */
        void apply(DialogFragmentController mAlert) {
            mAlert.setmCancelableOutside(mCancelableOutside);
            mAlert.setTAG(TAG);
            // When both a layout id and a View are given, only the layout id is passed on and the
            // View is dropped.
            if (mLayoutRes > 0) {
                mAlert.setmLayoutRes(mLayoutRes);
            } else if (mDialogView != null) {
                mAlert.setmDialogView(mDialogView);
            }
            if (mDialogTheme > 0) {
                mAlert.setmDialogTheme(mDialogTheme);
            }

            if (onKeyListener != null) {
                mAlert.setOnKeyListener(onKeyListener);
            }

            // A height of 0 is skipped, so the controller keeps 0 and the dialog fills the parent.
            if (dialogHeight != 0) {
                mAlert.setDialogHeight(dialogHeight);
            }

            if (dialogWidth != 0) {
                mAlert.setDialogWidth(dialogWidth);
            }

        }
    }
}
