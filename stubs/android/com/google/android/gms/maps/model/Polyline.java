/*
 * Stand-in for the Google Maps SDK's Polyline (play-services-maps needs the Google Play services app;
 * see GoogleMap). A line as plain state; remove() takes it off its map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> shownOn;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Made by GoogleMap.addPolyline, which passes its list of polylines. */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.shownOn = shownOn;
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        shownOn.add(this);
    }

    public void remove() {
        shownOn.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
