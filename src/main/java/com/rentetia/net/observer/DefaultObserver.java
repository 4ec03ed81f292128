/*
 * Receives a network response wrapped in BaseOutResult and routes it to overridable callbacks.
 * onNext checks the result code, then hands the data to onSuccess or the message to onFail.
 * onError sorts the throwable into an ExceptionReason and passes it to onException. Subclasses
 * must supply onSuccess, and every other hook here is empty by default. onSubscribe keeps no
 * Disposable, so the observer cannot cancel the request itself.
 */
package com.rentetia.net.observer;

import android.net.ParseException;

import com.freeds.tool.LogUtils;
import com.google.gson.JsonParseException;
import com.rentetia.net.BaseOutResult;
import com.rentetia.net.constant.ResultCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class DefaultObserver<T> implements Observer<BaseOutResult<T>> {

    private static final String TAG = "DefaultObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseOutResult<T> result) {
        // Dereferences result first, so a null result throws NullPointerException before any
        // callback runs.
        T t = result.data;
        LogUtils.e("TAG", TAG+"---onNext---message="+result.message);
        // Only the success code reaches onSuccess; a result with any other code goes to onFail.
        // Both paths end with onFinish.
        if (ResultCode.REQUEST_SUECCESS.code == result.code) {
            onSuccess(t);
        } else {
            onFail(result.message);
        }
        onFinish();
    }

    public void onFail(String mmessage) {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("TAG", TAG+"---onError---" + e.getMessage());
        // Checks run top to bottom and the first match wins; for example, a SocketTimeoutException
        // is an InterruptedIOException, so it maps to CONNECT_TIMEOUT.
        if (e instanceof HttpException) {  //   HTTP错误
            onException(DefaultObserver.ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {  //   连接错误
            onException(DefaultObserver.ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(DefaultObserver.ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {   //  解析错误
            onException(DefaultObserver.ExceptionReason.PARSE_ERROR);
        } else {
            onException(DefaultObserver.ExceptionReason.UNKNOWN_ERROR);
        }
        // Runs after onException, so cleanup in onFinish happens on failures as well as on
        // responses.
        onFinish();
    }

    public abstract void onSuccess(T t);
    public void onFinish() {
    }

    /**
     * Empty, so a stream that completes without emitting reaches no callback at all.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 请求异常
     * @param reason
     */
    public void onException(ExceptionReason reason) {
        // Every branch only breaks, so a subclass must override this to react to a reason.
        switch (reason) {
            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                break;

            case BAD_NETWORK:
                break;

            case PARSE_ERROR:
                break;

            case UNKNOWN_ERROR:
                break;

            default:
                break;
        }
    }

    /**
     * 请求网络失败原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,

        /**
         * 网络问题
         */
        BAD_NETWORK,

        /**
         * 连接错误
         */
        CONNECT_ERROR,

        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,

        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }
}
