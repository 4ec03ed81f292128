/*
 * Serializable, camel-case form of the invitation-code result that extends BaseInfoOfResult; it
 * holds the same kinds of values as InvateCodeInfo but is not Parcelable.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

public class InvateCodeInfoNew extends BaseInfoOfResult implements Serializable {

    public String dfCode;
    public int myxjCount;
    public String isShowInvite;
    public String inviteMsg;
    public String token;
    public String shareUrl;
    public String ruleUrl;
    public String qrcode;
    public boolean isjump;

    public List<String> codeRule;

    public List<Myxj> myxjList;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * InvateCodeInfoNew; snake_case and camelCase copies of the date, nickname and phone fields
     * sit side by side.
     */
    public class Myxj implements Serializable{
        public String ubRdate;
        public String udNickname;

        public String ub_rdate;
        public String ud_nickname;
        public String ubPhone;
        public String ub_phone;
    }
}
