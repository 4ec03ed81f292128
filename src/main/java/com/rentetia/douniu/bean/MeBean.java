/*
 * Result object extending BaseInfoOfResult that adds an int res, a name and an int type.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class MeBean extends BaseInfoOfResult {

    public int res;
    public String name;
    public int type;
}
