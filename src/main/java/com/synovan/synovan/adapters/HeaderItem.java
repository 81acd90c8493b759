package com.synovan.synovan.adapters;

/**
 * Immutable section header; both fields are fixed at construction.
 */
public final class HeaderItem {
   private final String title;
   private final boolean selectable;

   public final String getTitle() {
      return this.title;
   }

   public final boolean getSelectable() {
      return this.selectable;
   }

   public HeaderItem(String title, boolean selectable) {
      this.title = title;
      this.selectable = selectable;
   }

   // Default-argument form: when bit 2 of the mask is set, selectable falls back to false.
   public HeaderItem(String title, boolean selectable, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      // The marker is never read. With mask 3, true becomes false; with mask 1, the passed value
      // is kept.
      this(title, (mask & 2) != 0 ? false : selectable);
   }
}
