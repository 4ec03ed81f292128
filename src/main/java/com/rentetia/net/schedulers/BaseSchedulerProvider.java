/*
 * Supplies RxJava schedulers for computation, I/O and UI work, plus one transformer that applies
 * them to a chain.
 */
package com.rentetia.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
    /**
     *
     *  compose操作符可以将一组操作链批量添加到其操作符中
     *
     */
    <T> ObservableTransformer<T, T> applySchedulers();
}
