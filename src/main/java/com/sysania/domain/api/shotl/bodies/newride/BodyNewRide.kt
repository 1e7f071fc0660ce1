/*
 * Builds a new-ride request: the type and area id pass through unchanged, each ShotlLocation
 * becomes a GeneralBodyLatLngPlace, and the two passenger counts are grouped into one
 * GeneralBodyPassengers.
 */
package com.sysania.domain.api.shotl.bodies.newride

import com.sysania.domain.api.shotl.bodies.GeneralBodyPassengers
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatLngPlace
import com.sysania.domain.entities.ShotlLocation

class BodyNewRide(private val type: String,
                  private val area_id: String,
                  desiredPickupLocation: ShotlLocation,
                  desiredDropoffLocation: ShotlLocation,
                  passsengersRegular: Int,
                  passegnersWheelchair: Int) {
    private val desired_pickup_location: GeneralBodyLatLngPlace = GeneralBodyLatLngPlace(desiredPickupLocation)
    private val desired_dropoff_location: GeneralBodyLatLngPlace = GeneralBodyLatLngPlace(desiredDropoffLocation)
    /**
     * The regular count goes first and the wheelchair count second, in the same order as this
     * constructor's parameters.
     */
    private val passengers: GeneralBodyPassengers = GeneralBodyPassengers(passsengersRegular, passegnersWheelchair)

}
