/*
 * Declares device-state checks that take a Context, plus build-number storage.
 */
package com.sysania.data.repository

import android.content.Context

interface IDeviceRepository {

    fun isGPSEnabled(context: Context): Boolean
    fun isConnected(context: Context): Boolean
    fun storeBuild(build: Int)
    fun getBuild(): Int
}
