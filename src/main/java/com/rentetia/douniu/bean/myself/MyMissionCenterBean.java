package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class MyMissionCenterBean extends BaseInfoOfResult{



    public String recordPicUrl;

    public int taskBeat;

    /**
     * todayGetNB and taskTotalNB are strings while each task's rewardNB is an int, so parse these
     * before adding them together.
     */
    public String todayGetNB;

    public TaskUserDetail taskUserDetail;

    public String taskTotalNB;

    public List<TaskDetail> taskDetails;




    public class TaskDetail {
        /**
         * An int, as is currentTotal, so the two can be compared directly without parsing.
         */
        public int total;
        /** 完成标识

         */
        public int isComplete;
        /** 完成奖励

         */
        public int rewardNB;
        public String title;

        /** 当前个数

         */
        public int currentTotal;
        /** 1日常任务 2新手任务

         */
        public int type;
        /** 说明

         */
        public String info;

        public int taskId;
    }

    /**
     * A separate class from MyMissionRankBean.TaskUserDetail, even though the fields match.
     */
    public class TaskUserDetail {
        /** 生日

         */
        public String borth;
        /** 个人简介

         */
        public String address;

        public String photo;

        public String nickName;
        public String memo;
    }
}
