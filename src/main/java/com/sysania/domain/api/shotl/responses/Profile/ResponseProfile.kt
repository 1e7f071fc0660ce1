/*
 * Reply to a profile call; success means status is non-null, regardless of error.
 */
package com.sysania.domain.api.shotl.responses.Profile

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseProfile {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
