/*
 * Declares the immediate-ride flow: storing the ride to request, checking availability, requesting
 * it and confirming it with an optional payment method id. It also reads the requested and
 * confirmed rides, cancels by id, and fetches driving and walking directions through callbacks.
 */
package com.sysania.usecases.rides

import com.sysania.data.datamanager.api.shotl.ShotlCallbacks
import com.sysania.domain.entities.Ride

interface IRideNowUseCase {

    fun setRideRequested(rideRequested: Ride)

    fun getRideRequested(): Ride

    fun getRideConfirmed(): Ride

    fun cancelRide(rideId: String)

    fun setRideToRequest(rideToRequest: Ride)

    fun checkRideAvailability(callback: ShotlCallbacks.CheckServiceAvailability)

    fun rideNow()

    fun confirmRideNow(paymentMethodId: String?)

    fun getDirections(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirections)

    fun getDirectionsWalking(origin: String, destination: String, step: Int, callback: ShotlCallbacks.GMaps.GetDirectionsWalking)

}
