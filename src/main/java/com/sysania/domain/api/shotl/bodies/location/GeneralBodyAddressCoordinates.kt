package com.sysania.domain.api.shotl.bodies.location

import com.google.android.gms.maps.model.LatLng

/**
 * Latitude and longitude go in as given, with no range check.
 */
class GeneralBodyAddressCoordinates(private val latitude: Double, private val longitude: Double) {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)
}

/**
 * The bare {latitude, longitude} location of the area, register and search bodies.
 */
typealias GeneralBodyCoordinates = GeneralBodyAddressCoordinates
