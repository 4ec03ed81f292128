/*
 * Declares three float getters, getDif, getDea and getMacd, read per data item.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

public interface MACDImpl {

    float getDif();

    float getDea();

    float getMacd();
}
