package com.rentetia.douniu.bean;

/**
 * @ Description: 采点人数接口
 */

public class DaShangInformationResult {

    /**
     * 是否打赏
     */
    public String is_ds;
    /**
     * 打赏总值
     */
    public String ds_count;
}
