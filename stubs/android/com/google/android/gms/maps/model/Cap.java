/*
 * Stand-in for the Google Maps SDK's Cap (play-services-maps needs the Google Play services app;
 * see GoogleMap). The base of line-end caps.
 */
package com.google.android.gms.maps.model;

public class Cap {
    protected Cap() {
    }
}
