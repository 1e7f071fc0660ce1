/*
 * Reply to the email registration step; isSuccess is true exactly when status is non-null.
 */
package com.sysania.domain.api.shotl.responses.RegisterEmail

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterEmail {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
