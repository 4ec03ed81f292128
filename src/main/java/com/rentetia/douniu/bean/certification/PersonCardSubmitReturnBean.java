/*
 * Submission result for personal ID certification, adding a description and a tips text to the
 * base result.
 */
package com.rentetia.douniu.bean.certification;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * 个人用户证件认证提交返回值bean
 */
public class PersonCardSubmitReturnBean extends BaseInfoOfResult{
  /*  //返回数据
    desc:认证成功or失败具体描述*/

    public String desc;
    public String tips;

}
