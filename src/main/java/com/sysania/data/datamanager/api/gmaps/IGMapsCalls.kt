/*
 * Declares the two direction requests; each returns nothing and answers through its callback, with
 * step choosing the trip leg.
 */
package com.sysania.data.datamanager.api.gmaps

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks

interface IGMapsCalls {

    fun getDirections(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections)

    fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking)
}
