/*
 * Declares the ride requests (cancel, current list, paged history, status and creation), each
 * keyed by a session and answered through a ShotlCallbacks.Rides callback; history is paged by
 * skip and step counts.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Ride

interface ICloudRidesDataSource {

    fun cancelRideToApi(session: String, ride: Ride, callback: ShotlCallbacks.Rides.CancelRide)

    fun getCurrentRidesFromApi(session: String, callback: ShotlCallbacks.Rides.GetCurrentRides)

    fun getHistoryRidesFromApi(session: String, skip: Int, step: Int, callback: ShotlCallbacks.Rides.GetHistoryRides)

    fun getRideStatus(session: String, rideId: String, callback: ShotlCallbacks.Rides.GetRideStatus)

    fun newRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.NewRide)

}
