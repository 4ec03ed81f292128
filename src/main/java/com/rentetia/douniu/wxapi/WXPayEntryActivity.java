/*
 * Receives the outcome of a WeChat Pay request and records it as toasts and shared-preference
 * flags. onCreate and onNewIntent both pass the incoming intent to the IWXAPI, which calls back
 * onResp. In onResp the integer stored under PAYWEIXIN decides what each outcome writes or
 * reports. After any response the activity finishes itself; onReq does nothing.
 */
package com.rentetia.douniu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.freeds.tool.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentetia.douniu.activity.myself.wallet.ActivityMyselfNewWallet;
import com.rentetia.douniu.utils.ContextUtil;
import com.rentetia.util.SpTools;
import com.rentetia.util.ToastUtils;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate
     * having run first.
     */
    private IWXAPI api;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent when this instance is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e( "onPayFinish, errCode = " +"-----------onResp-------="+ resp.errCode);
        LogUtils.e( "onPayFinish, errCode = " + "-----------resp.getType()-------="+ resp.getType());
        LogUtils.e( "onPayFinish, errCode = " + "-----------resp.errStr-------="+ resp.errStr);
        // Responses that are not pay results skip all handling and only reach finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // In the WeChat SDK errCode 0 is success, -1 a general error and -2 a user cancel; any
            // other code falls to the last branch.
            if (resp.errCode == 0) {

                ToastUtils.toastMessage("支付成功");
                // PAYWEIXIN is read afresh in each test, defaulting to 0. Value 1 reports result 2
                // to the wallet screen's instance, 2 needs nothing, and 4 raises LIVEBUY.
                if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 1) { //支付牛币回调
                    ActivityMyselfNewWallet.getInstance().showResult(2);
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 2) {
                    // 此类型无需处理
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 3) {
                    SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 3);
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 4) {//直播
                    SpTools.setBoolean(ContextUtil.getContext(), "LIVEBUY", true);
                }
                // BUY and WX_PAY_SUCCESS are set on every success, whatever PAYWEIXIN holds.
                SpTools.setBoolean(ContextUtil.getContext(), "BUY", true);
                SpTools.setBoolean(ContextUtil.getContext(), "WX_PAY_SUCCESS", true);
            } else if (resp.errCode == -1) {
                if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 1) {
                    // A failure reports result 3 to the wallet screen, the same code the cancel
                    // branch uses.
                    ActivityMyselfNewWallet.getInstance().showResult(3);
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 2) {
                    // 此类型无需处理
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 3) {

                    // Type 3 goes back to 0 on failure, on cancel and on any other error code, but
                    // stays 3 after a success.
                    SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
                }
                ToastUtils.toastMessage("支付失败");
            } else if (resp.errCode == -2) {
                // A cancel shows no toast, unlike the failure branch.
                if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 1) {
                    ActivityMyselfNewWallet.getInstance().showResult(3);
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 2) {
                    // 此类型无需处理
                } else if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 3) {
                    SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
                }
            } else {
                // An unrecognised error code only clears type 3.
                if (SpTools.getInt(ContextUtil.getContext(), "PAYWEIXIN", 0) == 3) {
                    SpTools.setInt(ContextUtil.getContext(), "PAYWEIXIN", 0);
                }

            }
        }
        // Reached for every response type, so each callback closes this screen.
        finish();
    }
}
