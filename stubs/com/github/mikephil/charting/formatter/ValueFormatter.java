/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): turns axis and point
 * values into label text; subclasses override getFormattedValue. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
