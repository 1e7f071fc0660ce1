/*
 * Reply to sending a cancel reason; isSuccess checks only that status is non-null.
 */
package com.sysania.domain.api.shotl.responses.ReasonCancel

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseReasonCancel {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
