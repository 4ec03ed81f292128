/*
 * Carries only a BaseResult in result and adds nothing else to NewsInternetRequest.T.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.base.BaseResult;
import com.rentetia.douniu.internet.NewsInternetRequest;

public class DeleteOrderInfo extends NewsInternetRequest.T {

    public BaseResult result;
}
