/*
 * Static helpers that each send one signed request by building a BaseInternetRequestNew around an
 * anonymous listener, then calling postSign with an endpoint path, the flag true, a parameter map
 * and the response class used to build T. Most paths come from string resources; updateJPushId
 * uses a literal. editUserInformation builds its own parameters and forwards all three callbacks,
 * including dealErrorCode, to a listener of the same type. The other four take the caller's map
 * and reduce the callbacks to RequestResultListener's onSuccess and onFail. A null listener does
 * not stop the request; its outcome is simply dropped.
 */
package com.rentetia.douniu.internet;

import android.content.Context;

import com.rentetia.bean.base.BaseInfoOfResult;
import com.rentetia.douniu.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BaseInternetRequestUtil {

    /**
     * Sends exactly two parameters, "name" and "field", so one call edits a single field. The
     * wrapper only checks the listener for null before delegating, so the caller's own
     * dealErrorCode decides the return value.
     */
    public static <T extends BaseInfoOfResult> void editUserInformation(Context mcontext, final String name, final String field, final Class<T> clazz, final BaseInternetRequestNew.HttpUtilsListenerNew<T> listenerNew) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("name", name);
        param.put("field", field);
        new BaseInternetRequestNew(mcontext, new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listenerNew != null) {
                    listenerNew.onError(call, e, id);
                }
            }

            @Override
            public void onResponse(T response, int id) {
                if (listenerNew != null) {
                    listenerNew.onResponse(response, id);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                // With no caller listener, false is returned; how BaseInternetRequestNew treats
                // false is decided in that class.
                if (listenerNew != null) {
                    return listenerNew.dealErrorCode(businessCode, businessMessage);
                }
                return false;
            }
        }).postSign(mcontext.getResources().getString(R.string.userEditInformation), true, param, clazz);
    }

    /**
     * The caller's map goes to postSign as given, so the caller must supply every key the endpoint
     * expects.
     */
    public static <T extends BaseInfoOfResult> void selectExpensesRecord(Context mcontext, Map<String, String> param, final Class<T> clazz, final RequestResultListener<T> listener) {
        new BaseInternetRequestNew(mcontext, new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    // Only the exception is passed on; the Call and id are dropped.
                    listener.onFail(e);
                }
            }

            @Override
            public void onResponse(T response, int id) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            // Business codes never reach a RequestResultListener, and false is always returned, so
            // the handling of those codes is left to BaseInternetRequestNew.
            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign(mcontext.getResources().getString(R.string.expensesRecord), true, param, clazz);
    }

    /**
     * Same callback wiring as selectExpensesRecord; only the endpoint resource differs.
     */
    public static <T extends BaseInfoOfResult> void delConsumeOrder(Context mcontext, Map<String, String> param, final Class<T> clazz, final RequestResultListener<T> listener) {
        new BaseInternetRequestNew(mcontext, new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onResponse(T response, int id) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign(mcontext.getResources().getString(R.string.delConsumeOrder), true, param, clazz);
    }

    /**
     * Same callback wiring as delConsumeOrder, but it posts to the deleteShopOrder resource.
     */
    public static <T extends BaseInfoOfResult> void delShopOrder(Context mcontext, Map<String, String> param, final Class<T> clazz, final RequestResultListener<T> listener) {
        new BaseInternetRequestNew(mcontext, new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onResponse(T response, int id) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign(mcontext.getResources().getString(R.string.deleteShopOrder), true, param, clazz);
    }

    /**
     * Unlike the other helpers, the path is a literal, so it does not change with the string
     * resources.
     */
    public static <T extends BaseInfoOfResult> void updateJPushId(Context mcontext, Map<String, String> param, final Class<T> clazz, final RequestResultListener<T> listener) {
        new BaseInternetRequestNew(mcontext, new BaseInternetRequestNew.HttpUtilsListenerNew<T>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onResponse(T response, int id) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public boolean dealErrorCode(String businessCode, String businessMessage) {
                return false;
            }
        }).postSign("basic/jpushInfo", true, param, clazz);
    }

    /**
     * Narrow callback for the four map-taking helpers: onSuccess gets the parsed response of type
     * T, and onFail gets the exception from onError.
     */
    public interface RequestResultListener<T> {
        void onSuccess(T resultBean);

        void onFail(Exception e);
    }
}
