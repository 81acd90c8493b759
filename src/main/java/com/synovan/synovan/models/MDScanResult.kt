package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One MetaDefender engine's finding for a file: the threat it names, if any.
 */
data class MDScanResult (
    @SerializedName("Engine")
    val engine: String,

    @SerializedName("Thread")
    val threat: String?,

    @SerializedName("Status")
    val fileMDStatus: FileMDStatus?
) : Serializable
