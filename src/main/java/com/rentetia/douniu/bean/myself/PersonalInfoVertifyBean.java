/*
 * Read-only holder for the verification reply, with private fields and getters only. Values can
 * therefore come only from a parser that writes fields directly, as Gson does through reflection,
 * which is also what makes the SerializedName renames below take effect.
 */
package com.rentetia.douniu.bean.myself;

import com.google.gson.annotations.SerializedName;

/**
 * Identity and risk-evaluation state of the user. Everything, including the business code,
 * sits in data.
 */
public class PersonalInfoVertifyBean {

    /**
     * Null when the reply has no data object, so callers of getData must check it before reading
     * any status.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The JSON keys are businessCode and businessMessage; the X names are the accessors
         * callers use.
         */
        @SerializedName("businessCode")
        private String businessCodeX;
        @SerializedName("businessMessage")
        private String businessMessageX;
        private String status;
        private String desc;
        private String idCardStatus;
        private String userName;
        /**
         * Every value, idCard included, is kept as the string the reply sent; nothing is parsed or
         * masked here.
         */
        private String idCard;
        private String riskStatus;
        private String riskResult;
        private String tips;

        /**
         * Null when the reply omitted businessCode, so comparisons should put the constant first.
         */
        public String getBusinessCodeX() {
            return businessCodeX;
        }

        public String getBusinessMessageX() {
            return businessMessageX;
        }

        public String getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        public String getIdCardStatus() {
            return idCardStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRiskStatus() {
            return riskStatus;
        }

        public String getRiskResult() {
            return riskResult;
        }

        public String getTips() {
            return tips;
        }
    }
}
