/*
 * Names the sections of a detail screen and maps each to its header string resource. Unlike the
 * row enums, selectable is a final true, so isSelectable returns true for every section.
 * CONTACT_HEADER is the one section whose title id is 0, and SectionOrdinalMap numbers all eleven
 * sections by ordinal.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

enum DetailSection implements DetailItem {
   CONTACT_HEADER,
   CONTACT_INFORMATION,
   EXECUTED_BY,
   COMPUTER_INFORMATION,
   SESSION_INFORMATION,
   REASON,
   DENIED_REASON,
   INSTALLED_SOFTWARE,
   UNINSTALLED_SOFTWARE,
   FILE_DETAILS,
   EXE_FILES;

   /**
    * Fixed at true for all eleven constants; nothing can change it.
    */
   private final boolean selectable = true;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case CONTACT_HEADER:
         // The contact header has no title.
         titleResId = 0;
         // 0 is never a valid resource id, so callers must test for it before resolving the title.
         break;
      case CONTACT_INFORMATION:
         titleResId = R.string.details_header_contact_info;
         break;
      case EXECUTED_BY:
         titleResId = R.string.details_header_executed_by;
         break;
      case COMPUTER_INFORMATION:
         titleResId = R.string.details_header_computer_information;
         break;
      case SESSION_INFORMATION:
         titleResId = R.string.details_header_session_information;
         break;
      case REASON:
         titleResId = R.string.details_header_reason;
         break;
      case DENIED_REASON:
         titleResId = R.string.details_header_denied_reason;
         break;
      case INSTALLED_SOFTWARE:
         titleResId = R.string.details_header_installed;
         break;
      case UNINSTALLED_SOFTWARE:
         titleResId = R.string.details_header_uninstalled;
         break;
      case FILE_DETAILS:
         titleResId = R.string.details_header_file_details;
         break;
      case EXE_FILES:
         titleResId = R.string.details_header_executed;
         break;
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return titleResId;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }
}
