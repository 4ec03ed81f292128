/*
 * Result type adding nothing beyond what BaseInfoOfResult already declares.
 */
package com.rentetia.douniu.adapter.recycleView;

import com.rentetia.bean.base.BaseInfoOfResult;

public class LiveShowSendMsg extends BaseInfoOfResult {
}
