/*
 * Adds to BaseInfoOfResult one info object whose fields are all Strings, including flags such as
 * lvrIsFree kept as text.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class KaiBoBeanNew extends BaseInfoOfResult {
    public KaiBoInfoNew info;

    /**
     * Non-static, so instances need an enclosing KaiBoBeanNew.
     */
    public class KaiBoInfoNew{
        public String lvrCanCollect;
        public String lvrId;
        public String lvrImgSmallUrl;
        public String lvrInfo;
        public String lvrIsFree;
        public String lvrLiveType;
        public String lvrName;
        public String lvrvFee;
        public String tip;
    }
}
