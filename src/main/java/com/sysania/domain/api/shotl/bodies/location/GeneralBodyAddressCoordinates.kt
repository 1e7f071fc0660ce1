package com.sysania.domain.api.shotl.bodies.location

/**
 * Latitude and longitude go in as given, with no range check.
 */
class GeneralBodyAddressCoordinates(private val latitude: Double, private val longitude: Double)
