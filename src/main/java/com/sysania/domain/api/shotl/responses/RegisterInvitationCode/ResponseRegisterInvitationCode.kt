/*
 * Reply to submitting an invitation code; isSuccess ignores error and tests only for a non-null
 * status.
 */
package com.sysania.domain.api.shotl.responses.RegisterInvitationCode

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponseRegisterInvitationCode {
	var status: String? = null
		private set
	var error: ShotlNewAPIError? = null
		private set

	fun isSuccess(): Boolean {
		return status != null
	}
}
