/*
 * Defines the SMS-code contract: Model returns an Observable for a signed code request, View takes
 * the success bean or a failure, Presenter starts the request from a phone number.
 */
package com.rentetia.login.mvp;

import com.rentetia.bean.login.SmsCodeBean;

import io.reactivex.Observable;

public class Contract {
    public interface Model{
        Observable<SmsCodeBean> getSmsCode(String phone, String type, String timestamp, String sign);

    }
    public interface View{
        void getDataSuccess(SmsCodeBean bean);
        void getDataFail();
    }
    public interface Presenter{
        void getSmsCode(String phone);
    }
}
