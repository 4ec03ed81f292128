package com.rentetia.douniu.bean.xuangu;

import java.util.List;

/**
 * One dated group of entries.
 */
public class XuanguHistoryDetail {

    /*"date": "3月/25",
            "list": [
            {
            "zg_id": "109933",
                    "zg_zi_id": "13",
                    "zg_date": "20180104",
                    "zg_mg_name": "太极股份",
                    "zg_zkjg": "22.06",
                    "zg_mg_code": "SZ002368",
                    "zg_rxdate": "1",
                    "zg_zgzf": "0.2627",
                    "zg_rxj": "22.76",
                    "zg_zf_id": "1"
            },
            ],*/

    public String date;
    /**
     * Entries share XuanguGupiaoDetail. Null until set, so check before iterating.
     */
    public List<XuanguGupiaoDetail> list;
}
