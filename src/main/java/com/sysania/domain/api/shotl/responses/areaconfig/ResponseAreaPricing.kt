/*
 * Holds a per-ticket price as a Float together with its currency string.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

class ResponseAreaPricing {

	var price_per_ticket: Float? = null
	var currency: String? = null

}
