/*
 * Content fields plus links; isShow is a public boolean with an accessor pair and reads false
 * until set.
 */
package com.rentetia.douniu.bean.living;

import java.util.List;

public class LivingContentDetailType {
    
    public String url;
    public String length;
    public String text;
    public String type;
    public List<LivingContentLinks> links;
    public boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
