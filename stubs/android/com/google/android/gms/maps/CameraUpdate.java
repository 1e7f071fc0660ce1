/*
 * Stand-in for the Google Maps SDK's CameraUpdate (play-services-maps needs the Google Play
 * services app): a change of camera, worked out from the camera it starts from.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
