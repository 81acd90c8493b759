/*
 * Shows audit log pages as swipeable tabs, one AuditLogFragment for each AuditTab the signed-in
 * user may view. onCreateView links a TabLayout to a ViewPager whose adapter is built on the child
 * fragment manager. The adapter calls loadTabs on every count, title and item request, so the tabs
 * follow whatever permissions SessionStore holds at that moment.
 */
package com.synovan.synovan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synovan.synovan.R;
import com.synovan.synovan.SessionStore;
import com.synovan.synovan.models.LoginResult;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuditLogPagerFragment extends Fragment {

    private HashMap viewCache;

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state;
     * neighbouring pages stay started.
     */
    private final class AuditLogPagerAdapter extends FragmentStatePagerAdapter {

        public AuditLogPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return getTabs(AuditLogPagerFragment.this).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AuditLogPagerFragment.this.getString(getTabs(AuditLogPagerFragment.this).get(position).getTitleResId());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its tab and a null second argument. Positions index a freshly loaded
            // list, so the stored permissions must not change between getCount and getItem.
            return AuditLogFragment.Companion.newInstance(getTabs(AuditLogPagerFragment.this).get(position), null);
        }
    }

    /**
     * Static accessor used by the inner adapter. It rebuilds the list on each call instead of
     * caching it.
     */
    public static final List<AuditTab> getTabs(AuditLogPagerFragment auditLogPagerFragment) {
        return auditLogPagerFragment.loadTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_log_pager, container, false);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);

        FragmentManager childFragmentManager = getChildFragmentManager();

        viewPager.setAdapter(new AuditLogPagerAdapter(childFragmentManager));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Builds the tabs in a fixed order: app elevations, admin sessions, then server sessions, each
     * added only when its permission is granted. With no stored login the list is empty and there
     * are no pages. For example, a login that can view the audit log and server sessions but not
     * elevations yields [ADMIN_SESSIONS, SERVER_SESSIONS], so page 0 is admin sessions.
     */
    private final List<AuditTab> loadTabs() {
        List<AuditTab> list = new ArrayList<>();

        Context context = getContext();
        // Throws if the fragment has no Context, since SessionStore cannot be built without one.
        Intrinsics.checkNotNull(context);

        LoginResult loginResult = new SessionStore(context).getLoginResult();

        if (loginResult != null) {
            // Comparing with Boolean.TRUE treats a null permission value as not granted.
            if (Boolean.TRUE.equals(loginResult.getCanViewAppElevations())) {
                list.add(AuditTab.APP_ELEVATIONS);
            }
            if (loginResult.getCanViewAuditLog()) {
                list.add(AuditTab.ADMIN_SESSIONS);
            }
            if (loginResult.getCanViewServerSessions()) {
                list.add(AuditTab.SERVER_SESSIONS);
            }
        }

        return list;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
