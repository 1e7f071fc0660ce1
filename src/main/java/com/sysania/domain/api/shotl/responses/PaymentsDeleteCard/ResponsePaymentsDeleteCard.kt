/*
 * Reply to deleting a card; only an optional error is carried.
 */
package com.sysania.domain.api.shotl.responses.PaymentsDeleteCard

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePaymentsDeleteCard {
	var error: ShotlNewAPIError? = null
		private set
}
