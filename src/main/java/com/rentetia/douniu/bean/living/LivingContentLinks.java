package com.rentetia.douniu.bean.living;

public class LivingContentLinks {
    
    /**
     * lvr_type : 1
     * nc_con_type : 7
     * content_id : 4342
     * start : 16:30
     * end : 17:30
     * nc_pro_type :
     * sx_name : 斗牛1大厅
     * sg_subscribe_type :
     * sx_id : 38316
     * auth_id :
     * sg_good_type :
     * lvr_live_type :
     * bf_android_url :
     * fee : 0
     * type : 100
     * status : 0
     */
    
    public String lvr_type;
    /**
     * Every field is a String, even where the sample above shows numbers or times, so fee "0" must
     * be parsed before any arithmetic.
     */
    public String nc_con_type;
    public String content_id;
    public String start;
    public String end;
    public String nc_pro_type;
    public String sx_name;
    public String sg_subscribe_type;
    public String sx_id;
    public String auth_id;
    public String sg_good_type;
    public String lvr_live_type;
    public String bf_android_url;
    public String fee;
    public String type;
    public String status;
}
