/*
 * Requests an SMS code using parameters the caller has already timestamped and signed. It applies
 * the shared scheduler transformer and passes the result to its Contract.View: a non-null bean
 * goes to getDataSuccess and any stream error goes to getDataFail. The view, model and scheduler
 * provider come in through the constructor.
 */
package com.rentetia.login.mvp;

import com.rentetia.bean.login.SmsCodeBean;
import com.rentetia.net.NetWorkManager;
import com.rentetia.net.schedulers.BaseSchedulerProvider;
import com.rentetia.net.schedulers.SchedulerProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class Persenter {

    /**
     * The callback target; in this package it is the ForgetActivity that created the presenter.
     */
    private Contract.View view;
    private Contract.Model model;
    /**
     * 被观察者与观察者的线程调度
     */
    private BaseSchedulerProvider schedulerProvider;

    private CompositeDisposable compositeDisposable;

    public Persenter(Contract.Model model, Contract.View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * Sends the request straight through NetWorkManager's API service, with SchedulerProvider's
     * singleton transformer.
     */
    public void getSmsCode(String ubPhone,String type,String timestamp,String sign){
        NetWorkManager.getApiService().getSmsCodeResult(ubPhone, type, timestamp, sign)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<SmsCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SmsCodeBean listImpl) {
                        // A null bean produces no callback, so the view is told nothing in that
                        // case.
                        if(listImpl!=null){
                            view.getDataSuccess(listImpl);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error, whether a network failure or a failure to parse the response,
                        // gives the same getDataFail callback.
                        view.getDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
