/*
 * Message envelope: the constructor stores a String type and a Data payload. Data is a static
 * nested class, so a payload can be built on its own before it is wrapped.
 */
package com.rentetia.douniu.bean.living;

public class LiveMqttBean {
    public LiveMqttBean(String type, Data data) {
        this.type = type;
        this.data = data;
    }

    public String type;
    public Data data;

    /**
     * One flat payload shared by several message kinds; any field a given message does not carry
     * stays null, or 0 for the int fields.
     */
    public static class Data{

       /**
        * Separate from the outer String type: this int lives on the payload, and the two are read
        * independently.
        */
       public int type;
       public String message;
       public int changeType;
       public String liveStatus;
       public String danmuStatus;

        public String lvrId;
        public String sender;
        public String small_img;
        public String info;
        public String pull_url;

        public String ub_id;
        public String msg_id;
        public String gift_name;
        public String popular_num;

        public String info_rgb;
        public String info_rgb2;
        public String stress_rgb;
        public String user_rgb;

        public int status;

        public String reason;
        public String userIds;

        public String real_num;

        public String kick_ub_id;

        //广告用
        public int adId;
        public String adName;
        public String imgUrl;
        public String condition;
        public int fee;
        public int position;
        public int sxUbId;
        public String send_type;
        public String info_type;
    }
}
