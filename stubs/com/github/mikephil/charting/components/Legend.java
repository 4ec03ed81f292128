/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which isn't served (JitPack only): the row of data set
 * colours and labels under the chart. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
