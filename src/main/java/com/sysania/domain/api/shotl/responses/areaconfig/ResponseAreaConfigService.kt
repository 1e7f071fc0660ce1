/*
 * Holds an area's service limits; each field is nullable, so a missing value is null rather than
 * false or zero.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

class ResponseAreaConfigService {

	var max_passengers: Int? = null
	var schedule_ride: Boolean? = null
	var ride_now: Boolean? = null
	var ride_now_confirmation_time: Int? = null
	var scheduled_ride_maximum_advance_days: Int? = null
	var wheelchair_available: Boolean? = null

}
