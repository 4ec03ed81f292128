/*
 * Contact row for an alphabet-indexed member list, holding a name, avatar URL and string selection
 * flag.
 */
package com.rentetia.douniu.bean.label;

import com.rentetia.douniu.activity.customermanager.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactMemBean extends BaseIndexPinyinBean {
    public String memberName;
    public String headUrl;
    public String isSelect;

    /**
     * 返回 索引 字段
     *
     * @return 索引字段，此处为 null
     */
    @Override
    public String getTarget() {
        return null;
    }
}
