package com.rentetia.douniu.moudle.askanswer.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

/**
 * Reply when the ask screen opens; only its business code and message are read.
 */
public class AskDetailBean extends BaseInfoOfResult {
}
