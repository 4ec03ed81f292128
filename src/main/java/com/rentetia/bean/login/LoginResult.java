/*
 * Holds a status code, a message and a nested DataBean carrying user id, nickname, photo file id,
 * token, refresh token, userSig and hdmark strings.
 */
package com.rentetia.bean.login;

/**
 * 登录、注册的返回
 */
public class LoginResult {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String ubId;
        public String udNickname;
        public String udPhotoFileid;
        public String token;
        public String refreshToken;
        public String userSig;
        public String hdmark;
    }
}
