package com.synovan.synovan.fragments.inventory

import com.synovan.synovan.R

/**
 * Inventory tabs, one per architecture that the summary counts.
 */
enum class InventoryTab(val titleRes: Int) {
    WINDOWS(R.string.inventory_tab_windows),
    APPLE(R.string.inventory_tab_apple),
    SERVERS(R.string.inventory_tab_servers)
}
