package com.sysania.domain.api.gmaps.responses.getDirections

/**
 * One Google Directions route: its encoded polyline and its legs.
 */
class ResponseGetDirectionsRoutes {
	/**
	 * The field names are the JSON keys Gson fills, so renaming one leaves it null.
	 */
	val overview_polyline: ResponseGetDirectionsPolyline? = null
	val legs: List<ResponseGetDirectionsLegs>? = null
}

class ResponseGetDirectionsPolyline {
	val points: String? = null
}

class ResponseGetDirectionsLegs {
	val duration: ResponseGetDirectionsDuration? = null
}

/**
 * value is in seconds.
 */
class ResponseGetDirectionsDuration {
	val value: Long? = null
}
