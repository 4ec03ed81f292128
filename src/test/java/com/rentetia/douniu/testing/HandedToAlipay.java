package com.rentetia.douniu.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Map;

/**
 * The Alipay stand-in's PayTask as it is, keeping the last order the app handed it, which the payment never shows
 * (robolectric.properties names it, with its package among the instrumented ones).
 */
@Implements(PayTask.class)
public class HandedToAlipay {
    public static volatile String orderInfo;

    @RealObject
    private PayTask real;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        HandedToAlipay.orderInfo = orderInfo;
        return reflector(Pay.class, real).payV2(orderInfo, showPayLoading);
    }

    @ForType(PayTask.class)
    interface Pay {
        @Direct
        Map<String, String> payV2(String orderInfo, boolean showPayLoading);
    }
}
