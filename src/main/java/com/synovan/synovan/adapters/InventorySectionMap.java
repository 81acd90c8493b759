/*
 * Fills, once at class load, a table from each InventoryPage ordinal to a case number from 1 to 9
 * for a switch over pages.
 */
package com.synovan.synovan.adapters;

import com.synovan.synovan.fragments.inventory.InventoryPage;

// Maps each inventory page's ordinal to its 1-based switch index.
public final class InventorySectionMap {
   /**
    * Sized to the number of InventoryPage constants; for example, the slot at PIN_CODE.ordinal()
    * holds 2, and any slot not filled below stays 0.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[InventoryPage.values().length];

   static {
      $EnumSwitchMapping$0[InventoryPage.OVERVIEW.ordinal()] = 1;
      $EnumSwitchMapping$0[InventoryPage.PIN_CODE.ordinal()] = 2;
      $EnumSwitchMapping$0[InventoryPage.ADMIN_SESSIONS.ordinal()] = 3;
      $EnumSwitchMapping$0[InventoryPage.APP_ELEVATIONS.ordinal()] = 4;
      $EnumSwitchMapping$0[InventoryPage.SERVER_SESSIONS.ordinal()] = 5;
      $EnumSwitchMapping$0[InventoryPage.SOFTWARE.ordinal()] = 6;
      $EnumSwitchMapping$0[InventoryPage.GROUPS.ordinal()] = 7;
      $EnumSwitchMapping$0[InventoryPage.LOCAL_ADMINS.ordinal()] = 8;
      $EnumSwitchMapping$0[InventoryPage.LOCAL_USERS.ordinal()] = 9;
   }
}
