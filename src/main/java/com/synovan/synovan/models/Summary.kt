/*
 * Gson fills these classes from the summary JSON, binding each property to the key named in its
 * SerializedName. Each nested class holds one entry of the matching list.
 */
package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * The overview: clients per architecture (Windows, Apple, servers, in that order), the news and
 * the software installed lately.
 */
data class Summary (
    @SerializedName("Architectures")
    val architectures: List<Architecture>,

    @SerializedName("News")
    val news: List<News>,

    @SerializedName("RecentSoftware")
    val recentSoftware: List<Software>
) {
    /**
     * One architecture's client count, with the current and latest versions the server reports.
     * Either version may be absent.
     */
    data class Architecture (
        @SerializedName("Count") val count: Int,
        @SerializedName("CurrentVersion") val currentVersion: String?,
        @SerializedName("LatestVersion") val latestVersion: String?
    )

    /**
     * Gson sets fields by reflection, so a missing key can leave even a non-null property null.
     */
    data class News (
        @SerializedName("Date") val date: Date,
        @SerializedName("Header") val header: String,
        @SerializedName("Body") val body: String
    )

    /**
     * Only the user and the computer name are declared nullable.
     */
    data class Software (
        @SerializedName("AuditLogID") val auditLogId: String,
        @SerializedName("Name") val name: String,
        @SerializedName("User") val user: String?,
        @SerializedName("ComputerName") val computerName: String?,
        @SerializedName("Time") val time: Date
    )
}
