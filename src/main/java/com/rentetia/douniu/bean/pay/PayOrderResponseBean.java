/*
 * Order response holding three strings: pmoType, pmoId and pmoOrder.
 */
package com.rentetia.douniu.bean.pay;

import com.rentetia.bean.base.BaseInfoOfResult;

public class PayOrderResponseBean extends BaseInfoOfResult {
   public String pmoType;
   public String pmoId;
    public String pmoOrder;
}
