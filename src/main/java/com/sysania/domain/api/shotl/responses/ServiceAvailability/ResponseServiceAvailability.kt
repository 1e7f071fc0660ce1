/*
 * Reports availability together with an error and a free-text reason.
 */
package com.sysania.domain.api.shotl.responses.ServiceAvailability

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseServiceAvailability {

	/**
	 * Declared val with the value true, so Kotlin code cannot reassign it.
	 */
	val available: Boolean = true

	var error: ShotlNewAPIError? = null
	var reason: String? = null

}
