/*
 * Ten string values, mg_b1 to mg_b5 and mg_s1 to mg_s5, each with a matching _c string. No array
 * or method links them, so callers read each level by its field name.
 */
package com.rentetia.douniu.bean.simulation;

/**
 * 买卖五档
 */
public class SimulationBuy {

    public String mg_b1;
    public String mg_b2;
    public String mg_b3;
    public String mg_b4;
    public String mg_b5;

    //  1:正常 0：停牌 -1：退市
    public String mg_b1_c;
    public String mg_b2_c;
    public String mg_b3_c;
    public String mg_b4_c;
    public String mg_b5_c;


    public String mg_s1;
    public String mg_s2;
    public String mg_s3;
    public String mg_s4;
    public String mg_s5;

    public String mg_s1_c;
    public String mg_s2_c;
    public String mg_s3_c;
    public String mg_s4_c;
    public String mg_s5_c;


}
