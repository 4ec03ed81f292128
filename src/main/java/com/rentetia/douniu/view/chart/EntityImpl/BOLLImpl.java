/*
 * Declares three float getters, getUp, getMb and getDn, read per data item.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

public interface BOLLImpl {

    float getUp();

    float getMb();

    float getDn();
}
