/*
 * Fills a table once at class load, so a switch over DetailSection can use case numbers 1 to 11 in
 * place of the enum.
 */
package com.synovan.synovan.adapters;

// Maps each detail section's ordinal to its 1-based switch index.
public final class SectionOrdinalMap {
   /**
    * One slot per DetailSection constant, indexed by ordinal; for example, the slot at
    * EXE_FILES.ordinal() holds 11 and the one at CONTACT_HEADER.ordinal() holds 1.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[DetailSection.values().length];

   static {
      $EnumSwitchMapping$0[DetailSection.CONTACT_HEADER.ordinal()] = 1;
      $EnumSwitchMapping$0[DetailSection.CONTACT_INFORMATION.ordinal()] = 2;
      $EnumSwitchMapping$0[DetailSection.EXECUTED_BY.ordinal()] = 3;
      $EnumSwitchMapping$0[DetailSection.COMPUTER_INFORMATION.ordinal()] = 4;
      $EnumSwitchMapping$0[DetailSection.SESSION_INFORMATION.ordinal()] = 5;
      $EnumSwitchMapping$0[DetailSection.REASON.ordinal()] = 6;
      $EnumSwitchMapping$0[DetailSection.DENIED_REASON.ordinal()] = 7;
      $EnumSwitchMapping$0[DetailSection.INSTALLED_SOFTWARE.ordinal()] = 8;
      $EnumSwitchMapping$0[DetailSection.UNINSTALLED_SOFTWARE.ordinal()] = 9;
      $EnumSwitchMapping$0[DetailSection.FILE_DETAILS.ordinal()] = 10;
      $EnumSwitchMapping$0[DetailSection.EXE_FILES.ordinal()] = 11;
   }
}
