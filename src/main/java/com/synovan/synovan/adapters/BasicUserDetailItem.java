/*
 * Names four user detail rows, each resolving to a title string resource through getTitleResId.
 * The selectable field is never assigned, so isSelectable returns false for every constant.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

enum BasicUserDetailItem implements DetailItem {
   USER_FULL_NAME,
   USER_ACCOUNT,
   EMAIL,
   PHONE;

   private boolean selectable;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case USER_ACCOUNT:
         titleResId = R.string.details_user_account;
         break;
      case USER_FULL_NAME:
         titleResId = R.string.details_full_name;
         break;
      case EMAIL:
         titleResId = R.string.details_email;
         break;
      case PHONE:
         titleResId = R.string.details_phone;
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
