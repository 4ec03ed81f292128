package com.rentetia.douniu.bean.simulation;

/**
 * The sample gives JSON numbers, some negative such as mf_bysy -0.42, but every field here is a
 * String.
 */
public class SimulationDetail {

    /**
     * {
     * "mf_zzc": 69784.71,
     * "mf_yjy": 101384.83,
     * "mf_zsy": 1399655.84,
     * "mf_bysy": -0.42,
     * "mf_bzsy": -39.91,
     * "mf_zpm": 6,
     * "mf_cw": 0.02,
     * "ud_fensi": 3796,
     * "ud_ul_level": 3,
     * "ud_ul_name": "梧桐",
     * "is_attention": "0"
     * <p>
     * "mf_status": 1
     * }
     */

    public String mf_zzc;

    public String mf_yjy; //盈亏
    public String mf_zsy;//总收益率
    public String mf_bysy;//本月收益率
    public String mf_bzsy; //本周期收益率
    public String mf_zpm; //排名
    public String mf_cw;


    /**
     * ud_fensi : 3796
     * ud_ul_level : 3
     * ud_ul_name : 梧桐
     */

    public String ud_nickname;
    public String ud_memo;
    public String ud_fensi;
    public String ud_ul_level;
    public String ud_ul_name;

    /**
     * is_attention : 0
     */

    public String is_attention;
    public String url;//收益曲线图

    /**
     * Compare with "1" or "0" as text.
     */
    public String mf_status;//1：交易中 0：空仓


}
