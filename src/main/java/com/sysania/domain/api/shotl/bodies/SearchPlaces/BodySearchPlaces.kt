package com.sysania.domain.api.shotl.bodies.SearchPlaces

import com.google.android.gms.maps.model.LatLng
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyCoordinates

/**
 * Place search under "data"; without a LatLng the location is left out of the JSON.
 */
class BodySearchPlaces(session: String, text: String, latLng: LatLng? = null) {
    /**
     * latLng defaults to null, so a search without a position needs only the session and the text.
     */
    private val data: BodySearchPlacesData = BodySearchPlacesData(session, text, latLng?.let { GeneralBodyCoordinates(it) })
}

class BodySearchPlacesData(private val session: String, private val text: String, private val location: GeneralBodyCoordinates?)
