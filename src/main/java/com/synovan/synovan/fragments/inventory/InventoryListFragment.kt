package com.synovan.synovan.fragments.inventory

import android.content.Context
import android.os.Bundle
import com.synovan.synovan.adapters.InventoryAdapter
import com.synovan.synovan.fragments.PagedListFragment
import com.synovan.synovan.models.Inventory

/**
 * The computers of one inventory tab.
 */
class InventoryListFragment : PagedListFragment<Inventory, InventoryAdapter>(Inventory::class.java) {
    private var listener: OnInventoryFragmentInteractionListener? = null

    interface OnInventoryFragmentInteractionListener {
        fun onInventorySelected(inventory: Inventory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnInventoryFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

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
