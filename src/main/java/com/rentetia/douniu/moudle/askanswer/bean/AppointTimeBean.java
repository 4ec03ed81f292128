package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.ArrayList;

/**
 * An analyst's bookable time slots for one day (asker side; the analyst side has its own
 * AppointTimeBean in askanswer.analyst.bean).
 */
public class AppointTimeBean extends BaseInfoOfResult {

    public ArrayList<AppoinTimeEntityListBean> appoinTimeEntityList;

    public static class AppoinTimeEntityListBean {
        public String scheduleId;
        /**
         * Start and end as "yyyy-MM-dd HH:mm..."; callers cut them with substring.
         */
        public String statrTime;
        public String endTime;
        /**
         * Only "1" can be picked; "0" and "2" are shown greyed.
         */
        public String status;
        public String statusText;
    }
}
