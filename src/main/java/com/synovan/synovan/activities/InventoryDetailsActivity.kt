/*
 * Opens one computer, passed in as a Serializable Inventory extra, and titles the screen with its
 * name. Once the server returns that computer's permissions, it fills a tabbed pager with one page
 * per InventoryPage, sorted by position. Audit-log taps inside those pages come back through
 * onAuditLogClicked and open DetailsActivity for that entry.
 */
package com.synovan.synovan.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.adapters.InventoryPagerAdapter
import com.synovan.synovan.fragments.AuditLogFragment
import com.synovan.synovan.fragments.AuditTab
import com.synovan.synovan.fragments.inventory.InventoryPage
import com.synovan.synovan.models.AuditLog
import com.synovan.synovan.models.Inventory
import com.synovan.synovan.models.InventoryDetailsPermissions

/**
 * One computer: a tab for each inventory page, in the pages' position order.
 */
class InventoryDetailsActivity : AppCompatActivity(), AuditLogFragment.AuditLogListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_inventory_pager)
        @Suppress("DEPRECATION")
        val inventory = intent.getSerializableExtra(EXTRA_INVENTORY) as Inventory
        title = inventory.computerName
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager)
        val pages = InventoryPage.values().sortedBy { it.position }
        val path = "inventory/${inventory.id}/permissions"
        // Until this callback runs, the pager has no adapter and no tabs; on a null result only a
        // toast shows, so the screen stays empty.
        ServerClient.get<InventoryDetailsPermissions>(path, InventoryDetailsPermissions::class.java) { permissions ->
            if (permissions == null) Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
            else viewPager.adapter = InventoryPagerAdapter(pages, inventory, permissions, this, supportFragmentManager)
        }
    }

    override fun onAuditLogClicked(log: AuditLog, tab: AuditTab) {
        startActivity(DetailsActivity.forAuditLog(this, log.id, tab))
    }

    companion object {
        const val EXTRA_INVENTORY = "inventory"
    }
}
