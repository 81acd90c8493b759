package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * One program installed on a computer.
 */
data class InventorySoftware (
    @SerializedName("Name")
    val name: String?,

    @SerializedName("Version")
    val version: String?,

    @SerializedName("Vendor")
    val vendor: String?,

    @SerializedName("InstallDate")
    val installDate: Date?
)
