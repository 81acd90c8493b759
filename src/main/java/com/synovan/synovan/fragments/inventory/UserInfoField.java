/*
 * Enumerates the user-information rows of the inventory view and maps each constant to its display
 * title. One SectionHeader is created during class initialization and shared by all constants,
 * returned both by the static getter and by the companion, which only forwards to it.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UserInfoField implements InventoryItem {
    USER_FULL_NAME, USER_ACCOUNT, USER_ORG_UNIT, USER_EMAIL, USER_PHONE,;

    /**
     * Never assigned, so isHeader returns false for every constant.
     */
    private boolean header;

    public static final UserInfoCompanion companion = new UserInfoCompanion(null);

    private static final SectionHeader sectionHeader = new SectionHeader("User information");

    public static final class UserInfoCompanion {

        private UserInfoCompanion() {
        }

        /**
         * The marker argument is ignored; it only chains to the private constructor.
         */
        public UserInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SectionHeader getSectionHeader() {
            return UserInfoField.getSectionHeader();
        }
    }

    public static final SectionHeader getSectionHeader() {
        return sectionHeader;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Override
    public String getTitle() {
        String title;
        switch (this) {
            case USER_FULL_NAME:
                title = "Full name";
                break;
            case USER_ACCOUNT:
                title = "User acount";
                break;
            case USER_ORG_UNIT:
                title = "Org. unit";
                break;
            case USER_EMAIL:
                title = "Email";
                break;
            case USER_PHONE:
                title = "Phone";
                break;
            // Throws only for a constant without a case above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
