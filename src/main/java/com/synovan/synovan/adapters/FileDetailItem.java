/*
 * Names six file detail rows and maps each to a title string resource. The selectable field is
 * never set, so every row reports false.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

enum FileDetailItem implements DetailItem {
   DESCRIPTION,
   NAME,
   VENDOR,
   VERSION,
   META_DEFENDER,
   VIRUS_TOTAL;

   private boolean selectable;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case DESCRIPTION:
         // DESCRIPTION takes the details_file_name title, while NAME below takes details_file.
         titleResId = R.string.details_file_name;
         break;
      case NAME:
         titleResId = R.string.details_file;
         break;
      case VENDOR:
         titleResId = R.string.details_file_vendor;
         break;
      case VERSION:
         titleResId = R.string.details_file_version;
         break;
      case VIRUS_TOTAL:
         titleResId = R.string.details_virus_total;
         break;
      case META_DEFENDER:
         titleResId = R.string.details_meta_defender;
         break;
      default:
         // Reached only by a constant added without a case.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return titleResId;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }
}
