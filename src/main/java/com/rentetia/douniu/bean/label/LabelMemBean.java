/*
 * Label response covering selected labels and all labels. It holds a page total, success flag,
 * error message, the label list, and three loose strings for a name, group and head count. Each
 * label has an id, a local checked flag, a member count, a name, a creation time and its members,
 * and each member has a photo, userId, name and level. The top class and both nested classes
 * implement Serializable, so the whole tree can be passed as one serialized object.
 */
package com.rentetia.douniu.bean.label;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

//已选标签详情和所有标签详情
public class LabelMemBean extends BaseInfoOfResult implements Serializable {

    /**
     * pageTotal : 0
     * singleChatLabelVOS : [{"labelId":"long","labelUserInfoList":[{"photo":"string","userId":0,"userName":"string","level":"string"}],"userCount":0,"labelName":"string","createTime":"string"}]
     * success : true
     * errorMessage : string
     */

    public int pageTotal;
    public boolean success;
    public String errorMessage;
    public List<SingleChatLabelVOSBean> singleChatLabelVOS;
    public String nameName;
    public String groupName;
    public String numPeople;

    public static class SingleChatLabelVOSBean implements Serializable {

        public int labelId;
        public boolean checked = false;// 列表中选中与否标识
        public List<LabelUserInfoListBean> labelUserInfoList;//参与到自定义标签的大神
        public int userCount;
        public String labelName;
        public String createTime;

        public static class LabelUserInfoListBean implements Serializable {
            /**
             * photo : string
             * userId : 0
             * userName : string
             * level : string
             */

            public String photo;
            public String userId;
            public String userName;
            public String level;
        }
    }
}
