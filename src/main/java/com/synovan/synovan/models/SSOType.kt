package com.synovan.synovan.models

import com.google.gson.annotations.SerializedName
import com.synovan.synovan.R

/**
 * Single sign-on providers the login screen offers, each with its button title.
 */
enum class SSOType(val titleId: Int) {
    @SerializedName("0") MICROSOFT(R.string.sso_microsoft),
    @SerializedName("1") GOOGLE(R.string.sso_google)
}
