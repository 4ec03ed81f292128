/*
 * Holds a scheduling response: a list of dates, each given as an scDate string with its time
 * slots, and each slot holding a times string and a status string.
 */
package com.rentetia.douniu.moudle.askanswer.analyst.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

public class AppointTimeBean extends BaseInfoOfResult
{

    public ArrayList<SchedulingEntityListBean> schedulingEntityList;

    public static class SchedulingEntityListBean {

        public String scDate;
        public ArrayList<TimeStateEntityListBean> timeStateEntityList;

        public static class TimeStateEntityListBean {

            public String status;
            public String times;
        }
    }
}
