/*
 * Describes one ride: its id, area, code and timezone, price and passengers, pickup and dropoff
 * places, expected pickup time, status, payment status, type and the area's payment settings.
 */
package com.sysania.domain.api.shotl.responses.getcurrentrides

import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.GeneralResponsePaymentsConfiguration
import com.sysania.domain.api.shotl.responses.GeneralResponsePrice
import com.sysania.domain.api.shotl.responses.Location.GeneralResponseAddressLatitudeLongitude

class ResponseGetCurrentRides {

	var id: String? = null
	var area_name: String? = null
	var code: String? = null
	var timezone: String? = null
	var price: GeneralResponsePrice? = null
	var passengers: GeneralResponsePassengers? = null
	/**
	 * Unlike the other fields these two are val, so Kotlin code cannot reassign them after
	 * construction.
	 */
	val scheduled_pickup_place: GeneralResponseAddressLatitudeLongitude? = null
	val scheduled_dropoff_place: GeneralResponseAddressLatitudeLongitude? = null
	var expected_pickup: Long? = null
	var status: String? = null
	var payment_status: String? = null
	var type: String? = null
	var area_payments_configuration: GeneralResponsePaymentsConfiguration? = null

}
