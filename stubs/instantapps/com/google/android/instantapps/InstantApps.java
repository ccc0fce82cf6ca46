// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps), which no
// registry here serves; the Stripe SDK asks it whether the app runs as an instant app.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {

    private InstantApps() {
    }

    /** Whether this app runs as an instant app, as the platform tells. */
    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
