/*
 * Maps the JSON verdict of a file scan to enum constants and each constant to a title string and
 * an optional warning color. CLEAN, MALICIOUS and SUSPICIOUS read the codes "0" to "2"; UNKNOWN
 * has no annotation, so Gson matches it only by the name "UNKNOWN".
 */
package com.synovan.synovan.models;

import com.google.gson.annotations.SerializedName;

import com.synovan.synovan.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Status of scan check
 */
public enum FileMDStatus {
    @SerializedName("0") CLEAN,
    @SerializedName("1") MALICIOUS,
    @SerializedName("2") SUSPICIOUS,
    UNKNOWN;

    /**
     * Returns a boxed Integer so that CLEAN and UNKNOWN can give null, meaning no warning color;
     * only the two risky verdicts get the platform's red or orange.
     */
    public final Integer getColorId() {
        switch (this) {
            case MALICIOUS:
                return Integer.valueOf(android.R.color.holo_red_dark);

            case SUSPICIOUS:
                return Integer.valueOf(android.R.color.holo_orange_dark);

            case CLEAN:
            case UNKNOWN:
                return null;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getTitleId() {
        switch (this) {
            case CLEAN:
                return R.string.md_clean;

            case MALICIOUS:
                return R.string.md_malicious;

            case SUSPICIOUS:
                return R.string.md_suspicious;

            case UNKNOWN:
                return R.string.md_unknown;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
