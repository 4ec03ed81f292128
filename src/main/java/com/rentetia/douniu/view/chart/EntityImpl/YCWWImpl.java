package com.rentetia.douniu.view.chart.EntityImpl;

/**
 * 说明:主图底部
 */

public interface YCWWImpl {

}
