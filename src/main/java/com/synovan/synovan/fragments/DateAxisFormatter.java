/*
 * Formats chart axis values as dates in the locale's short style.
 */
package com.synovan.synovan.fragments;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class DateAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    private final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        // The value is read as milliseconds since the epoch, and the long cast drops any fraction
        // before formatting.
        return this.dateFormat.format(new Date((long) value));
    }
}
