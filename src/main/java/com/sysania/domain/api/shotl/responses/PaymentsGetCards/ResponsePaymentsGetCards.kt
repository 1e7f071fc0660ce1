/*
 * Reply listing stored payment cards, or an error; either field may be null.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetCards

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

class ResponsePaymentsGetCards {
	var cards: List<ResponsePaymentsGetCardsCard>? = null
		private set
	var error: ShotlNewAPIError? = null
		private set
}
