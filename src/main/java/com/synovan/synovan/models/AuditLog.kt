/*
 * Holds one audit log entry that Gson maps from JSON by the serialized names, and joins its
 * installed-software entries into one text block.
 */
package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

data class AuditLog (
    @SerializedName("ID")
    val id: String,

    @SerializedName("ComputerName")
    val computerName: String,

    @SerializedName("UserName")
    val userName: String?,

    @SerializedName("IssuedTime")
    val issuedTime: Date?,

    @SerializedName("StartTime")
    val startTime: Date?,

    @SerializedName("Duration")
    val duration: String?,

    @SerializedName("Activity")
    val activity: String,

    @SerializedName("Status")
    val status: AuditLogStatus,

    @SerializedName("InstalledSoftware")
    val installedSoftware: List<String>,

    @SerializedName("Application")
    val application: String?
) {

    /**
     * Joins entries with newlines but leaves no trailing newline: ["A", "B"] gives A, a newline,
     * then B, and an empty list gives an empty string.
     */
    fun getSoftwareLines () : String {
        var lines = ""
        for ((index, line) in this.installedSoftware.withIndex()) {
            lines += line
            if (index != this.installedSoftware.lastIndex) {
                lines += "\n"
            }
        }
        return lines
    }
}
