/*
 * Common view of a detail row: a title string resource id plus a selectable flag.
 */
package com.synovan.synovan.adapters;

interface DetailItem {
   int getTitleResId();

   boolean isSelectable();
}
