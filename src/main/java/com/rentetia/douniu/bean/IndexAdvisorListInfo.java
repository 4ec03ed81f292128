package com.rentetia.douniu.bean;

/**
 * @ Description:首页投顾list数据bean
 */
public class IndexAdvisorListInfo {

    /**
     * ud_ub_id:表示该投顾的直播间ID
     */
    public String ud_ub_id;

    /**
     * mf_zpm:当前投顾的所处的评排名为第几名
     */
    public String mf_zpm;
    /**
     * :表示该投顾直播间昵称
     */
    public String ud_nickname;
    /**
     * mf_bysy:表示该投顾直播间名字
     */
    public String mf_bysy;
    /**
     * mf_bzsy:表示该投顾所做的标准收益率
     */
    public String mf_bzsy;
    /**
     * gz_count:当前关注人数
     */
    public String gz_count;
    /**
     * 小熊新收益率颜色
     */
    public String font_color;
    /**
     * :当前投顾级别的等级图片地址
     */
    public String grade_img;
    /**
     * ud_sx_memo:投顾简介
     */
    public String ud_sx_memo;
    /**
     * 是否被关注。0表示未关注
     */
    public String is_attention;
    /**
     * sx_type:投顾属性 1为个人 2为机构  3为直播
     */
    public String type;

    /**
     * Every field is a String, including rank, rates and counts. Parse them before sorting, since
     * as text "10" sorts before "9".
     */
    public String sx_list_img;

    /**
     * 私肝level
     */
    public String ud_ul_level;
    /**
     * 标签的图片
     */
    public String ud_ul_name;
    /**
     * 直播间人气
     */
    public String dy_count;
    /**
     * 自己头像
     */
    public String ud_photo_fileid;

    /**
     * headImg is a separate field from ud_photo_fileid above, and both are kept.
     */
    public String headImg;

    /**
     * 美股详情方式：type:2时为小熊方式：type=3时【id】为空时为大牛方式，【id】非空为大牛方式
     */
    public String ud_memo;

    /**
     * mf_status:投顾或投顾所在的团队状态
     * 0	无	;1	新投顾-30天内新入驻	NEW
     * ;2	黑名单	  BL
     * ;3	上升期	  SU
     * ;4	疲软期	TP
     * ;5	衰退期	DP
     */
    public String mf_status;

}
