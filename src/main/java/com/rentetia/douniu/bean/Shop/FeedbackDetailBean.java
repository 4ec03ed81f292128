/*
 * Pairs a BaseResult with a list of NiuBiDetail rows of four string fields each, on top of
 * NewsInternetRequest.T.
 */
package com.rentetia.douniu.bean.Shop;

import com.rentetia.douniu.base.BaseResult;
import com.rentetia.douniu.internet.NewsInternetRequest;

import java.util.ArrayList;

public class FeedbackDetailBean extends NewsInternetRequest.T {

    public BaseResult result;
    public ArrayList<NiuBiDetail> data;

    /**
     * As a non-static inner class, each NiuBiDetail created with new needs an enclosing
     * FeedbackDetailBean instance.
     */
    public class NiuBiDetail {
        public String change_niu;
        public String type;
        public String change_time;
        public String title;
    }
}
