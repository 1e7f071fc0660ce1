/*
 * Declares ride operations. Every one takes a session string and delivers its result through a
 * matching nested callback type rather than a return value.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Ride

interface IRidesRepository {

    fun getCurrentRidesFromApi(session: String, callback: ShotlCallbacks.Rides.GetCurrentRides)
    fun getRideStatus(session: String, rideId: String, callback: ShotlCallbacks.Rides.GetRideStatus)
    fun cancelRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.CancelRide)
    fun getHistoryRides(session: String, skip: Int, step: Int, callback: ShotlCallbacks.Rides.GetHistoryRides)
    fun newRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.NewRide)

}
