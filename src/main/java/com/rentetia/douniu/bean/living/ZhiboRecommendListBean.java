/*
 * Like ZhiboListBeanNew, but with only phone and the SingleLiveResponseVOList list.
 */
package com.rentetia.douniu.bean.living;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class ZhiboRecommendListBean extends BaseInfoOfResult {

    public String phone;
    public ArrayList<SingleLiveResponseVOList> appSingleLiveResponseVOList;
}
