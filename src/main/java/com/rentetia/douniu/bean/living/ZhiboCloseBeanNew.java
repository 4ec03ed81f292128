/*
 * Adds a start time and a view count, both as text, to BaseInfoOfResult.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

public class ZhiboCloseBeanNew extends BaseInfoOfResult {

    public String lvhStartTime;
    public String viewCount;
}
