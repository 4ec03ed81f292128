/*
 * Image URL and name pair, used as the element type of ZhiboHistoryBeanNew.HistoryInfo.imageList.
 */
package com.rentetia.douniu.bean.living;

public class ImageListBean {
    public String imgeUrl;
    public String imgeName;
}
