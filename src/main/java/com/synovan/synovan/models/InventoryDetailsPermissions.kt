package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

/**
 * What the signed-in user may do with one computer.
 */
data class InventoryDetailsPermissions (
    @SerializedName("UseLegacyPinCode")
    val useLegacyPinCode: Boolean
)
