/*
 * Names the network rows of the inventory view: each constant maps to a fixed English title
 * through getTitle, and one shared header labels the group.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;

/**
 * Network rows; values() yields them in declaration order.
 */
public enum NetworkField implements InventoryItem {
    HOST_NAME, PRIVATE_IP, PUBLIC_IP, MAC_ADDRESS, NIC_SPEED;

    /**
     * Nothing in this enum assigns header, so it keeps Java's default false and every network row
     * reports itself as a value row, not a header.
     */
    private boolean header;

    /**
     * Created once when the enum loads; every caller of getSectionHeader gets this same object.
     */
    private static final SectionHeader sectionHeader = new SectionHeader("Network");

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
            case HOST_NAME:
                title = "Host name";
                break;
            case PRIVATE_IP:
                title = "Private IP";
                break;
            case PUBLIC_IP:
                title = "Public IP";
                break;
            case MAC_ADDRESS:
                title = "MAC address";
                break;
            case NIC_SPEED:
                title = "NIC speed";
                break;
            default:
                // Only a constant added without a matching case lands here, so getTitle throws for
                // it until a title is added.
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
