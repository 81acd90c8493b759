/*
 * Lists request statuses, each paired with a numeric code and mapped to a color and a title string
 * resource. The code is a plain field rather than a Gson annotation, so callers read it with
 * getValue.
 */
package com.synovan.synovan.models;

import com.synovan.synovan.R;

import kotlin.NoWhenBranchMatchedException;

/**
 List of request status
 */
public enum RequestStatus {
    /**
     * The declaration order differs from the codes: PENDING_APPROVAL has ordinal 0 but value 3, so
     * ordinal() must never stand in for getValue().
     */
    PENDING_APPROVAL(3),
    APPROVED(0),
    DENIED(4),
    QUARANTINED(5);

    private final int value;

    RequestStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the code given at declaration, for example 4 for DENIED and 0 for APPROVED.
     */
    public final int getValue() {
        return value;
    }

    // Denied and quarantined share the same color
    public final int getColorId() {
        switch (this) {
            case PENDING_APPROVAL:
                return R.color.colorPendingApproval;

            case APPROVED:
                return R.color.colorApproved;

            case DENIED:
            case QUARANTINED:
                return R.color.colorDenied;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every constant has its own title, even though DENIED and QUARANTINED share a color.
     */
    public final int getTitleId() {
        switch (this) {
            case PENDING_APPROVAL:
                return R.string.request_pending;

            case APPROVED:
                return R.string.request_approved;

            case DENIED:
                return R.string.request_denied;

            case QUARANTINED:
                return R.string.request_quarantined;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
