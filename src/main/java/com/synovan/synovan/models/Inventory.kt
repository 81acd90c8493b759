package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One computer of the inventory list.
 */
data class Inventory (
    @SerializedName("ID")
    val id: Int,

    @SerializedName("ComputerName")
    val computerName: String,

    @SerializedName("UserName")
    val userName: String?,

    @SerializedName("OperatingSystem")
    val operatingSystem: String?
) : Serializable
