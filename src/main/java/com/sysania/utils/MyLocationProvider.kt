package com.sysania.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Location updates from the platform LocationManager, from the GPS and network providers the app
 * has permission for. The callback gets the last known fix (posted to the main looper: a device
 * delivers fixes asynchronously, after the screen's map is ready) and every new one, and is told when
 * the fix is poor (lowSignalGPS) or there is none (noSignalGPS).
 */
class MyLocationProvider(private val context: Context, private val callback: LocationCallback) : LocationListener {

    interface LocationCallback {
        fun handleNewLocation(location: Location?)
        fun lowSignalGPS()
        fun noSignalGPS()
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var connected = false

    @SuppressLint("MissingPermission")
    fun connect() {
        if (connected) return
        val providers = usableProviders()
        if (providers.isEmpty()) {
            Log.d(TAG, "[LOCATION_SYSTEM] no permitted and enabled provider")
            callback.noSignalGPS()
            return
        }
        connected = true
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { fix -> Handler(Looper.getMainLooper()).post { onLocationChanged(fix) } }
        for (provider in providers) {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper())
        }
    }

    fun disconnect() {
        if (!connected) return
        connected = false
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        if (location.hasAccuracy()) {
            when {
                location.accuracy > NO_SIGNAL_ACCURACY_M -> callback.noSignalGPS()
                location.accuracy > LOW_SIGNAL_ACCURACY_M -> callback.lowSignalGPS()
            }
        }
        callback.handleNewLocation(location)
    }

    override fun onProviderDisabled(provider: String) {
        if (usableProviders().isEmpty()) callback.noSignalGPS()
    }

    override fun onProviderEnabled(provider: String) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    private fun usableProviders(): List<String> {
        val fine = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = fine || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        return listOfNotNull(
            LocationManager.GPS_PROVIDER.takeIf { fine },
            LocationManager.NETWORK_PROVIDER.takeIf { coarse }
        ).filter { locationManager.isProviderEnabled(it) }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val TAG = "MyLocationProvider"
        private const val UPDATE_INTERVAL_MS = Constants.FIVE_SECONDS.toLong()
        /** Accuracy radius (m) above which a fix counts as poor GPS signal. */
        private const val LOW_SIGNAL_ACCURACY_M = 100f
        /** Accuracy radius (m) above which a fix counts as no GPS signal. */
        private const val NO_SIGNAL_ACCURACY_M = Constants.FIVE_HUNDRED_METERS.toFloat()
    }
}
