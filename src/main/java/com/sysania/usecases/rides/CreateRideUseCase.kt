/*
 * Builds a Ride step by step by mutating the single newRide instance: pickup and dropoff points,
 * passengers, area, and the candidate areas for pickup and dropoff. Once both area lists are set,
 * calculatePossiblesAreasOfRide reduces them to the areas the ride may use, which
 * possiblesAreasOfRide then exposes.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.google.android.gms.maps.model.LatLng

class CreateRideUseCase : ICreateRideUseCase {
    private val TAG: String = "CreateRideUseCase"

    override var newRide: Ride = Ride()

    override fun setDesiredPickupPoint(location: LatLng, addr: String) {
        newRide.desiredPickupLocation = ShotlLocation(location, addr)
    }

    override fun removeDesiredPickupPoint() {
        newRide.desiredPickupLocation = null
    }

    override fun setDesiredDropoffPoint(location: LatLng, addr: String) {
        newRide.desiredDropoffLocation = ShotlLocation(location, addr)
    }

    override fun setPassengers(passengersSelecteds: Int) {
        newRide.passengers = passengersSelecteds
    }

    override fun setPickupAreaIds(areasSelectedsIds: List<String>) {
        newRide.multiareaProperties.pickupAreas = areasSelectedsIds
    }

    override fun getPickupAreaIds(): List<String> {
        return newRide.multiareaProperties.pickupAreas
    }

    /**
     * Returns true if any candidate dropoff area also appears among the pickup areas. For pickup
     * [a, b] and candidates [c, b], the filter keeps b, so the result is true. An empty candidate
     * list gives false.
     */
    override fun isAnyAreaDropoffEqualToAreaPickup(possiblesDropoffAreas: List<String>): Boolean {
        var isSame = false
        possiblesDropoffAreas
            .filter { newRide.multiareaProperties.pickupAreas.contains(it) }
            .forEach { isSame = true }
        return isSame
    }

    override fun setDropoffAreasId(dropoffAreasId: List<String>) {
        newRide.multiareaProperties.dropoffAreas = dropoffAreasId
    }

    override fun setAreaOfRide(area: Area?) {
        newRide.area = area
    }

    /**
     * Each call replaces possiblesAreas with a new list, so earlier results are dropped. A single
     * pickup area wins over the dropoff list: pickup [a] gives [a] whatever dropoff holds.
     * Otherwise a single dropoff area wins: pickup [] and dropoff [c] give [c]. Otherwise the
     * common areas are kept in pickup order: pickup [a, b] and dropoff [c, b] give [b]. No common
     * area gives an empty list.
     */
    override fun calculatePossiblesAreasOfRide() {
        newRide.multiareaProperties.possiblesAreas = ArrayList()

        //Si una de las listas tiene un área, entonces esa es la única que se podrá utilizar en el servicio
        //ya que será la misma
        if (newRide.multiareaProperties.pickupAreas.size == 1) {
            newRide.multiareaProperties.possiblesAreas.add(newRide.multiareaProperties.pickupAreas[0])
            return
        } else if (newRide.multiareaProperties.dropoffAreas.size == 1) {
            newRide.multiareaProperties.possiblesAreas.add(newRide.multiareaProperties.dropoffAreas[0])
            return
        }

        //Si las listas son de más de un área, entonces encontramos las areas comunes para los dos puntos
        newRide.multiareaProperties.possiblesAreas.addAll(
            newRide.multiareaProperties.pickupAreas.intersect(newRide.multiareaProperties.dropoffAreas)
                .toMutableList()
        )
    }

    override val possiblesAreasOfRide: List<String>
        get() = newRide.multiareaProperties.possiblesAreas

}
