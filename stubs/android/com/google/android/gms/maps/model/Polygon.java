/*
 * Stand-in for the Google Maps SDK's Polygon (play-services-maps needs the Google Play services app;
 * see GoogleMap). A filled area as plain state; remove() takes it off its map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> shownOn;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    /** Made by GoogleMap.addPolygon, which passes its list of polygons. */
    public Polygon(PolygonOptions options, List<Polygon> shownOn) {
        this.shownOn = shownOn;
        points = new ArrayList<>(options.getPoints());
        strokeWidth = options.getStrokeWidth();
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        shownOn.add(this);
    }

    public void remove() {
        shownOn.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
