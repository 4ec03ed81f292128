package com.rentetia.douniu.bean.xuangu;

public class XuanguItemList {

    /*{
            "zi_zykh_time": "18:00",
                "zi_id": "23",
                "zi_zykh_date": "2018/3/27",
                "zi_tjgps": "计算公式4ABC3/5US2DI1",
                "zi_zfl_id": "1",
                "zi_status": "1",
                "zi_title": "多空3号",
                "zi_type": "0"
    }*/

    public String zi_id;
    public String zi_title;
}
