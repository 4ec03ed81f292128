package com.rentetia.douniu.bean;

/**
 * @ Description:首页Icon
 */

public class HomeIconBean {

    /**
     * 跳转ID
     */
    public String ic_id;

    /**
     * 标题
     */
    public String ic_name;
    /**
     * 位置 1,表示left, 2表示right
     */
    public int  ic_pos;
    /**
     * 图片
     */
    public String  ic_picture;
    /**
     * 云跳转向
     */
    public String  ic_type;
    /**
     * 是否跳转(0:不跳转，1:跳转)
     */
    public int ic_jump=0;
}
