/*
 * Timed, id-tagged entry whose zc_context is a nested LivingContentDetailType object, as the
 * sample shows.
 */
package com.rentetia.douniu.bean.living;

public class LivingContentDetail {
    
    /**
     * zc_time : 2017-10-30 16:36:39
     * zc_id : 104807199
     * zc_context : {"length":"128","text":"网址","is_show":"1","type":"0"}
     */
    
    public String zc_time;
    public String zc_id;
    public LivingContentDetailType zc_context;

}
