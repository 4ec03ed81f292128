package com.rentetia.douniu.bean.label;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 所有种类的大神(牛)列表
 */
public class ClientBean extends BaseInfoOfResult {

    /**
     * pageTotal : 0
     * godList : [{"level":"string","photo":"string","remark":"string","stick":0,"userName":"string","userId":0}]
     * success : true
     * errorMessage : string
     */

    public int pageTotal;
    /**
     * success and errorMessage hide any same-named fields of BaseInfoOfResult.
     */
    public boolean success;
    public String errorMessage;
    public List<GodListBean> godList;

    /**
     * This class is static nested, so list entries need no outer ClientBean instance.
     */
    public static class GodListBean {
        /**
         * level : string
         * photo : string
         * remark : string
         * stick : 0
         * userName : string
         * userId : 0
         */

        public String level;
        public String photo;
        public String remark;
        /**
         * stick and userId are ints and read 0 when absent.
         */
        public int stick;
        public String userName;
        public int userId;
    }
}
