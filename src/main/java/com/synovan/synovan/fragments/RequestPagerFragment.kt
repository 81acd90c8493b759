/*
 * Builds a ViewPager with one RequestFragment page per RequestStatus constant, in values() order,
 * with tab titles taken from each status's titleId. The pages are owned by the child fragment
 * manager, so they belong to this fragment and not to the activity.
 */
package com.synovan.synovan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.synovan.synovan.R
import com.synovan.synovan.models.RequestStatus

/**
 * The Requests section: a tab of requests for each status.
 */
class RequestPagerFragment : Fragment() {
    private val statuses = RequestStatus.values()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_request_pager, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.view_pager)
        // setupWithViewPager listens for adapter changes by default, so the TabLayout picks up the
        // adapter that is set below.
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
        // FragmentStatePagerAdapter may destroy off-screen page fragments while keeping their
        // saved state; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is
        // resumed.
        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = statuses.size

            override fun getPageTitle(position: Int) = getString(statuses[position].titleId)

            // Called only when the pager needs a fragment for a position, so each call returns a
            // new instance.
            override fun getItem(position: Int): Fragment = RequestFragment.newInstance(statuses[position])
        }
        return view
    }
}
