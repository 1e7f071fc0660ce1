/*
 * Callbacks for repeating a ride: progress display, errors and the rebuilt ride once ready.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Ride

interface CallbackRepeatRideUseCase {
    fun rideReadyToBeRepeated(newRide: Ride)
    fun showError(msg: String?)
    fun showProgressBar()
    fun hideProgressBar()
}
