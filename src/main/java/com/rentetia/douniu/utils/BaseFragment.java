/*
 * Base for fragments that inflate the layout named by getLayoutId and bind its views with
 * ButterKnife. It then calls the subclass hooks in a fixed order: initView and setListener once
 * the view exists, then intDate after the activity is created. The binding is released in
 * onDestroyView, so bound views must not be used after that.
 */
package com.rentetia.douniu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends com.rentetia.douniu.base.BaseFragment implements View.OnClickListener {
    public Activity mActvity = null;
    public View mMainView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the attached context, so attaching to a context that is not an Activity throws
        // ClassCastException.
        mActvity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mMainView);
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before setListener, so listeners attach to views that are already set up.
        initView();
        setListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intDate();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void intDate();

    public abstract void setListener();

}
