/*
 * Describes one prebooking entry as returned in a bookings list. Only id, datetime_offered,
 * wheelchair and passengers have non-null defaults, so callers must null-check every other field.
 */
package com.sysania.domain.api.shotl.responses.PrebookingMyBookings

import com.sysania.domain.api.shotl.responses.GeneralResponsePaymentsConfiguration
import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.Location.GeneralResponseAddressCoordinates

class ResponsePrebookingMyBookingsBooking {
	val id = ""
	var ride_id: String? = null
		private set
	var area_name: String? = null
		private set
	var area_payments_configuration: GeneralResponsePaymentsConfiguration? = null
		private set
	/**
	 * Defaults to 0 when absent; the timezone is held separately as text.
	 */
	var datetime_offered: Long = 0
		private set
	var payment_status: String? = null
		private set
	var price: GeneralResponsePrice? = null
		private set
	var start: GeneralResponseAddressCoordinates? = null
		private set
	var end: GeneralResponseAddressCoordinates? = null
		private set
	var wheelchair = false
		private set
	var passengers = 0
		private set
	var timezone: String? = null
		private set
}
