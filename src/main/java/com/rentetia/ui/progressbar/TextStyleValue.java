/*
 * Integer codes choosing whether progress text shows as a percentage or a fraction.
 */
package com.rentetia.ui.progressbar;

public class TextStyleValue {
    public static final int TEXT_STYLE_PERCENTAGE = 1; //以百分比形式显示数字
    public static final int TEXT_STYLE_FRACTION = 2;
}
