/*
 * Wraps a session and a position inside a nested data object.
 */
package com.sysania.domain.api.shotl.bodies.Area

import com.google.android.gms.maps.model.LatLng

class BodyArea(session: String, latLng: LatLng) {
	private val data: BodyAreaData = BodyAreaData(session, latLng)
}
