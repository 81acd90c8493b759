/*
 * Names the monitor rows of the inventory view: each constant gives a fixed English title, and the
 * group shares one section header.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;

/**
 * Monitor rows; values() yields them in declaration order.
 */
public enum MonitorField implements InventoryItem {
    NO_MONITORS, RESOLUTION;

    private boolean header;

    /**
     * Built once when the enum loads, so getSectionHeader returns the same instance on every call;
     * its label equals the NO_MONITORS title.
     */
    private static final SectionHeader sectionHeader = new SectionHeader("Monitors");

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
            case NO_MONITORS:
                title = "Monitors";
                break;
            case RESOLUTION:
                title = "Resolution";
                break;
            default:
                // Reached only if a constant is added without a case here, so each new constant
                // needs its own title.
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
