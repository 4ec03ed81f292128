/*
 * Holds two upload paths; in the sample, ids is ids2 with /data/ in front.
 */
package com.rentetia.douniu.bean.user;

import com.rentetia.bean.base.BaseInfoOfResult;

public class HeadIconUploadBean extends BaseInfoOfResult {


    /**
     * ids2 : 201801/ACYJC3.jpeg
     * ids : /data/201801/ACYJC3.jpeg
     */

    public String ids2;
    public String ids;
}
