package com.rentetia.douniu.bean;

/**
 * Reply of the recharge-card calls. The business code and the card's values sit in data.
 */
public class IndexResult {
    public IndexData data;

    public static class IndexData {
        public String businessCode;
        public String businessMessage;
        public String money;
        public String jinNiu;
        public String jiFen;
    }
}
