/*
 * Holds one index-page live or video entry as Strings: nickname, ids, file, video url, clicks,
 * type, status.
 */
package com.rentetia.douniu.bean;

public class IndexLivingListInfo {
        public String ud_nickname;
        public String zt_ub_id;
        public String zt_id;
        public String zt_fileid;
        public String cc_id;
        public String video_url;
        public String zt_clicks;
        public String type;
        public String bf_status;

}
