/*
 * Holds one string to display as a detail row. The only constructor sets the value alone, so the
 * title id stays 0 and isSelectable returns false.
 */
package com.synovan.synovan.adapters;

final class ValueDetailItem implements DetailItem {
   private final String value;
   private boolean selectable;
   private int titleResId;

   public final String getValue() {
      return this.value;
   }

   @Override
   public int getTitleResId() {
      return this.titleResId;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }

   public ValueDetailItem(String value) {
      this.value = value;
   }
}
