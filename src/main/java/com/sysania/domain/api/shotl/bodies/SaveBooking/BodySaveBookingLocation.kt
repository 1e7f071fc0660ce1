package com.sysania.domain.api.shotl.bodies.SaveBooking

import com.google.android.gms.maps.model.LatLng
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyCoordinates

/**
 * A booking end: its coordinates and, when known, its address.
 */
class BodySaveBookingLocation(latLng: LatLng, private val address: String?) {
    /**
     * latLng is not a property, so only coordinates and address reach the JSON.
     */
    private val coordinates = GeneralBodyCoordinates(latLng)
}
