/*
 * Declares three float getters, getRsi1 to getRsi3, read per data item.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

public interface RSIImpl {

    float getRsi1();

    float getRsi2();

    float getRsi3();
}
