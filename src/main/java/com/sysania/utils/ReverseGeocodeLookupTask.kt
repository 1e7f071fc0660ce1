package com.sysania.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Looks up the address of latLng with the platform Geocoder on a background thread and hands the
 * first result (or null) to the listener on the main thread, unless cancelled before.
 */
class ReverseGeocodeLookupTask(
    private val context: Context,
    private val latLng: LatLng,
    private val listener: OnAddressCalculated
) {
    @Volatile
    private var cancelled = false
    private var future: Future<*>? = null

    fun execute() {
        future = executor.submit {
            val address = try {
                Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                Log.e(TAG, "Geocoder failed: ${e.message}")
                null
            }
            mainHandler.post {
                if (!cancelled) listener.onAddressCalculated(address)
            }
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
        cancelled = true
        future?.cancel(mayInterruptIfRunning)
    }

    companion object {
        private const val TAG = "ReverseGeocodeLookupTask"
        private val executor = Executors.newSingleThreadExecutor { Thread(it, TAG).apply { isDaemon = true } }
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
