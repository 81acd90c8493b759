/*
 * Formats chart values as whole numbers for MPAndroidChart value labels.
 */
package com.synovan.synovan.fragments;

/**
 * Used for charts presenting whole numbers.
 */
final class WholeNumberFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public WholeNumberFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to no decimals, so 2.6 prints as 3.
        return String.format("%.0f", value);
    }
}
