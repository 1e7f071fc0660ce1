/*
 * Reply to a setup-intent call: a non-null client secret id plus an optional error.
 */
package com.sysania.domain.api.shotl.responses.PaymentsSetupIntent

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePaymentsSetupIntent {
	val client_secret_id = ""
	var error: ShotlNewAPIError? = null
		private set
}
