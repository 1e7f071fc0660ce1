/*
 * Stand-in for the Google Maps SDK's UiSettings (play-services-maps needs the Google Play services
 * app): the gesture switch the app sets, kept as plain state.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean rotateGesturesEnabled = true;

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
