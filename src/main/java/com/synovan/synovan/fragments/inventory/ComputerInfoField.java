/*
 * Enumerates the computer-information rows of the inventory view and maps each to the label shown
 * for it. All constants share one SectionHeader, created once during class initialization and
 * returned both by the static getter and by the companion, which only forwards to it.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ComputerInfoField implements InventoryItem {
    COMPUTER_NAME, MAKE, MODEL, DOMAIN, COMPUTER_TYPE, PLATFORM, ORG_UNIT,
    SERVICE_TAG, TEAMVIEWER_ID, INVENTORY_TIME;

    /**
     * Left at its default false, so isHeader returns false for every constant.
     */
    private boolean header;

    /**
     * The companion reads the header at call time, so creating it before the header field below is
     * harmless.
     */
    public static final ComputerInfoCompanion companion = new ComputerInfoCompanion(null);

    private static final SectionHeader sectionHeader = new SectionHeader("Computer information");

    public static final class ComputerInfoCompanion {

        private ComputerInfoCompanion() {
        }

        public ComputerInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SectionHeader getSectionHeader() {
            return ComputerInfoField.getSectionHeader();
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
            case COMPUTER_NAME:
                title = "Computer name";
                break;
            case MAKE:
                title = "Make";
                break;
            case MODEL:
                title = "Model";
                break;
            case DOMAIN:
                title = "Domain";
                break;
            case COMPUTER_TYPE:
                title = "Type";
                break;
            case PLATFORM:
                title = "Platform";
                break;
            case ORG_UNIT:
                title = "Org. unit";
                break;
            case SERVICE_TAG:
                title = "Service tag";
                break;
            case TEAMVIEWER_ID:
                title = "Teamviewer ID";
                break;
            case INVENTORY_TIME:
                title = "Inventory time";
                break;
            // Throws only if a constant is added without a matching case above.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
