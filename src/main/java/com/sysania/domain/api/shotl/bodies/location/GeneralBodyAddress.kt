/*
 * Turns a ShotlLocation into an address string plus a latitude and longitude pair.
 */
package com.sysania.domain.api.shotl.bodies.location

import com.sysania.domain.entities.ShotlLocation

class GeneralBodyAddress(location: ShotlLocation) {

    /**
     * A null addr becomes an empty string, so this field is never null.
     */
    private val address: String = location.addr ?: ""
    private val coordinates = GeneralBodyAddressCoordinates(location.latitude, location.longitude)

}
