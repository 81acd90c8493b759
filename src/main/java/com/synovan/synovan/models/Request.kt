package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * A user's request for admin rights on a computer.
 */
data class Request (
    @SerializedName("ID")
    val id: String,

    @SerializedName("Type")
    val type: RequestType,

    @SerializedName("UserName")
    val userName: String?,

    @SerializedName("Email")
    val email: String,

    @SerializedName("Initials")
    val initials: String?,

    @SerializedName("ComputerName")
    val computerName: String?,

    @SerializedName("Time")
    val time: Date,

    @SerializedName("Reason")
    val reason: String?,

    @SerializedName("Application")
    val applicationString: String?
)
