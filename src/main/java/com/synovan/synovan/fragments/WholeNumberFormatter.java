package com.synovan.synovan.fragments;

/**
 * Used for charts presenting whole numbers.
 */
final class WholeNumberFormatter extends c.b.a.a.e.e_2 {
    public WholeNumberFormatter() {
    }

    @Override
    public String d(float value) {
        // Rounds half up to no decimals, so 2.5 shows as 3.
        return String.format("%.0f", value);
    }
}
