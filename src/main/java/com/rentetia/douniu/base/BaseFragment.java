package com.rentetia.douniu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Order: initViewOnCreateView gives the view in onCreateView; once it
 * is created init then initListener run; initDataOnResume runs on every onResume, so a subclass
 * that loads only once keeps its own flag. All hooks are optional; a subclass may override
 * onCreateView instead. com.rentetia.douniu.utils.BaseFragment builds on this class.
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViewOnCreateView(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        initDataOnResume();
    }

    /**
     * Returns the fragment's view; null means no view.
     */
    public View initViewOnCreateView(LayoutInflater inflater) {
        return null;
    }

    public void init() {
    }

    public void initListener() {
    }

    public void initDataOnResume() {
    }
}
