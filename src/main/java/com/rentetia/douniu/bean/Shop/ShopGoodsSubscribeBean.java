/*
 * Extends BaseInfoOfResult with an int page count and a list of Subscribe entries holding nine
 * string fields.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 已订阅
 */

public class ShopGoodsSubscribeBean extends BaseInfoOfResult {

    public int pageTotal;
    public List<Subscribe> subscribes;

    /**
     * Non-static inner class: creating one with new needs an enclosing ShopGoodsSubscribeBean
     * instance.
     */
    public class Subscribe {
        public String goodId;
        public String createTime;
        public String modifyTime;
        public String sgGoodType;
        public String sgSubscribeType;
        public String sgdDescribe;
        public String sgiImgUrl;
        public String sgdName;
        public String sgiImgText;
    }
}
