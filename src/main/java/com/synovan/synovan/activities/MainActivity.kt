/*
 * Hosts the signed-in screens: the bottom navigation swaps one fragment per section into the
 * content container, and the fragments report taps back through the listener interfaces
 * implemented here. Request and audit-log taps open DetailsActivity, and an inventory tap opens
 * InventoryDetailsActivity with the Inventory as an extra. The about section's interaction signs
 * out by clearing SessionStore and returning to LoginActivity.
 */
package com.synovan.synovan.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.synovan.synovan.R
import com.synovan.synovan.SessionStore
import com.synovan.synovan.fragments.AboutFragment
import com.synovan.synovan.fragments.AuditLogFragment
import com.synovan.synovan.fragments.AuditLogPagerFragment
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.fragments.RequestFragment
import com.synovan.synovan.fragments.RequestPagerFragment
import com.synovan.synovan.fragments.SummaryFragment
import com.synovan.synovan.fragments.inventory.InventoryListFragment
import com.synovan.synovan.fragments.inventory.InventoryPagerFragment
import com.synovan.synovan.models.AuditLog
import com.synovan.synovan.models.Inventory
import com.synovan.synovan.models.Request
import com.synovan.synovan.models.RequestStatus

/**
 * The main screen: requests, audit log, inventory, summary and about, one section at a time.
 */
class MainActivity : AppCompatActivity(),
    RequestFragment.OnRequestFragmentInteractionListener,
    AuditLogFragment.AuditLogListener,
    InventoryListFragment.OnInventoryFragmentInteractionListener,
    AboutFragment.OnAboutFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.inflateMenu(R.menu.navigation)
        // Returning true marks the tapped item as selected in the bar.
        navigation.setOnNavigationItemSelectedListener { item ->
            showSection(item.itemId)
            true
        }
        // Only a fresh start shows requests; after recreation the fragment manager restores the
        // previous fragment itself.
        if (savedInstanceState == null) showSection(R.id.nav_requests)
    }

    private fun showSection(itemId: Int) {
        // Any id not listed, nav_requests included, falls to the requests pager, and each
        // selection creates a new fragment instance.
        val fragment: Fragment = when (itemId) {
            R.id.nav_audit_log -> AuditLogPagerFragment()
            R.id.nav_inventory -> InventoryPagerFragment()
            R.id.nav_summary -> SummaryFragment()
            R.id.nav_about -> AboutFragment.companion.newInstance()
            else -> RequestPagerFragment()
        }
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous section.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    override fun onRequestClicked(request: Request, status: RequestStatus) {
        startActivity(DetailsActivity.forRequest(this, request, status))
    }

    override fun onAuditLogClicked(log: AuditLog, tab: AuditTab) {
        startActivity(DetailsActivity.forAuditLog(this, log.id, tab))
    }

    override fun onInventorySelected(inventory: Inventory) {
        startActivity(Intent(this, InventoryDetailsActivity::class.java).putExtra(InventoryDetailsActivity.EXTRA_INVENTORY, inventory))
    }

    override fun onInteraction() {
        SessionStore(this).clear()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
