/*
 * Names five user detail rows with their title string resources and keeps a fixed default set of
 * the first four, leaving out LOCATION. The static getDefaultFields and the Companion's method
 * return that same list. The selectable field is never assigned, so every row reports false.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.R;

import java.util.List;

enum UserDetailItem implements DetailItem {
   USERNAME,
   USER_ACCOUNT,
   EMAIL,
   PHONE,
   LOCATION;

   public static final UserDetailItem.Companion Companion = new UserDetailItem.Companion(null);
   /**
    * Built once when the enum loads; every caller receives this one list instance.
    */
   private static final List<UserDetailItem> defaultFields = kotlin.collections.CollectionsKt.listOf(new UserDetailItem[]{USERNAME, USER_ACCOUNT, EMAIL, PHONE});
   private boolean selectable;

   @Override
   public int getTitleResId() {
      int titleResId;
      switch(this) {
      case USERNAME:
         titleResId = R.string.details_full_name;
         break;
      case USER_ACCOUNT:
         titleResId = R.string.details_user_account;
         break;
      case EMAIL:
         titleResId = R.string.details_email;
         break;
      case PHONE:
         titleResId = R.string.details_phone;
         break;
      case LOCATION:
         titleResId = R.string.details_location;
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

   public static final List getDefaultFields() {
      return defaultFields;
   }

   public static final class Companion {

      public final List<UserDetailItem> getDefaultFields() {
         return UserDetailItem.getDefaultFields();
      }

      private Companion() {
      }

      /**
       * Called with null by the Companion field above; it just runs the private constructor.
       */
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
