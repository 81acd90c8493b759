/*
 * Names the four computer detail rows and maps each to its title string resource. Nothing sets
 * selectable, so isSelectable is false for all four.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

enum ComputerDetailItem implements DetailItem {
   COMPUTER_NAME,
   MAKE,
   MODEL,
   PLATFORM;

   private boolean selectable;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case COMPUTER_NAME:
         titleResId = R.string.details_computer_name;
         break;
      case MAKE:
         titleResId = R.string.details_make;
         break;
      case MODEL:
         titleResId = R.string.details_model;
         break;
      case PLATFORM:
         titleResId = R.string.details_platform;
         break;
      default:
         // Only a constant added without its own case would get here.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return titleResId;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }
}
