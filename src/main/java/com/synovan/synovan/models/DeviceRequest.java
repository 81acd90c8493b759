/*
 * Holds the device fields that every request body sends: the stored device id, the Android ID and
 * a formatted timestamp. The constructor derives the timestamp text from a Date, and the
 * companion's factory fills all three from the current login and system settings. Subclasses call
 * that factory and then copy its values into their own constructors. The second constructor,
 * selected by a bit mask, puts in the current time when the caller gives none.
 */
package com.synovan.synovan.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import com.synovan.synovan.SessionStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Device specfics in all requests
 */
public class DeviceRequest {
    public static final Companion companion = new Companion(null);

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("appDeviceId")
    private final String appDeviceId;

    /**
     * Serialized text form of timeRaw, set only in the constructor, so the two always describe the
     * same instant.
     */
    @SerializedName("time")
    private final String time;

    /**
     * transient, so Gson leaves it out of the JSON; only the formatted text is sent.
     */
    private final transient Date timeRaw;

    public DeviceRequest(Date timeRaw, String deviceId, String appDeviceId) {
        Intrinsics.checkNotNullParameter(timeRaw, "timeRaw");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(appDeviceId, "appDeviceId");

        this.timeRaw = timeRaw;
        this.deviceId = deviceId;
        this.appDeviceId = appDeviceId;
        // Formatting runs after the null checks, so dateToString never receives a null Date.
        time = companion.dateToString(timeRaw);
    }

    // Bit 1 of the mask replaces the time with the current date
    public DeviceRequest(Date timeRaw, String deviceId, String appDeviceId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Date() : timeRaw, deviceId, appDeviceId);
    }

    public final String getAppDeviceId() {
        return appDeviceId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getTime() {
        return time;
    }

    public final Date getTimeRaw() {
        return timeRaw;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Produces month-day-year with a 24-hour clock in the default time zone; a new formatter
         * is made on each call because SimpleDateFormat is not thread-safe and must not be shared.
         */
        private final String dateToString(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

            String formatted = format.format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "format.format(date)");
            return formatted;
        }

        public final DeviceRequest default_(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            String deviceId;
            LoginResult result = new SessionStore(context).getLoginResult();
            // With no saved login, or a login without a device id, the request still goes out with
            // an empty device id instead of failing.
            if (result == null || (deviceId = result.getDeviceId()) == null) {
                deviceId = "";
            }
            @SuppressLint({"HardwareIds"}) String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Android ID must be present; a null from Settings throws here before any request
            // is built.
            Intrinsics.checkNotNullExpressionValue(androidId, "androidId");

            // The time is null but mask bit 1 makes the masked constructor substitute the current
            // date first, so the null check on timeRaw passes.
            return new DeviceRequest(null, deviceId, androidId, 1, null);
        }
    }
}
