/*
 * Answers device questions: the location setting comes from system secure settings, and the build
 * number is stored and read through SharedPreferencesManager.
 */
package com.sysania.data.repository

import android.content.Context
import android.provider.Settings
import com.sysania.data.datamanager.sharedpreferences.SharedPreferencesManager

class DeviceRepository: IDeviceRepository {

    private val TAG = "DeviceRepository"

    override fun isGPSEnabled(context: Context): Boolean {
        // Reads LOCATION_MODE with OFF as the fallback when the setting is absent; any other mode
        // counts as enabled, whatever its accuracy.
        val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        return mode != Settings.Secure.LOCATION_MODE_OFF
    }

    override fun storeBuild(build: Int) {
        SharedPreferencesManager.storeBuild(build)
    }

    override fun getBuild(): Int {
        return SharedPreferencesManager.getBuild()
    }

    // Connectivity is not checked; always reported as connected.
    override fun isConnected(context: Context): Boolean {
        return true
    }
}
