/*
 * Wraps a list of directions routes; success means only that routes is non-null, so an empty list
 * still counts.
 */
package com.sysania.domain.api.gmaps.responses.getDirections

class ResponseGetDirections {
	var routes: List<ResponseGetDirectionsRoutes>? = null
		private set

	val isSuccess: Boolean
		get() = routes != null
}
