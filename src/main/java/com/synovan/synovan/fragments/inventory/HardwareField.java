/*
 * Enumerates the hardware rows of the inventory view, from processor details to disk and memory,
 * and supplies the label for each. All constants share a single SectionHeader for the hardware
 * section, exposed both statically and through the forwarding companion.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum HardwareField implements InventoryItem {
    CPU, CPU_SPEED, CPU_CORES, DISK_SIZE, DISK_FREE, DISK_STATUS, MEMORY,;

    /**
     * Never written, so isHeader is false for every constant.
     */
    private boolean header;

    public static final HardwareCompanion companion = new HardwareCompanion(null);

    private static final SectionHeader sectionHeader = new SectionHeader("Hardware");

    public static final class HardwareCompanion {

        private HardwareCompanion() {
        }

        public HardwareCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SectionHeader getSectionHeader() {
            return HardwareField.getSectionHeader();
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
            case CPU:
                title = "CPU";
                break;
            case CPU_SPEED:
                title = "Speed";
                break;
            case CPU_CORES:
                title = "Cores";
                break;
            case DISK_SIZE:
                title = "Disk size";
                break;
            case DISK_FREE:
                title = "Disk free";
                break;
            case DISK_STATUS:
                title = "Disk status";
                break;
            case MEMORY:
                title = "Memory";
                break;
            // Reached only by a constant with no case above, so adding a constant needs a matching
            // case here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
