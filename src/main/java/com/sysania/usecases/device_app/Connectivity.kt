package com.sysania.usecases.device_app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * Reads the state of the active network from the platform's ConnectivityManager.
 */
object Connectivity {

    private val TAG = "Connectivity"

    private fun getNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    fun isConnected(context: Context): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isConnected
    }

    /**
     * Connected and not on a 2G-class mobile link (GPRS, EDGE, CDMA, 1xRTT, iDEN).
     */
    fun isConnectedFast(context: Context): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isConnected && isConnectionFast(info.type, info.subtype)
    }

    private fun isConnectionFast(type: Int, subType: Int): Boolean {
        if (type != ConnectivityManager.TYPE_MOBILE) return true
        return when (subType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> false
            else -> true
        }
    }
}
