/*
 * Label response shaped like the label member bean, except that members carry no level and each
 * label adds a groupId. The top class does not itself declare Serializable, while the nested label
 * and member classes do. Each label keeps a local checked flag for list selection next to its id,
 * member count, name, creation time and members.
 */
package com.rentetia.douniu.bean.label;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

//已选标签详情和所有标签详情
public class MyLabelBean extends BaseInfoOfResult {

    /**
     * pageTotal : 0
     * singleChatLabelVOS : [{"labelId":"long","labelUserInfoList":[{"photo":"string","userId":0,"userName":"string"}],"userCount":0,"labelName":"string","createTime":"string"}]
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

        /**
         * groupId is the only field here with a getter and setter; every other field is read and
         * written directly.
         */
        public String groupId;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public static class LabelUserInfoListBean implements Serializable {
            /**
             * photo : string
             * userId : 0
             * userName : string
             */

            public String photo;
            public String userId;
            public String userName;
        }
    }
}
