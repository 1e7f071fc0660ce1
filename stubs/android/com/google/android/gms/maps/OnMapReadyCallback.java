/*
 * Stand-in for the Google Maps SDK (play-services-maps), which draws nothing and never calls
 * onMapReady without the Google Play services app. See SupportMapFragment.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
