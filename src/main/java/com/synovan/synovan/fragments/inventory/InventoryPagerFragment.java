/*
 * Hosts the inventory tabs: a ViewPager shows one list fragment per InventoryTab constant, with
 * titles in a linked TabLayout. The pager adapter is built on the child fragment manager, so the
 * page fragments belong to this fragment. onDestroyView empties the cache map when the view goes
 * away.
 */
package com.synovan.synovan.fragments.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.synovan.synovan.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class InventoryPagerFragment extends Fragment {
    /**
     * Fixes the page order: pager position n is tabs[n] for the count, the titles and the
     * fragments alike.
     */
    private final InventoryTab[] tabs = InventoryTab.values();
    private HashMap cache;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_pager, container, false);
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager((ViewPager) view.findViewById(R.id.view_pager));
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        viewPager.setAdapter(new InventoryPagerAdapter(fragmentManager));
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
    
    public void clearCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }
    
    /**
     * As a state adapter, it destroys pages that move off screen and keeps their saved state.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps every page except the visible one out of the
     * resumed state.
     */
    private final class InventoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        @Override
        public int getCount() {
            return tabs.length;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            InventoryTab tab = tabs[position];
            return InventoryPagerFragment.this.getString(tab.getTitleRes());
        }
        
        @Override
        public Fragment getItem(int position) {
            InventoryTab tab = tabs[position];
            // Creates a new fragment on each call. The adapter reuses fragments it already holds
            // and calls this only when a page must be created.
            return InventoryListFragment.Companion.newInstance(tab);
        }
        
        public InventoryPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
    }
}
