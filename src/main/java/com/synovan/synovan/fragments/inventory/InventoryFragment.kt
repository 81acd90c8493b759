/*
 * Shows one list page of a computer, chosen by InventoryPage. It builds the path from the id and
 * the page, then fetches InventorySoftware items for the SOFTWARE page or HeaderItem items for any
 * other page. It shows them with SoftwareAdapter or SimpleItemAdapter. The arguments come from
 * FACTORY.newInstance.
 */
package com.synovan.synovan.fragments.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synovan.synovan.R
import com.synovan.synovan.ServerClient
import com.synovan.synovan.adapters.HeaderItem
import com.synovan.synovan.adapters.SimpleItemAdapter
import com.synovan.synovan.adapters.SoftwareAdapter
import com.synovan.synovan.models.Inventory
import com.synovan.synovan.models.InventorySoftware

/**
 * One list page of a computer: its software, groups, local admins or local users.
 */
class InventoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        val page = InventoryPage.valueOf(requireArguments().getString(ARG_PAGE)!!)
        // For id 42 and GROUPS the path is inventory/42/groups; any page other than the three
        // named here falls to localusers.
        val path = "inventory/${requireArguments().getInt(ARG_ID)}/" + when (page) {
            InventoryPage.SOFTWARE -> "software"
            InventoryPage.GROUPS -> "groups"
            InventoryPage.LOCAL_ADMINS -> "localadmins"
            else -> "localusers"
        }
        // The element class chosen here must match the cast in the callback, and both are picked
        // by the same page test.
        val itemClass = if (page == InventoryPage.SOFTWARE) InventorySoftware::class.java else HeaderItem::class.java
        // Declared as List<Any> because the element type depends on the page; the Type from
        // listType decides how items are parsed.
        ServerClient.get<List<Any>>(path, ServerClient.listType(itemClass)) { items ->
            if (getView() == null) return@get
            // These casts are not checked at runtime; they rely on itemClass having been chosen by
            // the same page test.
            @Suppress("UNCHECKED_CAST")
            when {
                items == null -> Toast.makeText(list.context, R.string.error, Toast.LENGTH_SHORT).show()
                page == InventoryPage.SOFTWARE -> list.adapter = SoftwareAdapter(items as List<InventorySoftware>)
                else -> list.adapter = SimpleItemAdapter(items as List<HeaderItem>)
            }
        }
    }

    /**
     * The companion is named FACTORY, so Java callers reach it as InventoryFragment.FACTORY.
     */
    companion object FACTORY {
        private const val ARG_ID = "id"
        private const val ARG_PAGE = "page"

        fun newInstance(inventory: Inventory, page: InventoryPage) = InventoryFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_ID, inventory.id)
                putString(ARG_PAGE, page.name)
            }
        }
    }
}
