package com.sysania.utils

import com.google.android.gms.maps.model.LatLng
import java.lang.Math.toDegrees
import java.lang.Math.toRadians
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Moves along the great circle between a and b (spherical linear interpolation). */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val fromLat = toRadians(a.latitude)
            val fromLng = toRadians(a.longitude)
            val toLat = toRadians(b.latitude)
            val toLng = toRadians(b.longitude)
            val cosFromLat = cos(fromLat)
            val cosToLat = cos(toLat)

            val angle = computeAngleBetween(fromLat, fromLng, toLat, toLng)
            val sinAngle = sin(angle)
            if (sinAngle < 1E-6) {
                return a
            }
            val x = sin((1 - fraction) * angle) / sinAngle
            val y = sin(fraction * angle) / sinAngle

            // Sum of the two points as unit vectors, weighted by x and y
            val px = x * cosFromLat * cos(fromLng) + y * cosToLat * cos(toLng)
            val py = x * cosFromLat * sin(fromLng) + y * cosToLat * sin(toLng)
            val pz = x * sin(fromLat) + y * sin(toLat)

            val lat = atan2(pz, sqrt(px * px + py * py))
            val lng = atan2(py, px)
            return LatLng(toDegrees(lat), toDegrees(lng))
        }

        /** Central angle between two points, by the haversine formula. */
        private fun computeAngleBetween(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Double {
            val dLat = fromLat - toLat
            val dLng = fromLng - toLng
            return 2 * asin(sqrt(sin(dLat / 2).let { it * it } +
                    cos(fromLat) * cos(toLat) * sin(dLng / 2).let { it * it }))
        }
    }
}
