package com.synovan.synovan.models;

import com.google.gson.annotations.SerializedName;

/**
 * List of current request type
 */
public enum RequestType {
    /**
     * Annotated values match declaration order, so each ordinal equals its value.
     */
    @SerializedName("0") SESSION,
    @SerializedName("1") APP_ELEVATION
}
