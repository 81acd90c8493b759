/*
 * Maps the numeric status codes of an audit log entry to enum constants and each constant to the
 * string and color resources that screens show for it. Gson reads the JSON values "0" to "5"
 * through the SerializedName annotations, so a constant's code is fixed by its annotation and not
 * by its position. The getters are separate switches, so the same status can get different wording
 * depending on where it is shown.
 */
package com.synovan.synovan.models;

import com.google.gson.annotations.SerializedName;

import com.synovan.synovan.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Status of session request on each device
 */
public enum AuditLogStatus {
    @SerializedName("0") OPEN,
    @SerializedName("1") IN_USE,
    @SerializedName("2") EXPIRED,
    @SerializedName("3") DENIED,
    @SerializedName("4") PENDING_APPROVAL,
    @SerializedName("5") ERROR;

    /**
     * OPEN shares the pending-approval title with PENDING_APPROVAL, but the subtitle below still
     * tells them apart; a constant added without a case here reaches the default branch and
     * throws.
     */
    public final int getTitleId() {
        switch (this) {
            case OPEN:
            case PENDING_APPROVAL:
                return R.string.details_pending_approval;

            case IN_USE:
                return R.string.details_session_ongoing;

            case EXPIRED:
                return R.string.details_finished;

            case DENIED:
                return R.string.details_denied;

            case ERROR:
                return R.string.error;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the title, each status has its own subtitle, so OPEN and PENDING_APPROVAL read
     * differently here.
     */
    public final int getSubtitleTextId() {
        switch (this) {
            case OPEN:
               return R.string.approved_waiting;

            case IN_USE:
                return R.string.session_ongoing;

            case EXPIRED:
                return R.string.no_software_installed;

            case DENIED:
                return R.string.audit_request_denied;

            case PENDING_APPROVAL:
                return R.string.pending_approval;

            case ERROR:
                return R.string.error;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * OPEN, IN_USE and EXPIRED all share the approved color, so color alone does not separate live
     * sessions from finished ones.
     */
    public final int getColorId() {
        switch (this) {
            case OPEN:
            case IN_USE:
            case EXPIRED:
                return R.color.colorApproved;

            case PENDING_APPROVAL:
                return R.color.colorPendingApproval;

            case DENIED:
            case ERROR:
                return R.color.colorDenied;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only OPEN gets the pending color; every other status, including DENIED and ERROR, falls to
     * the approved color.
     */
    public final int getServerSessionColorId() {
        switch (this) {
            case OPEN:
                return R.color.colorPendingApproval;

            default:
                return R.color.colorApproved;
        }
    }

    /**
     * Only OPEN and IN_USE have a title; every other status returns 0, which is never a valid
     * resource id, so callers must check for it before resolving a string.
     */
    public final int getSessionTitleId() {
        switch (this) {
            case OPEN:
                return R.string.details_open;

            case IN_USE:
                return R.string.details_finished;

            default:
                return 0;
        }
    }
}
