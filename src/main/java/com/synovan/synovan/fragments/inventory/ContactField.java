/*
 * A single inventory entry that always reports itself as a header with an empty title.
 */
package com.synovan.synovan.fragments.inventory;

public enum ContactField implements InventoryItem {
    CONTACT_HEADER;

    final private boolean header;
    final private String title;

    ContactField() {
        this.header = true;
        this.title = "";
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
