/*
 * Shows audit logs for one AuditTab, optionally narrowed to one inventory item, as a
 * PagedListFragment. The base class calls pagePath for each page it loads, createAdapter for the
 * first page that arrives and appendItems for every later one. The tab and inventory id live only
 * in the arguments bundle, so instances must be built with newInstance.
 */
package com.synovan.synovan.fragments

import android.os.Bundle
import com.synovan.synovan.adapters.AuditLogAdapter
import com.synovan.synovan.models.AuditLog

/**
 * The audit log of one tab, of every computer or of one inventory item.
 */
class AuditLogFragment : PagedListFragment<AuditLog, AuditLogAdapter, AuditLogFragment.AuditLogListener>(
    AuditLog::class.java,
    AuditLogListener::class.java
) {
    /**
     * Read from the arguments on every access; getString plus !! throws if the argument is
     * missing, and valueOf throws if the stored text is not an AuditTab name.
     */
    private val tab: AuditTab
        get() = AuditTab.valueOf(requireArguments().getString(ARG_TAB)!!)

    interface AuditLogListener {
        fun onAuditLogClicked(log: AuditLog, tab: AuditTab)
    }

    override fun pagePath(page: Int): String {
        val inventoryId = requireArguments().getString(ARG_INVENTORY_ID)
        // For page 2 with inventory id "7" this gives auditlogs?type=<tab
        // name>&page=2&inventoryId=7; with no id the inventoryId parameter is left off.
        return "auditlogs?type=${tab.name}&page=$page" + if (inventoryId == null) "" else "&inventoryId=$inventoryId"
    }

    override fun createAdapter(items: List<AuditLog>) = AuditLogAdapter(items, listener, tab)

    override fun appendItems(adapter: AuditLogAdapter, items: List<AuditLog>) = adapter.updateLogs(items)

    companion object {
        private const val ARG_TAB = "tab"
        private const val ARG_INVENTORY_ID = "inventory_id"

        fun newInstance(tab: AuditTab, inventoryId: String?) = AuditLogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAB, tab.name)
                // A null inventoryId is stored as null, so getString in pagePath returns null and
                // the filter is omitted.
                putString(ARG_INVENTORY_ID, inventoryId)
            }
        }
    }
}
