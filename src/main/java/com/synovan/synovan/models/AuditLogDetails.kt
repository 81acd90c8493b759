/*
 * Holds a Gson-mapped record of one audit-log entry's details, with each property filled from the
 * JSON key named in its SerializedName. The properties fall into groups: status and times,
 * approval or denial, the user's contact and location, the computer, the on-behalf-of user next to
 * the hasExecutedByDetails flag, and file details next to hasFileDetails. After these come the
 * scan results and three SoftwareEntry lists. Gson fills fields by reflection and does not enforce
 * Kotlin nullability, so a key missing from the JSON can leave even a non-null property such as
 * installList null.
 */
package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Everything known about one audit-log entry or request: its user, computer, session, file and
 * the software it installed, uninstalled or ran.
 */
data class AuditLogDetails (
    @SerializedName("Status") val status: AuditLogStatus,
    @SerializedName("IssuedTime") val issuedTime: Date?,
    @SerializedName("StartTime") val startTime: Date?,
    @SerializedName("Duration") val duration: String?,
    @SerializedName("ApprovedBy") val approvedBy: String?,
    @SerializedName("ResponseTime") val responseTime: String?,
    @SerializedName("DeniedBy") val deniedBy: String?,
    @SerializedName("Reason") val reason: String?,
    @SerializedName("DeniedReason") val deniedReason: String?,
    @SerializedName("UserFullName") val userFullName: String?,
    @SerializedName("UserAccount") val userAccount: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("Latitude") val latitude: String?,
    @SerializedName("Longitude") val longitude: String?,
    @SerializedName("ComputerName") val computerName: String?,
    @SerializedName("Platform") val platform: String?,
    @SerializedName("Make") val make: String?,
    @SerializedName("Model") val model: String?,
    @SerializedName("HasExecutedByDetails") val hasExecutedByDetails: Boolean,
    @SerializedName("OnBehalfOfUserAccount") val onBehalfOfUserAccount: String?,
    @SerializedName("OnBehalfOfUserFullName") val onBehalfOfUserFullName: String?,
    @SerializedName("OnBehalfOfEmail") val onBehalfOfEmail: String?,
    @SerializedName("OnBehalfOfPhone") val onBehalfOfPhone: String?,
    @SerializedName("HasFileDetails") val hasFileDetails: Boolean,
    @SerializedName("FileDescription") val fileDescription: String?,
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("FileVersion") val fileVersion: String?,
    @SerializedName("FileVendor") val fileVendor: String?,
    @SerializedName("FileVirusTotalLink") val fileVirusTotalLink: String?,
    @SerializedName("FileMDStatus") val fileMDStatus: FileMDStatus?,
    @SerializedName("MDScanList") val mdScanList: List<MDScanResult>,
    @SerializedName("InstallList") val installList: List<SoftwareEntry>,
    @SerializedName("UninstallList") val uninstallList: List<SoftwareEntry>,
    @SerializedName("ExeFileList") val exeFileList: List<SoftwareEntry>
) {
    /**
     * One installed, uninstalled or executed program; its rows show the name, then the version.
     */
    data class SoftwareEntry (
        @SerializedName("Name") val name: String,
        @SerializedName("Version") val version: String?
    ) {
        /**
         * With name "Editor" and version "1.2" this gives "Editor\n1.2", two lines; with a null or
         * empty version it gives "Editor" alone.
         */
        val textLines: String
            get() = if (version.isNullOrEmpty()) name else name + "\n" + version
    }
}
