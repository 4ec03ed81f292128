/*
 * Holds one task-completion reward entry behind getters and setters: a title, tc_total as an int,
 * and tc_reward_niubi as a String (58 in the sample), which must be parsed before any sum.
 */
package com.rentetia.douniu.bean.task;

public class TaskCompleteBean {

    /**
     * tc_title : 完成2个任务
     * tc_total : 1
     * tc_reward_niubi : 58
     */

    private String tc_title;
    private int tc_total;
    private String tc_reward_niubi;

    public String getTc_reward_niubi() {
        return tc_reward_niubi;
    }

    public void setTc_reward_niubi(String tc_reward_niubi) {
        this.tc_reward_niubi = tc_reward_niubi;
    }

    public int getTc_total() {
        return tc_total;
    }

    public void setTc_total(int tc_total) {
        this.tc_total = tc_total;
    }

    public String getTc_title() {
        return tc_title;
    }

    public void setTc_title(String tc_title) {
        this.tc_title = tc_title;
    }
}
