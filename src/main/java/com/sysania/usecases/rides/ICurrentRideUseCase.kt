/*
 * Declares the contract for a ride in progress: it exposes the current ride, changes its payment
 * status, checks for an active ride and adds routes. Ride status and walking directions arrive
 * through ShotlCallbacks listeners.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlRoute

interface ICurrentRideUseCase {

    var currentRide: Ride

    fun getRideStatus(callback: ShotlCallbacks.Rides.GetRideStatus)

    fun changePaymentStatus(status: PaymentsRideProperties.STATUS)

    fun checkIfThereIsARideActive()

    fun addShotlRoutes(shotlRoutes: List<ShotlRoute>)

    fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking)

}
