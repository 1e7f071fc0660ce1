/*
 * Reply to setting a card; it carries only an optional error.
 */
package com.sysania.domain.api.shotl.responses.PaymentsSetCard

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePaymentsSetCard {
	var error: ShotlNewAPIError? = null
		private set
}
