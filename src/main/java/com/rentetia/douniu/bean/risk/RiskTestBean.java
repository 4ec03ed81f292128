/*
 * Risk questionnaire data: result fields (type, info, grade, showTestInfo), a list of all result
 * strings, and a list of RiskTest questions, each with its RiskItem answer choices. Every level
 * implements Serializable, so a bean together with its questions and items can be written with
 * Java serialization.
 */
package com.rentetia.douniu.bean.risk;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

public class RiskTestBean extends BaseInfoOfResult implements Serializable{

    public String riskInfoType;
    public String riskInfo;
    public String riskGrade;
    public String showTestInfo;
    public List<String> riskAllList;
    public List<RiskTest> riskTestList;

    /**
     * As a non-static inner class, a serialized RiskTest also writes its enclosing RiskTestBean
     * through the hidden outer reference, so the outer class must stay Serializable.
     */
    public class RiskTest implements Serializable {
        /**
         * riskItemList : [{"riskItem":"A. 1年以下","riskItemId":"1"},{"riskItem":"B. 1–2年","riskItemId":"2"},{"riskItem":"C. 2–3年","riskItemId":"3"},{"riskItem":"D. 3–5年","riskItemId":"4"},{"riskItem":"E. 5–10年","riskItemId":"5"},{"riskItem":"F. 10年以上","riskItemId":"6"}]
         * riskTestId : 7
         * riskTitle : 预计投资周期？
         */
        public List<RiskItem> riskItemList;
        public String riskTestId;
        public String riskTitle;

        /**
         * Starts false for each new RiskTest; it is not part of the sample data, and nothing shown
         * here sets it.
         */
        public boolean isChecked = false;

        public class RiskItem implements Serializable{
            /**
             * riskItem : A. 1年以下
             * riskItemId : 1
             */

            public String riskItem;
            public String riskItemId;
        }
    }
}
