/*
 * Holds a matched reply: hint text, a unique message mark, top-level JumpLinks, and product
 * entries that each carry their own JumpLink list.
 */
package com.rentetia.douniu.bean.niuda;

import java.util.List;

public class NiudaMatchBean extends NiudaBaseBean {

    public String hint; // 提示类容
    public String singleMark; // 消息唯一标记

    /**显示的样式类容  可能为图文或语音类容*/
    public List<ProductInfo> productInfoList;
    public List<JumpLink> jumpLinkList;

    public class ProductInfo {
        public String ifExitJump;
        public String proInfo;

        public List<JumpLink> proJumpLinkList;
    }

    /**
     * Reused in two places, in jumpLinkList at top level and in each ProductInfo's
     * proJumpLinkList; every field is a String.
     */
    public class JumpLink {
        public String showWord;
        public String jumpType;
        public String analystId;
        public String stockCode;
        public String area;
        public String recordId;

        public String moduleType;

        /**跟detailId重复了，是试听课的ID*/
        public String detailType;

        public String detailId;
    }

}
