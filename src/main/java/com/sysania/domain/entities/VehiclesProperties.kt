package com.sysania.domain.entities

import java.io.Serializable

/**
 * The vehicle serving the ride and the other vehicles shown around it.
 */
class VehiclesProperties(
        var myVehicle: Vehicle? = null,
        var otherVehicles: List<Vehicle> = ArrayList()
) : Serializable
