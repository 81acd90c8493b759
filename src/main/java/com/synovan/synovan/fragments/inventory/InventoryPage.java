/*
 * Lists the pages of the inventory screen and gives each one a display position and a title string
 * resource. Three of them also get a matching audit tab type. The positions do not follow
 * declaration order, and no constant maps to position 1.
 */
package com.synovan.synovan.fragments.inventory;

import com.synovan.synovan.R;
import com.synovan.synovan.fragments.AuditTab;

public enum InventoryPage {
    OVERVIEW,
    PIN_CODE,
    ADMIN_SESSIONS,
    APP_ELEVATIONS,
    SERVER_SESSIONS,
    LOCAL_ADMINS,
    LOCAL_USERS,
    SOFTWARE,
    GROUPS;

    /**
     * Only ADMIN_SESSIONS, APP_ELEVATIONS and SERVER_SESSIONS have an audit tab. Every other page
     * returns null, so callers must handle null.
     */
    public final AuditTab getFragmentType() {
        AuditTab fragmentType;
        switch (this) {
            case ADMIN_SESSIONS:
                fragmentType = AuditTab.ADMIN_SESSIONS;
                break;
            case APP_ELEVATIONS:
                fragmentType = AuditTab.APP_ELEVATIONS;
                break;
            case SERVER_SESSIONS:
                fragmentType = AuditTab.SERVER_SESSIONS;
                break;
            default:
                fragmentType = null;
                break;
        }

        return fragmentType;
    }

    /**
     * Positions are OVERVIEW 0, SOFTWARE 2, APP_ELEVATIONS 3, ADMIN_SESSIONS 4, SERVER_SESSIONS 5,
     * PIN_CODE 6, GROUPS 7, LOCAL_ADMINS 8, LOCAL_USERS 9. A new constant needs a case here, or it
     * reaches the default branch, which throws.
     */
    public final int getPosition() {
        int position;
        switch (this) {
            case OVERVIEW:
                position = 0;
                break;
            case PIN_CODE:
                position = 6;
                break;
            case ADMIN_SESSIONS:
                position = 4;
                break;
            case APP_ELEVATIONS:
                position = 3;
                break;
            case SERVER_SESSIONS:
                position = 5;
                break;
            case LOCAL_ADMINS:
                position = 8;
                break;
            case LOCAL_USERS:
                position = 9;
                break;
            case SOFTWARE:
                position = 2;
                break;
            case GROUPS:
                position = 7;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return position;
    }

    /**
     * Each page has its own string resource. As with getPosition, a constant without a case
     * reaches the default branch and throws.
     */
    public final int getTitleResId() {
        int titleResId;
        switch (this) {
            case OVERVIEW:
                titleResId = R.string.inventory_overview;
                break;
            case PIN_CODE:
                titleResId = R.string.inventory_pincode;
                break;
            case ADMIN_SESSIONS:
                titleResId = R.string.inventory_admin_sessions;
                break;
            case APP_ELEVATIONS:
                titleResId = R.string.inventory_app_elevations;
                break;
            case SERVER_SESSIONS:
                titleResId = R.string.inventory_server_sessions;
                break;
            case LOCAL_ADMINS:
                titleResId = R.string.inventory_local_admins;
                break;
            case LOCAL_USERS:
                titleResId = R.string.inventory_local_users;
                break;
            case SOFTWARE:
                titleResId = R.string.inventory_software;
                break;
            case GROUPS:
                titleResId = R.string.inventory_groups;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return titleResId;
    }
}
