/*
 * Stand-in for the Google Maps SDK's Marker (play-services-maps needs the Google Play services app;
 * see GoogleMap). A marker as plain state; remove() takes it off its map. getIcon and
 * getAnchorU/V are for tests.
 */
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.UUID;

public final class Marker {
    /**
     * Ids here are random, while the Maps SDK hands out counting ids (m0, m1, …).
     */
    private final String id = "m" + UUID.randomUUID();
    private final List<Marker> shownOn;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float alpha;
    private float rotation;
    private boolean visible = true;
    private boolean infoWindowShown;
    private Object tag;

    /** Made by GoogleMap.addMarker, which passes its list of markers. */
    public Marker(MarkerOptions options, List<Marker> shownOn) {
        this.shownOn = shownOn;
        setPosition(options.getPosition());
        icon = options.getIcon();
        title = options.getTitle();
        snippet = options.getSnippet();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        alpha = options.getAlpha();
        shownOn.add(this);
    }

    public String getId() {
        return id;
    }

    /** Takes the marker off the map; harmless if it is already gone (e.g. after map.clear()). */
    public void remove() {
        shownOn.remove(this);
        infoWindowShown = false;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
