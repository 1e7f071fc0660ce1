/*
 * Declares starting a new ride from an existing Ride.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Ride

interface IRepeatRideUseCase {

    fun createNewRide(ride: Ride)

}
