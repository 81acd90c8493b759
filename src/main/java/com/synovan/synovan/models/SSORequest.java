/*
 * Builds the request body for a single sign-on attempt by adding an email and an SSO type to the
 * device fields inherited from DeviceRequest. The companion's factory gets the time, device id and
 * Android ID from DeviceRequest's factory and then copies them into a new SSORequest.
 */
package com.synovan.synovan.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public final class SSORequest extends DeviceRequest {
    public static final Companion Companion = new Companion(null);

    @SerializedName("email")
    private final String email;

    /**
     * Gson serializes the SSOType value under the JSON field "ssoType".
     */
    @SerializedName("ssoType")
    private final SSOType ssoType;

    public SSORequest(Date time, String deviceId, String appDeviceId, String email, SSOType ssoType) {
        super(time, deviceId, appDeviceId);

        this.email = email;
        this.ssoType = ssoType;
    }

    public final String getEmail() {
        return email;
    }

    public final SSOType getSsoType() {
        return ssoType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ssoType must not be null, but email is passed on unchecked, so a null email is allowed
         * and reaches the JSON as is.
         */
        public final SSORequest default_(Context context, String email, SSOType ssoType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(ssoType, "ssoType");

            DeviceRequest request = DeviceRequest.companion.default_(context);
            return new SSORequest(request.getTimeRaw(), request.getDeviceId(), request.getAppDeviceId(),
                    email, ssoType);
        }
    }
}
