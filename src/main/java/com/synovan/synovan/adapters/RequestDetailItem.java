/*
 * Names the seven rows describing a request's timing, status and responders, and maps each to a
 * title string resource. The selectable field is never assigned, so isSelectable is false for
 * every row.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

enum RequestDetailItem implements DetailItem {
   ISSUED_TIME,
   START_TIME,
   DURATION,
   STATUS,
   APPROVED_BY,
   RESPONSE_TIME,
   DENIED_BY;

   private boolean selectable;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case ISSUED_TIME:
         titleResId = R.string.details_issued_time;
         break;
      case START_TIME:
         titleResId = R.string.details_start_time;
         break;
      case DURATION:
         titleResId = R.string.details_duration;
         break;
      case STATUS:
         titleResId = R.string.details_status;
         break;
      case APPROVED_BY:
         titleResId = R.string.details_approved_by;
         break;
      case RESPONSE_TIME:
         titleResId = R.string.details_response_time;
         break;
      case DENIED_BY:
         titleResId = R.string.details_denied_by;
         break;
      default:
         // Reached only if a constant is added without a matching case.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return titleResId;
   }

   @Override
   public boolean isSelectable() {
      return this.selectable;
   }
}
