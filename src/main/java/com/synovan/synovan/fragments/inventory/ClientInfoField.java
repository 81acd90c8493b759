/*
 * Enumerates the client-software rows of the inventory view, each giving a fixed display title
 * through the InventoryItem contract. The rows share one SectionHeader, which can be reached
 * statically or through the companion instance, and the companion forwards to the same static
 * getter.
 */
package com.synovan.synovan.fragments.inventory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ClientInfoField implements InventoryItem {
    CLIENT_VERSION, CLIENT_INSTALL_DATE,;

    /**
     * Never assigned, so it keeps its default false and every constant reports itself as a data
     * row, not a header.
     */
    private boolean header;

    public static final ClientInfoCompanion companion = new ClientInfoCompanion(null);

    private static final SectionHeader sectionHeader = new SectionHeader("Client software");

    public static final class ClientInfoCompanion {

        private ClientInfoCompanion() {
        }

        public ClientInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public SectionHeader getSectionHeader() {
            return ClientInfoField.getSectionHeader();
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
            case CLIENT_VERSION:
                title = "Version";
                break;
            case CLIENT_INSTALL_DATE:
                title = "Install date";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }
}
