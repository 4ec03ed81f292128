/*
 * Response made of a string code and a NiuBiDetail payload, which in turn nests a list of
 * BillDetails.
 */
package com.rentetia.douniu.bean;

import java.util.ArrayList;

public class NiuBiDetailBean {

    public String code;
    public NiuBiDetail data;

    /**
     * Both nested classes are inner rather than static, so each level holds a reference to the one
     * around it.
     */
    public class NiuBiDetail {
        public String businessCode;
        public String businessMessage;
        public ArrayList<BillDetails> billDetails;

        public class BillDetails{
            public String title;
            public String changeTime;
            public String billNum;
        }
    }
}
