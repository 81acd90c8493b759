package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One MetaDefender engine's finding for a file; thread is the threat it names, if any.
 */
data class MDScanResult (
    @SerializedName("Engine")
    val engine: String,

    @SerializedName("Thread")
    val thread: String?,

    @SerializedName("Status")
    val fileMDStatus: FileMDStatus?
) : Serializable
