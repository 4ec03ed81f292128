/*
 * Holds a banner's live-room listing: header tab titles in titleArr, a page title, and the advisor
 * rooms in shouxi_list. The outer class and both nested classes implement Serializable, so the
 * object can be passed whole. Because the nested classes are non-static, each serialized entry
 * also carries its enclosing AdvisorRoomListBean.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ Description: Banner直播间列表数据
 */
public class AdvisorRoomListBean implements Serializable {

    /**
     * Serializing the whole object needs the runtime BaseResult here, when not null, to be
     * serializable as well.
     */
    public BaseResult result;


    /**
     * title-直播间头部标题列表
     */
    public ArrayList<TitleArr> titleArr;
    /**
     * 直播间标题
     */
    public String title;

    /**
     * shouxi_list-投顾列表
     */
    public ArrayList<AdvisorRoomList> shouxi_list;

    public class TitleArr implements Serializable {
        /**
         * 标题
         */
        public String title;
        /**
         * 原来的type
         */
        public String type;
    }

    /**
     * ud_ub_id is an int and reads 0 when never set, while the String fields stay null.
     */
    public class AdvisorRoomList implements Serializable {
        /**
         * 用户ID
         */
        public int ud_ub_id;
        /**
         * grade_img:等级图片地址
         */
        public String grade_img;
        /**
         * ud_nickname:投资顾问昵称
         */
        public String ud_nickname;
        /**
         * ud_sx_memo:直播间简介
         */
        public String ud_sx_memo;
        /**
         * mf_bysy:直播间宣言
         */
        public String mf_bysy;
        /**
         * is_attention:0:未关注；1:已关注
         */
        public String is_attention;
        /**
         * dy_count:直播间人气
         */
        public String dy_count;
        /**
         * sx_type:投顾为1；机构为2；炒圈为3
         */
        public String sx_type;
        /**
         * sx_list_img:直播间图片地址
         */
        public String sx_list_img;
        /**
         * ud_photo_fileid:头像
         */
        public String ud_photo_fileid;
    }
}
