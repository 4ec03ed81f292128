/*
 * Holds a single tips string, which the sample shows may span several numbered lines.
 */
package com.rentetia.douniu.bean.risk;

import com.rentetia.bean.base.BaseInfoOfResult;

public class UploadCardTipsBean extends BaseInfoOfResult {

    /**
     * tips : 1、证券公司版本全部为11～90的数字，包括字母E、X、Y
     * 2、券商版本号，注意不要与登录界面的证券营业部版本号混淆
     */

    public String tips;
}
