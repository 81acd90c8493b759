package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user, the device the server registered for this app, and what the user may see.
 */
data class LoginResult (
    @SerializedName("DeviceID")
    val deviceId: String?,

    @SerializedName("CompanyName")
    val companyName: String?,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("CanViewAuditLog")
    val canViewAuditLog: Boolean,

    @SerializedName("CanViewAppElevations")
    val canViewAppElevations: Boolean?,

    @SerializedName("CanViewServerSessions")
    val canViewServerSessions: Boolean
)
