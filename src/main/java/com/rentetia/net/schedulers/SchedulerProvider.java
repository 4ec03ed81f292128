/*
 * Eagerly created singleton that supplies RxJava schedulers: the computation and io pools, the
 * Android main thread, and a transformer that combines io and the main thread.
 */
package com.rentetia.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // Used through compose. Subscription and upstream work run on the io pool, and downstream
        // callbacks arrive on the main thread, where views can be touched.
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
