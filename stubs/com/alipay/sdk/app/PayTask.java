/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a payment app/service that can't be reached here
 * (the served SDK's payV2 blocks and goes to the network). Every payment answers as the SDK does when the user
 * cancels: resultStatus "6001"; nothing is paid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
