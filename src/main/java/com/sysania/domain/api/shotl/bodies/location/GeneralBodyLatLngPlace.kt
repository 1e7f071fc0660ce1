package com.sysania.domain.api.shotl.bodies.location

import com.sysania.domain.entities.ShotlLocation

/**
 * A point as {location: {latitude, longitude}, name}, the shape rides are answered with.
 */
class GeneralBodyLatLngPlace(location: ShotlLocation) {
    /**
     * In these initialisers, location still means the ShotlLocation parameter, not the field being
     * declared.
     */
    private val location = GeneralBodyCoordinates(location.latitude, location.longitude)
    private val name: String? = location.addr
}
