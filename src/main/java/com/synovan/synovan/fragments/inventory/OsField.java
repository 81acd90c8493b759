/*
 * Names the operating system rows of the inventory view: each constant yields a short English
 * title, and one shared header labelled Operating system groups them.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;

/**
 * Operating system rows; values() yields them in declaration order.
 */
public enum OsField implements InventoryItem {
    OS_NAME, OS_TYPE, OS_BITS, OS_BUILD, OS_RELEASE, OS_SERVICE_PACK, INSTALL_DATE;

    /**
     * Never assigned in this enum, so isHeader gives false for each of the seven rows.
     */
    private boolean header;

    /**
     * One instance made when the enum loads and returned unchanged by every getSectionHeader call.
     */
    private static final SectionHeader sectionHeader = new SectionHeader("Operating system");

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
            // The titles leave out the OS prefix because the section header already names the
            // group, so OS_NAME reads as Name under Operating system.
            case OS_NAME:
                title = "Name";
                break;
            case OS_TYPE:
                title = "Type";
                break;
            case OS_BITS:
                title = "Bits";
                break;
            case OS_BUILD:
                title = "Build";
                break;
            case OS_RELEASE:
                title = "Release";
                break;
            case OS_SERVICE_PACK:
                title = "Service pack";
                break;
            case INSTALL_DATE:
                title = "Install date";
                break;
            default:
                // Only hit when a constant has no case above; adding a constant without a title
                // makes getTitle throw for it.
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
