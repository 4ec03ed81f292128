/*
 * Holds the stock-selection condition tree: a description, tabs with a name and icon, first-level
 * conditions per tab, and second-level entries per condition. Every nested class implements
 * Serializable, so the whole tree can be serialized. A nested type added later without
 * Serializable would make Java serialization throw NotSerializableException.
 */
package com.rentetia.douniu.moudle.stockselect.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.io.Serializable;
import java.util.List;

public class StockSelectConditionBean extends BaseInfoOfResult implements Serializable {

    public String declare; //说明

    public List<TabEntitiesBean> tabEntities;

    public static class TabEntitiesBean implements Serializable {

        public String name; //一级fragment 名字
        public String iconUrl; //一级fragment icon url

        public List<TabChildEntityListBean> tabChildEntityList;

        public static class TabChildEntityListBean implements Serializable {
            public String sptcDfId; //一级Id
            public String sptcName; //一级名字
            public String sptcUnit; //一级单位
            public boolean sptcChild; //是否有二级
            public String childReuestUrl; // 显示第二级子数字接口url
            public String mutex;//互斥条件
            public boolean childIsMultiSelect; //是否多选

            public boolean isCheckedParent = false; //父级是否被选中
            /**
             * The bean stores sptcChild and childIsMultiSelect as plain flags and does not check
             * them against this list, so it may be null or empty whatever they say.
             */
            public List<ChildDetailEntityListBean> childDetailEntityList; //二级列表


            public static class ChildDetailEntityListBean implements Serializable {

                public String sptcdName; //二级名字
                public String fkDfId; //二级ID
                public String fkDfPid; //所属一级id
                public boolean isSelect;

                public boolean isCheckedSub = false; //子级是否被选中

            }
        }

    }
}
