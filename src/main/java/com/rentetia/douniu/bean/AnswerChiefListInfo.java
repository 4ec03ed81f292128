package com.rentetia.douniu.bean;

/**
 * @ Description:fragment中老师的实体
 */

public class AnswerChiefListInfo {
    /**
     * df_sfsx
     *      : 是否令投顾1:是  0:否
     */
    public String          df_sfsx;
    /**
     *sx_ub_id
     *      : 投顾本公需id
     */
    public String sx_ub_id;

    /**
     * df_count
     *      : 投顾回答问题数
     */
    public String df_count;
    /**
     * df_fee
     *      : 投顾的一秒价格
     */
    public String df_fee;
    /**
     * url
     *      : 投顾头像url
     */
    public String url;
    /**
     * ud_nickname
     *      : 投顾昵称
     */
    public String ud_nickname;
}
