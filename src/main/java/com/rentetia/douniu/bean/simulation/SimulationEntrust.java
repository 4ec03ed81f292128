package com.rentetia.douniu.bean.simulation;

public class SimulationEntrust {

    /**
     * "mj_id": 11,
     * "mc_id": 15,
     * "mj_type": 1,
     * "mj_cjj": 2.27,
     * "mj_cjl": 1000,
     * "mj_wtj": 2.27,
     * "mj_wtl": 1000,
     * "mj_result": "",
     * "mj_wtsj": "2020-03-03hh:mm:ss",
     * "mg_name": "模拟股票"
     */

    public String mj_type;
    public String mj_cjj;
    public String mj_cjl;
    public String mj_wtj;
    public String mj_wtl;
    /**
     * Can be an empty string, as in the sample, so check for empty as well as null.
     */
    public String mj_result;
    public String mj_wtsj;
    public String mg_name;
    public String mc_id;

}
