/*
 * Turns a session, a name and a ShotlLocation into a record with a separate address and separate
 * coordinates.
 */
package com.sysania.domain.api.shotl.bodies.FavoritesCreate

import com.sysania.domain.api.shotl.bodies.location.GeneralBodyAddressCoordinates
import com.sysania.domain.entities.ShotlLocation

class BodyFavoritesCreate(private val session: String, private val name: String, location: ShotlLocation) {
	/**
	 * A null addr becomes an empty string, so address is never null.
	 */
	private val address: String = location.addr ?: ""
	private val coordinates: GeneralBodyAddressCoordinates = GeneralBodyAddressCoordinates(location.latitude, location.longitude)
}
