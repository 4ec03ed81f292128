/*
 * Holds a user's point totals plus separate lists of spend and increment records; both record
 * types have the same time, name and pointsNum fields.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

/**
 * 查询用户积分流水、当前积分
 */

public class SunPointResult extends BaseInfoOfResult {

    /**
     * Its own code, data and message fields sit beside whatever the base class provides.
     */
    public int code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String totalIncrements;
        public String totalPoints;
        public String totalSpends;
        public List<PointsSpendsDTO> pointsSpends;
        public List<PointsIncrementsDTO> pointsIncrements;

        public static class PointsSpendsDTO {

            public String time;
            public String name;
            public String pointsNum;
        }

        public static class PointsIncrementsDTO {

            public String time;
            public String name;
            public String pointsNum;
        }
    }
}
