/*
 * Describes one stop: a time, pickup and dropoff counts, and whether each happens here.
 */
package com.sysania.domain.api.shotl.responses.ServiceTimeline

class ResponseServiceTimelineTimeline {

	var stop: String? = null
	var time: Long = 0
	var dropoffs = 0
	var pickups = 0
	var dropoff_here = false
	var pickup_here = false

}
