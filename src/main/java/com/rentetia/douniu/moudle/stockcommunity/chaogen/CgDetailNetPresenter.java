/*
 * Loads one combination's detail through a signed POST and hands the parsed ChaogenDetailBean to
 * the activity callback. On the first non-null response for this presenter, it shows the agreement
 * dialog with the response's isAgree flag before delivering the data. Null responses and network
 * errors are only logged, so the screen keeps its previous contents.
 */
package com.rentetia.douniu.moudle.stockcommunity.chaogen;

import android.app.Activity;
import android.util.Log;

import com.rentetia.douniu.R;
import com.rentetia.douniu.internet.BaseInternetRequestNew;
import com.rentetia.douniu.utils.DialogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;

public class CgDetailNetPresenter {

    private final String TAG = "CgDetailNetPresenter";

    private PresenterCallBack mCallBack;
    private Activity mActivity;
    /**
     * Kept per presenter instance. The activity calls getDetailData on every onResume and after
     * payment, and this flag limits the agreement dialog to the first response.
     */
    private boolean isFirst = true;

    public CgDetailNetPresenter(Activity activity, PresenterCallBack callBack) {
        this.mCallBack = callBack;
        WeakReference<Activity> reference = new WeakReference<>(activity);
        mActivity = reference.get();
    }

    public void getDetailData(String detailId) {
        HashMap<String, String> params = new HashMap<>();
        // The detail id is sent as the single parameter "id".
        params.put("id", detailId);
        BaseInternetRequestNew baseInternetRequestNew = new BaseInternetRequestNew(mActivity, new BaseInternetRequestNew.HttpUtilsListenerNew<ChaogenDetailBean>() {
            @Override
            public void onResponse(ChaogenDetailBean response, int id) {
                // The dialog check runs before delivery, so on the first load the agreement dialog
                // is shown and the data is still passed on right after.
                if(isFirst && response != null && !mActivity.isFinishing()) {
                    isFirst = false;
                    // Passes the same code 1021 that BottomStatusLayout uses for its payment
                    // check, together with the detail id.
                    DialogUtil.showXieYi(response.isAgree, mActivity, 1, 1021, detailId);
                }
                if (response != null) {
                    // The response is dropped if there is no callback or live activity to deliver
                    // it to.
                    if (mCallBack == null || mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    mCallBack.detailData(response);
                } else {
                    Log.e(TAG, "onResponse: empty response");
                }
            }

            @Override
            public boolean dealErrorCode(String code, String msg) {
                return false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "ActivityAdvisorStudio onError:" + e.getMessage());

            }
        });

        // The endpoint path comes from the string resource pushCgDetail, and the response is
        // parsed straight into ChaogenDetailBean.
        baseInternetRequestNew.postSign(mActivity.getString(R.string.pushCgDetail), true, params, ChaogenDetailBean.class);
    }

    public interface PresenterCallBack {
        void detailData(ChaogenDetailBean response);
    }

}
