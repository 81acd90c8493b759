/*
 * An inventory row that always reports itself as a header and carries the title passed at
 * construction.
 */
package com.synovan.synovan.fragments.inventory;

public final class SectionHeader implements InventoryItem {

        private final boolean header;
        private final String title;

        public SectionHeader(String title) {
            super();
            this.title = title;
            header = true;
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
