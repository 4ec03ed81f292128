/*
 * Models a task ranking reply made of the caller's own profile, the caller's rank and a list of
 * ranked entries. Unlike the public-field beans around it, its data fields are private behind
 * getters and setters, while result stays public. The nested classes are static, so they can be
 * created without an outer instance. The getters return the stored references themselves, so
 * changes made to the returned list or profile are seen through the bean.
 */
package com.rentetia.douniu.bean.task;

import com.rentetia.douniu.base.BaseResult;

import java.util.ArrayList;

public class MissionTaskBean {

    /**
     * Public and without accessors, unlike the other fields, so code reads and writes it directly.
     */
    public BaseResult result;
    private UserDetailBean user_detail;
    /**
     * my_rank is a String while TaskRankBean.rank is an int, so comparing the caller's rank with
     * list entries needs a conversion.
     */
    private String my_rank;
    /**
     * Stays null until it is set, so code that loops over getTask_rank() must check for null
     * first.
     */
    private ArrayList<TaskRankBean> task_rank;

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    public String getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(String my_rank) {
        this.my_rank = my_rank;
    }

    public ArrayList<TaskRankBean> getTask_rank() {
        return task_rank;
    }

    public void setTask_rank(ArrayList<TaskRankBean> task_rank) {
        this.task_rank = task_rank;
    }

    public static class UserDetailBean {

        private String ud_nickname;
        private String ud_photo_fileid;
        private String ud_addr;
        private String ud_borth;
        private String ud_memo;

        public String getUd_photo_fileid() {
            return ud_photo_fileid;
        }

        public void setUd_photo_fileid(String ud_photo_fileid) {
            this.ud_photo_fileid = ud_photo_fileid;
        }

        public String getUd_nickname() {
            return ud_nickname;
        }

        public void setUd_nickname(String ud_nickname) {
            this.ud_nickname = ud_nickname;
        }

        public String getUd_addr() {
            return ud_addr;
        }

        public void setUd_addr(String ud_addr) {
            this.ud_addr = ud_addr;
        }

        public String getUd_borth() {
            return ud_borth;
        }

        public void setUd_borth(String ud_borth) {
            this.ud_borth = ud_borth;
        }

        public String getUd_memo() {
            return ud_memo;
        }

        public void setUd_memo(String ud_memo) {
            this.ud_memo = ud_memo;
        }
    }

    /**
     * Describes one ranking entry. Its rank, ud_ub_id and today_niubi are ints, so absent values
     * become 0 rather than null.
     */
    public static class TaskRankBean {

        private int rank;
        private String ud_nickname;
        private String ud_photo_fileid;
        private int ud_ub_id;
        private int today_niubi;

        public int getUd_ub_id() {
            return ud_ub_id;
        }

        public void setUd_ub_id(int ud_ub_id) {
            this.ud_ub_id = ud_ub_id;
        }

        public String getUd_nickname() {
            return ud_nickname;
        }

        public void setUd_nickname(String ud_nickname) {
            this.ud_nickname = ud_nickname;
        }

        public String getUd_photo_fileid() {
            return ud_photo_fileid;
        }

        public void setUd_photo_fileid(String ud_photo_fileid) {
            this.ud_photo_fileid = ud_photo_fileid;
        }

        public int getToday_niubi() {
            return today_niubi;
        }

        public void setToday_niubi(int today_niubi) {
            this.today_niubi = today_niubi;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
