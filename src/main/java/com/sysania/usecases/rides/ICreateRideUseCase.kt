/*
 * Declares the contract for building a new ride. It holds the ride being built and exposes the
 * candidate area ids. It records pickup and dropoff area ids, passenger count, the area, and
 * desired pickup and dropoff points with addresses. It also computes candidate areas and compares
 * dropoff areas against pickup.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.google.android.gms.maps.model.LatLng

interface ICreateRideUseCase {

    var newRide: Ride

    val possiblesAreasOfRide: List<String>

    fun setPickupAreaIds(areasSelectedsIds: List<String>)

    fun getPickupAreaIds(): List<String>

    fun setPassengers(passengersSelecteds: Int)

    fun setAreaOfRide(area: Area?)

    fun setDesiredPickupPoint(location: LatLng, addr: String)

    fun removeDesiredPickupPoint()

    fun setDesiredDropoffPoint(location: LatLng, addr: String)

    fun calculatePossiblesAreasOfRide()

    fun setDropoffAreasId(dropoffAreasId: List<String>)

    fun isAnyAreaDropoffEqualToAreaPickup(possiblesDropoffAreas: List<String>): Boolean
}
