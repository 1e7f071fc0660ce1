/*
 * Holds a logout reply; success means status is non-null, whatever error holds.
 */
package com.sysania.domain.api.shotl.responses.Logout

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseLogout {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
