/*
 * Builds the request body for denying a request, adding a reason to the time and device fields
 * inherited from DeviceRequest. The companion's factory first calls DeviceRequest's factory to get
 * the current time, stored device id and Android ID, then copies them into a new DenyRequest with
 * the given reason. The second constructor takes a bit mask that selects a default value for the
 * reason.
 */
package com.synovan.synovan.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * A device request carrying the reason for a denial
 */
public final class DenyRequest extends DeviceRequest {
    public static final Companion Companion = new Companion(null);

    /**
     * Gson writes this as the JSON field "reason"; it is not null-checked, so a null can only come
     * in through the four-argument constructor.
     */
    @SerializedName("reason")
    private final String reason;

    public DenyRequest(Date time, String deviceId, String appDeviceId, String reason) {
        super(time, deviceId, appDeviceId);

        this.reason = reason;
    }

    // Bit 8 of the mask replaces the reason with an empty string
    public DenyRequest(Date time, String deviceId, String appDeviceId, String reason, int mask, DefaultConstructorMarker marker) {
        this(time, deviceId, appDeviceId, (mask & 8) != 0 ? "" : reason);
    }

    public final String getReason() {
        return reason;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passing the base request's raw Date means the parent constructor formats the time again,
         * so the time text matches the time of the base request.
         */
        public final DenyRequest default_(Context context, String reason) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(reason, "reason");

            DeviceRequest request = DeviceRequest.companion.default_(context);
            return new DenyRequest(request.getTimeRaw(), request.getDeviceId(), request.getAppDeviceId(),
                    reason);
        }
    }
}
