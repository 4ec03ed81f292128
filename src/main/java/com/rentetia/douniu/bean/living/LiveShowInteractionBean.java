/*
 * Bean with private fields behind getters and setters, adding three status values and a list of
 * InteractivesBean entries to BaseInfoOfResult. Each accessor reads or writes its field directly,
 * with no checks or conversion. A setter accepts null, and a getter returns whatever was last
 * stored, or the default if nothing was. The int fields start at 0; the String and List fields
 * start at null.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class LiveShowInteractionBean extends BaseInfoOfResult {


    private String isReview;
    private String hasBuy;
    /**
     * Unlike isReview and hasBuy, which are Strings, this flag is an int, so its unset value is 0
     * rather than null.
     */
    private int isSx;
    private List<InteractivesBean> interactives;

    public String getIsReview() {
        return isReview;
    }

    public void setIsReview(String isReview) {
        this.isReview = isReview;
    }

    public String getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getIsSx() {
        return isSx;
    }

    public void setIsSx(int isSx) {
        this.isSx = isSx;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null if never set.
     */
    public List<InteractivesBean> getInteractives() {
        return interactives;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show through
     * getInteractives.
     */
    public void setInteractives(List<InteractivesBean> interactives) {
        this.interactives = interactives;
    }

    /**
     * Static nested class, so entries can be created without an enclosing LiveShowInteractionBean;
     * its six int fields start at 0 and its nine String fields at null.
     */
    public static class InteractivesBean {
        private int createrId;
        private int fkReciptorId;
        private int isZb;
        private int isSelfTalk;
        private int tlciId;
        private int tlciReplyId;
        private String giftPic;
        private String createrName;
        private String photoFileid;
        /**
         * Kept as an unparsed String, so ordering entries by it needs parsing first; string order
         * matches time order only for fixed-width formats.
         */
        private String time;
        private String tlciContext;
        private String tlciReplyMsg;
        private String tlciReplyName;
        private String tlciType;
        private String vipLevel;

        public String getGiftPic() {
            return giftPic;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }

        public int getCreaterId() {
            return createrId;
        }

        public void setCreaterId(int createrId) {
            this.createrId = createrId;
        }

        public int getFkReciptorId() {
            return fkReciptorId;
        }

        public void setFkReciptorId(int fkReciptorId) {
            this.fkReciptorId = fkReciptorId;
        }

        public int getIsZb() {
            return isZb;
        }

        public void setIsZb(int isZb) {
            this.isZb = isZb;
        }

        public int getIsSelfTalk() {
            return isSelfTalk;
        }

        public void setIsSelfTalk(int isSelfTalk) {
            this.isSelfTalk = isSelfTalk;
        }

        public int getTlciId() {
            return tlciId;
        }

        public void setTlciId(int tlciId) {
            this.tlciId = tlciId;
        }

        public int getTlciReplyId() {
            return tlciReplyId;
        }

        public void setTlciReplyId(int tlciReplyId) {
            this.tlciReplyId = tlciReplyId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getPhotoFileid() {
            return photoFileid;
        }

        public void setPhotoFileid(String photoFileid) {
            this.photoFileid = photoFileid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTlciContext() {
            return tlciContext;
        }

        public void setTlciContext(String tlciContext) {
            this.tlciContext = tlciContext;
        }

        public String getTlciReplyMsg() {
            return tlciReplyMsg;
        }

        public void setTlciReplyMsg(String tlciReplyMsg) {
            this.tlciReplyMsg = tlciReplyMsg;
        }

        public String getTlciReplyName() {
            return tlciReplyName;
        }

        public void setTlciReplyName(String tlciReplyName) {
            this.tlciReplyName = tlciReplyName;
        }

        public String getTlciType() {
            return tlciType;
        }

        public void setTlciType(String tlciType) {
            this.tlciType = tlciType;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
