package com.rentetia.douniu.bean;

/**
 * One MQTT message of a text live room. type "0"/"1" announce or carry a message, "2" asks for
 * the viewer count with timeStamp; infoType tells what the message is (chat, jump, private,
 * gift, delete...). Ids are numbers, the rest text.
 */
public class LiveShowMQTTBean {

    private int liveId;
    private int id;
    private String type;
    private String timeStamp;
    private String infoType;
    private String textType;
    private String status;
    private String targetId;
    private String text;
    private String senderName;
    private int senderId;
    private String replyText;
    private String replyName;
    private String photoFielid;
    private String sendTime;
    private String jumpType;

    public int getLiveId() {
        return liveId;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getTextType() {
        return textType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * For private messages the receiver's user id, parsed with Integer.parseInt by the caller.
     */
    public String getTargetId() {
        return targetId;
    }

    public String getText() {
        return text;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSenderId() {
        return senderId;
    }

    /**
     * The reply text, or the gift picture for gift messages.
     */
    public String getReplyText() {
        return replyText;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getPhotoFielid() {
        return photoFielid;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getJumpType() {
        return jumpType;
    }
}
