package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * One computer's inventory: the machine, its user, operating system, client, location, hardware,
 * monitors and network.
 */
data class InventoryDetails (
    @SerializedName("ComputerName") val computerName: String?,
    @SerializedName("Make") val make: String?,
    @SerializedName("Model") val model: String?,
    @SerializedName("Domain") val domain: String?,
    @SerializedName("ComputerType") val computerType: String?,
    @SerializedName("Platform") val platform: String?,
    @SerializedName("OrgUnit") val orgUnit: String?,
    @SerializedName("ServiceTag") val serviceTag: String?,
    @SerializedName("TeamviewerID") val teamviewerId: String?,
    @SerializedName("InventoryTime") val inventoryTime: Date?,
    @SerializedName("UserFullName") val userFullName: String?,
    @SerializedName("UserAccount") val userAccount: String?,
    @SerializedName("UserOrgUnit") val userOrgUnit: String?,
    @SerializedName("UserEmail") val userEmail: String?,
    @SerializedName("UserPhone") val userPhone: String?,
    @SerializedName("OsName") val osName: String?,
    @SerializedName("OsType") val osType: String?,
    @SerializedName("OsBits") val osBits: String?,
    @SerializedName("OsBuild") val osBuild: String?,
    @SerializedName("OsRelease") val osRelease: String?,
    @SerializedName("OsServicePack") val osServicePack: String?,
    @SerializedName("InstallDate") val installDate: Date?,
    @SerializedName("ClientVersion") val clientVersion: String?,
    @SerializedName("ClientInstallDate") val clientInstallDate: Date?,
    @SerializedName("City") val city: String?,
    @SerializedName("Region") val region: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("Latitude") val latitude: String?,
    @SerializedName("Longitude") val longitude: String?,
    @SerializedName("Cpu") val cpu: String?,
    @SerializedName("CpuSpeed") val cpuSpeed: String?,
    @SerializedName("CpuCores") val cpuCores: Int?,
    @SerializedName("DiskSize") val diskSize: String?,
    @SerializedName("DiskFree") val diskFree: String?,
    @SerializedName("DiskStatus") val diskStatus: String?,
    @SerializedName("Memory") val memory: String?,
    @SerializedName("NoMonitors") val noMonitors: Int?,
    @SerializedName("Resolution") val resolution: String?,
    @SerializedName("HostName") val hostName: String?,
    @SerializedName("MacAddress") val macAddress: String?,
    @SerializedName("NicSpeed") val nicSpeed: String?,
    @SerializedName("PrivateIP") val privateIP: String?,
    @SerializedName("PublicIP") val publicIP: String?
)
