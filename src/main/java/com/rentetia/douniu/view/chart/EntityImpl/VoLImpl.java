/*
 * Float getters for volume, MA5, MA10, MA20 and close difference, plus boolean getRate.
 */
package com.rentetia.douniu.view.chart.EntityImpl;

public interface VoLImpl {

    float getVolume();

    float getMA5Vol();

    float getMA10Vol();

    float getMA20Vol();

    float getCloseDif();

    boolean getRate();
}
