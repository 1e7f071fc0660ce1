/*
 * Hands every ride request to the calls object from DependencyProviderData.provideShotlCalls,
 * fetched on each call, with the session and arguments passed as given. These methods return
 * nothing; outcomes arrive only through the callback.
 */
package com.sysania.data.datasource.cloud

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.injection.DependencyProviderData
import com.sysania.domain.entities.Ride

class CloudRidesDataSource : ICloudRidesDataSource {
    override fun getCurrentRidesFromApi(session: String, callback: ShotlCallbacks.Rides.GetCurrentRides) {
        DependencyProviderData.provideShotlCalls().getCurrentRides(session, callback)
    }

    /**
     * skip and step are passed through unchanged, so paging arithmetic is left to the caller and
     * to the calls object.
     */
    override fun getHistoryRidesFromApi(session: String, skip: Int, step: Int, callback: ShotlCallbacks.Rides.GetHistoryRides) {
        DependencyProviderData.provideShotlCalls().getHistoryRides(session, skip, step, callback)
    }

    override fun cancelRideToApi(session: String, ride: Ride, callback: ShotlCallbacks.Rides.CancelRide) {
        DependencyProviderData.provideShotlCalls().cancelRide(session, ride, callback)
    }

    /**
     * Takes only the ride id, unlike cancelRideToApi, which takes the whole Ride.
     */
    override fun getRideStatus(session: String, rideId: String, callback: ShotlCallbacks.Rides.GetRideStatus) {
        DependencyProviderData.provideShotlCalls().getRideStatus(session, rideId, callback)
    }

    override fun newRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.NewRide) {
        DependencyProviderData.provideShotlCalls().newRide(session, ride, callback)
    }
}
