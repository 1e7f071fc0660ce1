/*
 * Reply to a new prebooking, carrying bookings, start and end places, a confirmation time or an
 * error.
 */
package com.sysania.domain.api.shotl.responses.PrebookingNew

import com.sysania.domain.api.shotl.responses.Location.GeneralResponseAddressCoordinates
import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePrebookingNew {
	var bookings: List<ResponsePrebookingNewBookings>? = null
		private set
	val start: GeneralResponseAddressCoordinates? = null
	val end: GeneralResponseAddressCoordinates? = null
	var confirmation_time: Int? = null
		private set
	var error: ShotlNewAPIError? = null
		private set
	/**
	 * True whenever error is null, even if bookings is also null.
	 */
	val isSuccess: Boolean
		get() = error == null
}
