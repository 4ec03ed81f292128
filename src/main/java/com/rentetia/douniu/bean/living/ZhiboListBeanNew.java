/*
 * Adds four String flags and an ArrayList of SingleLiveResponseVOList items to BaseInfoOfResult;
 * the list is null until assigned.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiboListBeanNew extends BaseInfoOfResult {

    public String phone;
    public String isNeedWindow;
    public String isLiveHost;
    public String liveStatus;
    public ArrayList<SingleLiveResponseVOList> appSingleLiveResponseVOList;

}
