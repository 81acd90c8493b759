/*
 * Holds the reply to a single sign-on request: a success flag read from the JSON field "Success"
 * and a URL read from "URL".
 */
package com.synovan.synovan.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SSOResult {

    @SerializedName("Success")
    private final boolean success;

    @SerializedName("URL")
    private final String url;

    public SSOResult(boolean success, String url) {
        // A direct construction with a null URL throws here.
        Intrinsics.checkNotNullParameter(url, "url");
        this.success = success;
        this.url = url;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final String getUrl() {
        return url;
    }
}
