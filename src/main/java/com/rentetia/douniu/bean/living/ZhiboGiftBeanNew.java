/*
 * Adds myniubi and a list of Giftlist items to BaseInfoOfResult; prices such as lgPrice stay as
 * text.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiboGiftBeanNew extends BaseInfoOfResult {

    public String myniubi;
    public ArrayList<Giftlist> giftlist;

    /**
     * Non-static, so each item needs an enclosing instance.
     */
    public class Giftlist{

        public String lgText;
        public String lgId;
        public String niubi;
        public String lgPrice;
        public String lgName;
        public String lgSmallImgUrl;
        public String yuan;
        public String lgImgUrl;
    }
}
