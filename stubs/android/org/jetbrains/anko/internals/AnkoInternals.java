// Stand-in for Anko's AnkoInternals (not served by Maven Central): starts an activity with the
// given pairs as its extras.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;
import java.io.Serializable;
import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<?> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> pair : params) {
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        context.startActivity(intent);
    }
}
