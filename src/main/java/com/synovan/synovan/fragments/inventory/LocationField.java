/*
 * Enumerates the geographical-location rows of the inventory view and gives each its display
 * title. The constants share one SectionHeader, returned by the static getter and by the
 * companion, which simply forwards to it.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LocationField implements InventoryItem {
    CITY, REGION, COUNTRY;

    /**
     * Keeps its default false, so every constant is a data row, not a header.
     */
    private boolean header;

    public static final LocationCompanion companion = new LocationCompanion(null);

    private static final SectionHeader sectionHeader = new SectionHeader("Geographical location");

    public static final class LocationCompanion {

        private LocationCompanion() {
        }

        public LocationCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SectionHeader getSectionHeader() {
            return LocationField.getSectionHeader();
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
            case CITY:
                title = "City";
                break;
            case REGION:
                title = "Region";
                break;
            case COUNTRY:
                title = "Country";
                break;
            // Throws only if a constant is added without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
