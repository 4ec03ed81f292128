/*
 * Holds an int code, a message and a nested object with its own business code and message.
 */
package com.rentetia.bean.login;

public class ModifyPwdBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String businessCode;
        public String businessMessage;
    }
}
