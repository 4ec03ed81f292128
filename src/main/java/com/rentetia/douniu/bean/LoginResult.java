package com.rentetia.douniu.bean;

/**
 * Reply of the token refresh, the user center and the daily sign-in. code is compared as text
 * ("200"); the business code of the user-center calls sits in data.
 */
public class LoginResult {
    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String businessCode;
        public String businessMessage;
        public String token;
        public String refreshToken;
        /**
         * Shown as text, so it is a String.
         */
        public String totalNiubi;
        public UserInfo userInfo;
        public String qaDisplayTag;
        public String isShowSaleSingleChat;
        public String imReletionSale;
        public String imCustomerManage;
        public String customerManageName;
        public String saleName;
        public String dfSfsx;
        public String isInviter;
        public String isAnchor;
        public String role;
        public String chaoGenPower;
        public String isSingleRoot;

        public static class UserInfo {
            public String avatar;
            public String nickName;
        }
    }
}
