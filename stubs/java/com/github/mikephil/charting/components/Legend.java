// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.components;

/** The list of data set labels (not drawn by this stand-in). */
public class Legend extends ComponentBase {
}
