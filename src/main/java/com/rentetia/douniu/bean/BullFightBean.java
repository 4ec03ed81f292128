/*
 * Stores one live-broadcast record behind private fields with getters and setters that read and
 * write the field unchanged, plus a public live_msg with no accessor. No method checks or converts
 * its input, and no call order is needed. Ids and status are ints that read 0 until set; the other
 * text fields read null until set, except the fee and purchase flag.
 */
package com.rentetia.douniu.bean;

public class BullFightBean {

    private String bf_ccnameid;
    private String bf_ccpwd;
    private String bf_ccuserid;
    /**
     * Starts at "0", so getBf_fee returns "0" rather than null when no fee was ever set;
     * setBf_fee(null) replaces that default with null.
     */
    private String bf_fee ="0";
    /**
     * Same default as bf_fee: getHas_buy returns "0" until setHas_buy stores another value.
     */
    private String has_buy="0";
    private String bf_description;
    private String bf_title;
    private String bf_from;
    private int bf_id;
    private int bf_ub_id;
    /**
     * An int, so an unset status and a status of 0 look the same to getBf_status.
     */
    private int bf_status;
    private String bf_headimg;
    private String bf_datetime;
    private String bf_duration;
    /**
     * Kept apart from bf_url; each has its own getter and setter and neither falls back on the
     * other.
     */
    private String bf_android_url;
    private String bf_type;
    private String bf_url;
    /**
     * Public and without getter or setter, so it is read and written directly on the object.
     */
    public String live_msg;

    public String getBf_fee() {
        return bf_fee;
    }
    public void setBf_fee(String bf_fee) {
        this.bf_fee = bf_fee;
    }
    public String getHas_buy() {
        return has_buy;
    }
    public void setHas_buy(String has_buy) {
        this.has_buy = has_buy;
    }
    public String getBf_ccuserid() {
        return bf_ccuserid;
    }
    public void setBf_ccuserid(String bf_ccuserid) {
        this.bf_ccuserid = bf_ccuserid;
    }
    public String getBf_ccnameid() {
        return bf_ccnameid;
    }

    public void setBf_ccnameid(String bf_ccnameid) {
        this.bf_ccnameid = bf_ccnameid;
    }

    public String getBf_ccpwd() {
        return bf_ccpwd;
    }

    public void setBf_ccpwd(String bf_ccpwd) {
        this.bf_ccpwd = bf_ccpwd;
    }

    public String getBf_type() {
        return bf_type;
    }

    public void setBf_type(String bf_type) {
        this.bf_type = bf_type;
    }

    public String getBf_android_url() {
        return bf_android_url;
    }

    public void setBf_android_url(String bf_android_url) {
        this.bf_android_url = bf_android_url;
    }

    public String getBf_duration() {
        return bf_duration;
    }

    public void setBf_duration(String bf_duration) {
        this.bf_duration = bf_duration;
    }

    public String getBf_headimg() {
        return bf_headimg;
    }

    public void setBf_headimg(String bf_headimg) {
        this.bf_headimg = bf_headimg;
    }

    public String getBf_datetime() {
        return bf_datetime;
    }

    public void setBf_datetime(String bf_datetime) {
        this.bf_datetime = bf_datetime;
    }

    public String getBf_from() {
        return bf_from;
    }

    public void setBf_from(String bf_from) {
        this.bf_from = bf_from;
    }

    public String getBf_url() {
        return bf_url;
    }

    public void setBf_url(String bf_url) {
        this.bf_url = bf_url;
    }

    public int getBf_id() {
        return bf_id;
    }

    public void setBf_id(int bf_id) {
        this.bf_id = bf_id;
    }

    public int getBf_ub_id() {
        return bf_ub_id;
    }

    public void setBf_ub_id(int bf_ub_id) {
        this.bf_ub_id = bf_ub_id;
    }

    public int getBf_status() {
        return bf_status;
    }

    public void setBf_status(int bf_status) {
        this.bf_status = bf_status;
    }

    public String getBf_title() {
        return bf_title;
    }

    public void setBf_title(String bf_title) {
        this.bf_title = bf_title;
    }

    public String getBf_description() {
        return bf_description;
    }

    public void setBf_description(String bf_description) {
        this.bf_description = bf_description;
    }
}
