/*
 * Payment settings: an enabled flag, an account id and an in-vehicle flag.
 */
package com.sysania.domain.api.shotl.responses.areaconfig

class ResponseAreaPayments {

	var enabled: Boolean? = null
	var account_id: String? = null
	var in_vehicle: Boolean? = null

}
