/*
 * Implements the Contract.Model SMS-code call by passing the phone, type, timestamp and sign
 * unchanged to the API service's getSmsCodeResult.
 */
package com.rentetia.login.mvp;

import com.rentetia.bean.login.SmsCodeBean;
import com.rentetia.net.NetWorkManager;

import io.reactivex.Observable;

public class Model implements Contract.Model {
    @Override
    public Observable<SmsCodeBean> getSmsCode(String phone,String type, String timestamp, String sign) {
        return NetWorkManager.getApiService().getSmsCodeResult(phone, type, timestamp, sign);
    }
}
