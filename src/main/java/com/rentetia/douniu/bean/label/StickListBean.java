/*
 * Page of user entries as plain strings, together with the total page count.
 */
package com.rentetia.douniu.bean.label;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class StickListBean extends BaseInfoOfResult {

    public List<String> userList;
    public int pageTotal;
}
