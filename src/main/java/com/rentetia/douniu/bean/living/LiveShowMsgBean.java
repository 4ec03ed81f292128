/*
 * Bean extending BaseInfoOfResult with private String fields and a list of InfoMsgsBean entries.
 * All are reached through plain getters and setters that store and return values unchanged. Field
 * order in the source has no effect: the tlrTitle accessors sit before the infoMsgs declaration
 * and work the same.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class LiveShowMsgBean extends BaseInfoOfResult {

    private String nickName;
    private String photo;
    private String isAttention;
    /**
     * A String here, while LiveShowInteractionBean.InteractivesBean.isZb is an int, so comparing
     * the two needs a conversion.
     */
    private String isZb;
    private String tlRecommend;
    private String tlrTitle;

    public String getTlrTitle() {
        return tlrTitle;
    }

    public void setTlrTitle(String tlrTitle) {
        this.tlrTitle = tlrTitle;
    }

    private List<InfoMsgsBean> infoMsgs;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsZb() {
        return isZb;
    }

    public void setIsZb(String isZb) {
        this.isZb = isZb;
    }

    public String getTlRecommend() {
        return tlRecommend;
    }

    public void setTlRecommend(String tlRecommend) {
        this.tlRecommend = tlRecommend;
    }

    /**
     * Returns the stored list, not a copy; callers that modify it modify this bean, and it is null
     * until setInfoMsgs runs.
     */
    public List<InfoMsgsBean> getInfoMsgs() {
        return infoMsgs;
    }

    public void setInfoMsgs(List<InfoMsgsBean> infoMsgs) {
        this.infoMsgs = infoMsgs;
    }

    /**
     * Static nested class; its three int fields (tliClick, tliId, isClick) default to 0 and its
     * six String fields default to null.
     */
    public static class InfoMsgsBean {
        private int tliClick;
        private int tliId;
        /**
         * isClick and tliClick are distinct fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private int isClick;
        /**
         * A String, unlike the int tliId, so any id held in it needs parsing before numeric use.
         */
        private String fkJumpId;
        private String time;
        private String tliContext;
        private String tliContextType;
        private String tliInfoType;
        private String tliType;

        public String getFkJumpId() {
            return fkJumpId;
        }

        public void setFkJumpId(String fkJumpId) {
            this.fkJumpId = fkJumpId;
        }

        public int getIsClick() {
            return isClick;
        }

        public void setIsClick(int isClick) {
            this.isClick = isClick;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTliClick() {
            return tliClick;
        }

        public void setTliClick(int tliClick) {
            this.tliClick = tliClick;
        }

        public String getTliContext() {
            return tliContext;
        }

        public void setTliContext(String tliContext) {
            this.tliContext = tliContext;
        }

        public String getTliContextType() {
            return tliContextType;
        }

        public void setTliContextType(String tliContextType) {
            this.tliContextType = tliContextType;
        }

        public int getTliId() {
            return tliId;
        }

        public void setTliId(int tliId) {
            this.tliId = tliId;
        }

        public String getTliInfoType() {
            return tliInfoType;
        }

        public void setTliInfoType(String tliInfoType) {
            this.tliInfoType = tliInfoType;
        }

        public String getTliType() {
            return tliType;
        }

        public void setTliType(String tliType) {
            this.tliType = tliType;
        }
    }
}
