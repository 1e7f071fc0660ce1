/*
 * Stand-in for the Google Maps SDK's Projection (play-services-maps needs the Google Play services
 * app): screen pixels <-> LatLng with the Web Mercator projection the real map uses (256 dp
 * world at zoom 0), the camera target at the centre of the map view, no tilt or bearing.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
    }

    public LatLng fromScreenLocation(Point point) {
        double x = worldX(camera.target) + point.x - width / 2.0;
        double y = worldY(camera.target) + point.y - height / 2.0;
        double lng = x / worldSize * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / worldSize))));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point(
                (int) Math.round(worldX(location) - worldX(camera.target) + width / 2.0),
                (int) Math.round(worldY(location) - worldY(camera.target) + height / 2.0));
    }

    private double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0) / 360.0 * worldSize;
    }

    private double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latLng.latitude))));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * worldSize;
    }
}
