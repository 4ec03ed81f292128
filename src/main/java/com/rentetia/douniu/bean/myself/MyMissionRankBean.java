/*
 * Holds a task ranking: a list of TaskRanking rows, the current user's own rank, and their profile
 * summary.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

import java.util.List;

public class MyMissionRankBean extends BaseInfoOfResult{

    public List<TaskRanking> rankList;

    public String myRank;

    public TaskUserDetail taskUserDetail;




    public class TaskUserDetail {
        public String borth;
        public String address;

        public String photo;

        

        public String nickName;
        public String memo;
    }

    public class TaskRanking {
        public String ubId;
        public String nickName;

        public String photo;


        /**
         * rank and todayGet are strings, so parse rank before sorting; otherwise "10" sorts before
         * "9".
         */
        public String rank;

        public String todayGet;

    }
}
