package com.rentetia.douniu.bean;

/**
 * @ Description: 首页直播爆点bean
 */

public class IndexStockListInfo {

    /**
     * 股票文字
     */
    public String zf_title;
    /**
     * 评级收益
     */
    public String zf_pjsy;
    /**
     * 关注人数
     */
    public String zf_dys;
    /**
     * 近30天喊多成功率
     */
    public String zf_cgzq;
    /**
     * ID
     */
    public String zf_id;
    /**
     * 小熊新收益率
     */
    public String zf_xgcgl;

    /**
     * 是否购买(1:购买；0未购买 )
     */
    public String has_buy;
    /**
     * 	图片路径
     */
    public String zf_fieldid;

}
