/*
 * Holds one page of subscribed entries along with a page total; each static nested entry stores
 * ids, a title, a file id, a count, a nickname and a video type as strings.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class SubcribeNclBean extends BaseInfoOfResult {

    public List<DetailsBean> details;
    public int pageTotal;

    public static class DetailsBean {
        public String ccAuId;
        public String ccCdId;
        public String ccFielid;
        public String ccId;
        public String ccTitle;
        public String dyCount;
        public String udNickName;
        public String videoType;
    }
}
