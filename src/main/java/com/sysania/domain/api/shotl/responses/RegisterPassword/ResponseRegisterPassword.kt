/*
 * Reply to the password registration step; success is a non-null status, and error is only
 * carried.
 */
package com.sysania.domain.api.shotl.responses.RegisterPassword

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterPassword {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
