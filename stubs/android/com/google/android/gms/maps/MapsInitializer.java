/*
 * Stand-in for the Google Maps SDK's MapsInitializer (play-services-maps needs the Google Play
 * services app). Nothing needs setting up here, so it always reports success (0).
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
