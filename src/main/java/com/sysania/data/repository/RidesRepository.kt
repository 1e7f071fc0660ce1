/*
 * Exposes ride operations (current rides, paged history, cancelling, status lookup and creating a
 * ride) by forwarding each call, arguments unchanged, to one cloud rides data source. No method
 * returns a value, so every outcome reaches the caller only through the callback passed in.
 */
package com.sysania.data.repository

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.data.datasource.cloud.CloudRidesDataSource
import com.sysania.data.datasource.cloud.ICloudRidesDataSource
import com.sysania.domain.entities.Ride

class RidesRepository : IRidesRepository {

    /**
     * Created once per repository instance with no constructor parameter, so every call on one
     * repository goes through this same data source.
     */
    private val iCloudRidesDataSource: ICloudRidesDataSource = CloudRidesDataSource()

    override fun getCurrentRidesFromApi(session: String, callback: ShotlCallbacks.Rides.GetCurrentRides) {
        iCloudRidesDataSource.getCurrentRidesFromApi(session, callback)
    }

    /**
     * skip and step are forwarded as given; no paging arithmetic or range check happens here.
     */
    override fun getHistoryRides(session: String, skip: Int, step: Int, callback: ShotlCallbacks.Rides.GetHistoryRides) {
        iCloudRidesDataSource.getHistoryRidesFromApi(session, skip, step, callback)
    }

    override fun cancelRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.CancelRide) {
        iCloudRidesDataSource.cancelRideToApi(session, ride, callback)
    }

    override fun getRideStatus(session: String, rideId: String, callback: ShotlCallbacks.Rides.GetRideStatus) {
        iCloudRidesDataSource.getRideStatus(session, rideId, callback)
    }

    override fun newRide(session: String, ride: Ride, callback: ShotlCallbacks.Rides.NewRide) {
        iCloudRidesDataSource.newRide(session, ride, callback)
    }

}
