/*
 * Holds one official discount record as Strings: id, action, niubi rewards, money, admin, date,
 * delete flag.
 */
package com.rentetia.douniu.bean;

/**
 * 官方优惠金额
 */
public class GoldNiu {

    public String gr_id;
    public String gr_action;
    public String gr_reward_online_niubi;
    public String gr_reward_offline_niubi;
    public String gr_money;
    public String gr_admin_ub_id;
    public String gr_date;
    public String is_delete;
}
