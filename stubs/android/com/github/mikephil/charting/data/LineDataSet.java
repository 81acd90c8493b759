// Stand-in for MPAndroidChart (not served by Maven Central): the points of one line (its label
// is taken as the real class takes it, and not drawn).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getValues() {
        return entries;
    }
}
