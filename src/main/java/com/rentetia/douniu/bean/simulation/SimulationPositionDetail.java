package com.rentetia.douniu.bean.simulation;

public class SimulationPositionDetail {
    /**
     * "mc_id": 34,
     * "mc_code": "000012",
     * "name": "股票简称",
     * "mc_ccsl": 2.29,//持仓数量
     * "mc_cbj": 3.28,	//持仓成本
     * "mg_xj": 2.29,//现价
     * "mc_ljyk": -1.29,//累计盈亏
     * "mc_kmsl": 3.28	可卖数量
     */

    public String mc_id;
    public String mc_code;
    public String name;
    public String mc_ccsl;
    public String mc_cbj;
    public String mg_xj;
    /**
     * Can be negative, e.g. -1.29 in the sample; keep the sign when parsing.
     */
    public String mc_ljyk;
    public String mc_kmsl;

    //"mb_name": "创业板",
    public String mb_name;
    //"mg_name": "创科新材",
    public String mg_name;
    //"mg_zxsz": 3.28
    public String mg_zxsz;//最新市值


}
