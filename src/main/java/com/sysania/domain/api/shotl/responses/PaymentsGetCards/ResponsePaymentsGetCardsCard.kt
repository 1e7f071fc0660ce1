/*
 * One stored card, as id, last4, brand and expiry month and year; every field is nullable.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetCards

class ResponsePaymentsGetCardsCard {
	var id: String? = null
		private set
	var last4: String? = null
		private set
	var brand: String? = null
		private set
	var exp_month: Int? = null
		private set
	var exp_year: Int? = null
		private set
}
