/*
 * Lists the computers of one InventoryTab through PagedListFragment. createAdapter builds an
 * InventoryAdapter from the first page and appendItems adds later pages. Selections reach the host
 * through the listener, which may be null.
 */
package com.synovan.synovan.fragments.inventory

import android.os.Bundle
import com.synovan.synovan.adapters.InventoryAdapter
import com.synovan.synovan.fragments.PagedListFragment
import com.synovan.synovan.models.Inventory

/**
 * The computers of one inventory tab.
 */
class InventoryListFragment : PagedListFragment<Inventory, InventoryAdapter, InventoryListFragment.OnInventoryFragmentInteractionListener>(
    Inventory::class.java,
    OnInventoryFragmentInteractionListener::class.java
) {
    interface OnInventoryFragmentInteractionListener {
        fun onInventorySelected(inventory: Inventory)
    }

    /**
     * The stored tab name goes into the query as it is, so page 1 of APPLE requests
     * inventory?tab=APPLE&page=1.
     */
    override fun pagePath(page: Int) = "inventory?tab=${requireArguments().getString(ARG_TAB)}&page=$page"

    override fun createAdapter(items: List<Inventory>) = InventoryAdapter(items, listener)

    override fun appendItems(adapter: InventoryAdapter, items: List<Inventory>) = adapter.updateItems(items)

    companion object {
        private const val ARG_TAB = "tab"

        fun newInstance(tab: InventoryTab) = InventoryListFragment().apply {
            arguments = Bundle().apply { putString(ARG_TAB, tab.name) }
        }
    }
}
