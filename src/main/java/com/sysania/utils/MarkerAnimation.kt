package com.sysania.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimation {
    private const val DURATION_IN_MS = 3000f
    private const val FRAME_IN_MS = 16L

    /**
     * Turns the marker to rotation and moves it to finalPosition along the interpolator's path,
     * frame by frame on the main thread.
     */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, interpolator: LatLngInterpolator, rotation: Float) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val easing = AccelerateDecelerateInterpolator()

        marker.rotation = rotation
        handler.post(object : Runnable {
            override fun run() {
                val t = (SystemClock.uptimeMillis() - start) / DURATION_IN_MS
                val v = easing.getInterpolation(t.coerceAtMost(1f))
                marker.position = interpolator.interpolate(v, startPosition, finalPosition)
                if (t < 1) {
                    handler.postDelayed(this, FRAME_IN_MS)
                }
            }
        })
    }
}
