/*
 * Stand-in for the Google Maps SDK's RoundCap (play-services-maps needs the Google Play services app;
 * see GoogleMap). A round line end.
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }
}
