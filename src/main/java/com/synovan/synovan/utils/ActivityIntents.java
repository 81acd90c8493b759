/*
 * Static helpers that start other activities from a given Activity. The link, dial, email and
 * message helpers build an implicit intent from a URI. The location helper starts MapsActivity
 * with the coordinates as extras.
 */
package com.synovan.synovan.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.synovan.synovan.activities.MapsActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ActivityIntents {
    static public final void openLinkActivity(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app handles the intent,
        // and none of these helpers catch it.
        activity.startActivity(intent);
    }

    static public final void startCallActivity(Activity activity, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    static public final void startEmailActivity(Activity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        activity.startActivity(intent);
    }

    static public final void startLocationActivity(Activity activity, String latitude, String longitude) {
        // The coordinates are passed as strings under the "latitude" and "longitude" extra keys,
        // so MapsActivity must read them under those names.
        AnkoInternals.internalStartActivity(activity, MapsActivity.class, new Pair[]{new Pair<>("latitude", latitude), new Pair<>("longitude", longitude)});
    }

    static public final void startMessageActivity(Activity activity, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an smsto URI targets messaging apps, in the same way that mailto
        // targets email apps above.
        intent.setData(Uri.parse("smsto:" + phoneNumber));
        activity.startActivity(intent);
    }
}
