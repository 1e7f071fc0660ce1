/*
 * Pairs a session with a position that is converted to GeneralBodyCoordinates at construction.
 */
package com.sysania.domain.api.shotl.bodies.Area

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyCoordinates
import com.google.android.gms.maps.model.LatLng

class BodyAreaData(private val session: String, latLng: LatLng) {
	private val location: GeneralBodyCoordinates = GeneralBodyCoordinates(latLng)
}
