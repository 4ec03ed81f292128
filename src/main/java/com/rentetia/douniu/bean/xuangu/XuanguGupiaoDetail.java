/*
 * Holds one stock row as public String fields with no logic. Even numeric-looking values such as
 * zg_zgzf (0.2627 in the sample) are text, so callers parse them and handle null.
 */
package com.rentetia.douniu.bean.xuangu;

public class XuanguGupiaoDetail {

    /*"zg_id": "109933",
            "zg_zi_id": "13",
            "zg_date": "20180104",
            "zg_mg_name": "太极股份",
            "zg_zkjg": "22.06",
            "zg_mg_code": "SZ002368",
            "zg_rxdate": "1",
            "zg_zgzf": "0.2627",
            "zg_rxj": "22.76",
            "zg_zf_id": "1"*/

    public String zg_id;
    public String zg_zi_id;
    public String zg_date;
    public String zg_mg_name;
    public String mg_zg;
    public String zg_mg_code;
    public String zg_rxdate;
    public String zg_zgzf;
    public String mg_xj;
    public String zg_rxj;
    public String zg_zf_id;
}
