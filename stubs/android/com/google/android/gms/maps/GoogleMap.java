/*
 * Stand-in for the Google Maps SDK's GoogleMap (play-services-maps draws nothing and never calls
 * onMapReady without the Google Play services app). This map draws nothing either, but it keeps
 * what the app puts on it (markers, polylines, polygons, camera, style, listeners), so the app's
 * map code runs and a test can read that state and tap the map.
 *
 * Camera moves behave as the real map's, without the animation: moveCamera sets the camera at
 * once, animateCamera when the move lands; either way the move-started and idle listeners (and
 * the animation's callback) run in a task posted to the main looper. A newer move cancels a
 * pending one (its callback gets onCancel). Once the map is ready it reports one idle, as the
 * real map does after it has loaded.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** Returns true when it handled the click; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private MapStyleOptions mapStyle;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private Runnable pendingMove;
    private CancelableCallback pendingCallback;
    private boolean loaded;

    /** The map's view, whose size the projection uses; set by SupportMapFragment. */
    View view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options, polygons);
    }

    /** Removes every marker, polyline and polygon. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        if (view == null) return new Projection(camera, 0, 0, 1f);
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingMove();
        camera = update.change.apply(camera);
        postMove(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelPendingMove();
        postMove(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, update.change.apply(camera), callback);
    }

    // ---- test-facing helpers (not in the real API) ----

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /** A tap on the map (not on a marker) at the given point. */
    public void click(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /**
     * A tap on a marker: the marker listener runs and, unless it returns true, the map does its
     * default (shows the marker's info window and animates the camera to it).
     */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** The user drags the map so that it is centred on the given point (zoom unchanged). */
    public void dragTo(LatLng target) {
        gesture(new CameraPosition(target, camera.zoom));
    }

    /** The user pinches the map to the given zoom (centre unchanged). */
    public void pinchTo(float zoom) {
        gesture(new CameraPosition(camera.target, zoom));
    }

    private void gesture(CameraPosition to) {
        cancelPendingMove();
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        camera = to;
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    // ---- internals ----

    /** Called by SupportMapFragment after the onMapReady callbacks: the first idle. */
    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (pendingMove == null) postMove(0, null, null);
    }

    /** reason 0: no move, only the idle report. target null: the camera is already set. */
    private void postMove(int reason, CameraPosition target, CancelableCallback callback) {
        Runnable move = new Runnable() {
            @Override
            public void run() {
                pendingMove = null;
                pendingCallback = null;
                if (reason != 0 && cameraMoveStartedListener != null) {
                    cameraMoveStartedListener.onCameraMoveStarted(reason);
                }
                if (target != null) camera = target;
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                if (callback != null) callback.onFinish();
            }
        };
        pendingMove = move;
        pendingCallback = callback;
        mainHandler.post(move);
    }

    private void cancelPendingMove() {
        if (pendingMove == null) return;
        mainHandler.removeCallbacks(pendingMove);
        CancelableCallback callback = pendingCallback;
        pendingMove = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }
}
