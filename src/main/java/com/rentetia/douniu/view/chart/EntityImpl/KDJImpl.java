/*
 * Declares three float getters, getK, getD and getJ, read per data item.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

public interface KDJImpl {

    float getK();

    float getD();

    float getJ();
}
