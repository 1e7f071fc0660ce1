/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (play-services-maps needs the Google Play services app;
 * see GoogleMap). An icon, from a drawable resource or a bitmap; the getters are for tests.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, or 0 for an icon made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
