/*
 * Groups an area's identity and timezone with payment, pricing, form and service settings, each
 * nullable.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

class ResponseAreaConfig {

	var area_id: String? = null
	var area_name: String? = null
	var timezone: String? = null
	var payments: ResponseAreaPayments? = null
	var pricing: ResponseAreaPricing? = null
	var typeform: ResponseAreaTypeform? = null
	var service: ResponseAreaConfigService? = null

}
