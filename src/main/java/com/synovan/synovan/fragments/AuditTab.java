/*
 * Names the audit log pages and maps each one to the string resource that AuditLogPagerFragment's
 * adapter uses as its tab title.
 */
package com.synovan.synovan.fragments;

import com.synovan.synovan.R;

import kotlin.NoWhenBranchMatchedException;

public enum AuditTab {
    ADMIN_SESSIONS,
    APP_ELEVATIONS,
    SERVER_SESSIONS;

    /**
     * Every current constant has its own case, so the throwing default branch is reached only if a
     * constant is added without a matching case.
     */
    public final int getTitleResId() {
        int titleResId;
        switch (this) {
            case ADMIN_SESSIONS: {
                titleResId = R.string.tab_admin_sessions;
                break;
            }
            case APP_ELEVATIONS: {
                titleResId = R.string.tab_app_elevations;
                break;
            }
            case SERVER_SESSIONS: {
                titleResId = R.string.tab_server_sessions;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return titleResId;
    }
}
