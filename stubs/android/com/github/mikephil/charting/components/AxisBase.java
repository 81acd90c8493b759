// Stand-in for MPAndroidChart (not served by Maven Central): one axis of the chart, its label
// values and the formatter that turns them into text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    private ValueFormatter valueFormatter = new ValueFormatter() { };
    public float[] mEntries = new float[0];

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(int index) {
        return valueFormatter.getFormattedValue(mEntries[index]);
    }
}
