package com.rentetia.douniu.view.chart.EntityImpl;

/**
 * 基础数据接口
 */
public interface KLineImpl extends CandleImpl, BOLLImpl, MACDImpl, KDJImpl, RSIImpl, VoLImpl, MINImpl, YCWWImpl {

}
