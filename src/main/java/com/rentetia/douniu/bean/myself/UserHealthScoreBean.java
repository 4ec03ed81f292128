/*
 * Holds an assessment response that has its own code and message fields instead of the shared base
 * result. The data wraps the user's profile and point totals in nested static classes.
 */
package com.rentetia.douniu.bean.myself;

/**
 *
 * Describe:评估结果实体类
 */
public class UserHealthScoreBean {
    public int code;
    public DataDTO data;
    /**
     * Both message and msg are declared, and nothing here merges them, so read whichever one the
     * response fills.
     */
    public String message;
    public String msg;

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class DataDTO {
        public int totalNiubi;
        public int totalJifen;
        public UserInfoDTO userInfo;
        public VipUserInfoDTO vipUserInfo;

        public static class UserInfoDTO {
            public String nickName;
            public String sex;
            public String birthday;
            public String area;
            public String hidePhone;
            public String introduce;
            public String avatar;
            public String preference;
        }

        public static class VipUserInfoDTO {
            public int crmIntegral;
            public int bounsPoint;
        }
    }
}
