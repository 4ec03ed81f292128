/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): a y axis, left or
 * right; inverted puts the smallest value at the top. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mInverted;
    /** Room above and below the data, as a part of its range. */
    private final float mSpacePercent = 0.1f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setInverted(boolean enabled) {
        mInverted = enabled;
    }

    @Override
    public void computeAxis(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * mSpacePercent;
        super.computeAxis(dataMin - space, dataMax + space);
    }
}
