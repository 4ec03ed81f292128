/*
 * Holds recommendation details and reuses NiudaMatchBean.ProductInfo, so entries keep the same
 * jump-link shape.
 */
package com.rentetia.douniu.bean.niuda;

import java.util.List;

public class NiudaRecommendDetail extends NiudaBaseBean {

    /** 推荐的数据详情*/
    public List<NiudaMatchBean.ProductInfo> productInfoList;
}
