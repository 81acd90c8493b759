/*
 * Contract for inventory rows: whether a row is a header, and its title.
 */
package com.synovan.synovan.fragments.inventory;

public interface InventoryItem {
    boolean isHeader();
    String getTitle();
}
