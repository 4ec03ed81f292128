/*
 * A concrete dialog fragment whose template methods all read from a DialogFragmentController. The
 * nested Builder collects settings into LoadingParams. show checks that some content exists,
 * creates the fragment, copies the params into its controller with apply, and shows it under the
 * chosen tag. After a system re-creation the controller is empty, so onCreateDialog dismisses the
 * fragment.
 */
package com.rentetia.douniu.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class MyDialogFragment extends BaseDialogFragment {

    /**
     * Built together with the fragment object, before it is attached, so getContext() returns null
     * here. All later values come from LoadingParams.apply.
     */
    public DialogFragmentController mDialogFragmentController = new DialogFragmentController(getContext());

    View mView;
    private int mThemeResId;
    private Context mContext;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A key listener is installed only when the builder supplied one.
        if (mDialogFragmentController.onKeyListener != null) {
            getDialog().setOnKeyListener(mDialogFragmentController.onKeyListener);
        }

        // Runs after super, so this value replaces the base class's unconditional true.
        getDialog().setCanceledOnTouchOutside(mDialogFragmentController.ismCancelableOutside());

        mView = view;

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Brought back by the system (a turned screen, a restored process) without the Builder's
        // settings, it has nothing to show and goes at once.
        if (getLayoutRes() <= 0 && getDialogView() == null) {
            // Dismissal is only scheduled; super is still called so a Dialog is returned.
            dismissAllowingStateLoss();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return mDialogFragmentController.getmLayoutRes();
    }

    @Override
    protected View getDialogView() {
        return mDialogFragmentController.getmDialogView();
    }


    @Override
    protected int getDialogTheme() {
        return mDialogFragmentController.getmDialogTheme();
    }

    @Override
    protected int getDialogWidth() {
        return mDialogFragmentController.getDialogWidth();
    }

    @Override
    protected int getDialogHeight() {
        return mDialogFragmentController.getDialogHeight();
    }

    public static class Builder {
        private final DialogFragmentController.LoadingParams params;

        Context mContext;
        String mTag;
        String mTitle;
        View mCustomTitle;
        FragmentManager mFragmentManager;

        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * The context must be a FragmentActivity because its support FragmentManager is taken
         * here; any other context throws ClassCastException.
         */
        public Builder(Context context, int themeResId) {
            mContext = context;
            params = new DialogFragmentController.LoadingParams(context);
            params.mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // A theme of 0, which is the one-argument constructor's value, keeps the default style
            // in BaseDialogFragment.onCreate.
            params.mDialogTheme = themeResId;
        }

        public Builder setCancelable(boolean cancelable) {
            params.mCancelable = cancelable;
            return this;
        }

        public Builder setTag(String tag) {
            params.TAG = tag;
            return this;
        }


        public Builder setDialogView(View view) {
            params.mDialogView = view;
            return this;
        }

        /**
         * If a layout id is also set, it wins over a View given through the other overload.
         */
        public Builder setDialogView(int layoutRes) {
            params.mLayoutRes = layoutRes;
            return this;
        }

        /**
         * 0 leaves the height at MATCH_PARENT; a pixel value or a LayoutParams constant is used as
         * given.
         */
        public Builder setDialogHeight(int height) {
            params.dialogHeight = height;
            return this;
        }

        public Builder setDialogWidth(int width) {
            params.dialogWidth = width;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            params.mCancelableOutside = cancelable;
            return this;
        }

        private void setDefaultDialog() {

        }

        private MyDialogFragment create() {
            MyDialogFragment mMyDialogFragment = new MyDialogFragment();
            params.apply(mMyDialogFragment.mDialogFragmentController);
            // Cancelability goes straight to the fragment, which BaseDialogFragment.onViewCreated
            // passes on to the Dialog.
            mMyDialogFragment.setCancelable(params.mCancelable);
            return mMyDialogFragment;
        }

        public MyDialogFragment show() {
            // The check runs before any fragment is created, so nothing is shown when content is
            // missing.
            if (params.mLayoutRes <= 0 && params.mDialogView == null) {
                throw new IllegalStateException("Dialog Layout is Null");
            }
            MyDialogFragment mDialogFragment = create();
            // The tag defaults to "LoadingDialog" unless setTag changed it.
            mDialogFragment.show(params.mFragmentManager, params.TAG);
            return mDialogFragment;
        }
    }
}
