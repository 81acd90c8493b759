/*
 * Feeds an inventory's tabs to a ViewPager, one page per InventoryPage in the list given.
 * getCount, getPageTitle and getItem all index that same list, so a position names the same page
 * throughout. getItem builds a fresh fragment for the page type, passing the inventory's id, that
 * id as a string, or the whole Inventory. The PIN page also gets the legacy-PIN flag from the
 * permissions.
 */
package com.synovan.synovan.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.synovan.synovan.fragments.AuditLogFragment;
import com.synovan.synovan.fragments.inventory.InventoryDetailsOverviewFragment;
import com.synovan.synovan.fragments.inventory.InventoryFragment;
import com.synovan.synovan.fragments.inventory.InventoryPage;
import com.synovan.synovan.fragments.inventory.PinCodeFragment;
import com.synovan.synovan.models.Inventory;
import com.synovan.synovan.models.InventoryDetailsPermissions;

import java.util.List;

public final class InventoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
   private final List<InventoryPage> menuItems;
   private final Inventory inventory;
   private final InventoryDetailsPermissions permissions;
   private final Context context;

   @Override
   public int getCount() {
      return this.menuItems.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // Resolves the page's title resource with the context given at construction.
      return this.context.getString(this.menuItems.get(position).getTitleResId());
   }

   @Override
   public Fragment getItem(int position) {
      InventoryPage page = this.menuItems.get(position);
      Fragment fragment;
      switch(page) {
      case OVERVIEW:
         fragment = InventoryDetailsOverviewFragment.Companion.newInstance(this.inventory.getId());
         break;
      case PIN_CODE:
         fragment = PinCodeFragment.Companion.newInstance(this.inventory.getId(), this.permissions.getUseLegacyPinCode());
         break;
      case ADMIN_SESSIONS:
      case APP_ELEVATIONS:
      case SERVER_SESSIONS:
         // The three audit pages share one fragment class and differ only by the page's fragment
         // type.
         fragment = AuditLogFragment.Companion.newInstance(page.getFragmentType(), String.valueOf(this.inventory.getId()));
         break;
      case SOFTWARE:
      case GROUPS:
      case LOCAL_ADMINS:
      case LOCAL_USERS:
         fragment = InventoryFragment.FACTORY.newInstance(this.inventory, page);
         break;
      default:
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return fragment;
   }

   public InventoryPagerAdapter(List<? extends InventoryPage> menuItems, Inventory inventory, InventoryDetailsPermissions permissions, Context mContext, androidx.fragment.app.FragmentManager fm) {
      // With this behavior only the page on screen reaches the resumed state; its neighbours stop
      // at started.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.menuItems = (List<InventoryPage>) menuItems;
      this.inventory = inventory;
      this.permissions = permissions;
      this.context = mContext;
   }
}
